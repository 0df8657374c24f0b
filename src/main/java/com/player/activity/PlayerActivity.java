/*
 * Runs the player. onCreate wires the views, a main-thread handler and the two overlays, then
 * loads the channel list on a worker thread. When the list is ready, reloadChannelList builds the
 * popups once and plays the saved position. Keys, gestures, popups and the error listener all
 * choose a channel the same way: they write the static ChannelList indexes and call playChannel,
 * which turns those indexes into the playing URL. The static playlist stays null until the first
 * load completes, which makes key presses, touches and overlays do nothing before then.
 */
package com.player.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.brivovel.BrivoVel;
import app.handlers.AssetFileHandler;
import app.handlers.AssetTextHandler;
import app.handlers.Base64ConfigHandler;
import app.handlers.IntParamHandler;
import app.brivovel.ChannelPanel;
import app.brivovel.ConfirmPanel;
import app.brivovel.Dimens;
import app.brivovel.GestureController;
import app.brivovel.OsdMenu;
import app.brivovel.SeekPopup;
import app.lookup.NetUtils;
import app.lookup.Startup;
import app.lookup.GuideLoader;
import app.playlist.Channel;
import app.playlist.ChannelGroup;
import app.playlist.ChannelList;
import app.playlist.ProgramList;
import app.util.Utils;

import c.d.a.g0.o.HttpServer;

import com.player.nxtv.R;
import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.tvbus.engine.TVCore;
import com.tvbus.engine.TVService;

import java.io.IOException;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import n.NPStringFog;

import player.ui.ChannelUrlDialogListener;
import player.ui.FloatWindowTouchListener;
import player.ui.SplashDialogListener;
import player.ui.StatusUpdater;
import player.ui.TvEngineListener;
import player.ui.UserAgentDialogListener;
import player.ui.ValueDialogListener;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import widget.indicator.ViewBridge;

// The player screen: the app's start (see README); hosts the video views and the first commit's panels.
public class PlayerActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so it always points at the most recently created player screen.
     */
    public static PlayerActivity instance;
    /**
     * Shared statically. It is reset to null in onCreate and replaced only on the main thread once
     * a load succeeds.
     */
    public static ChannelList playlist;
    public static Overlay channelMenu;
    public static Overlay infoBar;
    public static long netSpeed;
    public static StatusUpdater statusUpdater;
    public static HttpServer webServer;

    public MySettings settings;
    public Handler handler;
    public GVideoPlayer videoPlayer;
    public IjkVideoView videoView;
    public TextView timeText;
    public TextView dateText;
    public TextView netSpeedText;
    public TextView volumeText;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public WindowManager windowManager;
    public boolean floatWindowShown;
    /**
     * The URL that handler message 1002 plays.
     */
    public String playUrl = "";

    public BrivoVel brivoVel;
    public ChannelPanel channelPanel;
    public OsdMenu osdMenu;
    public SeekPopup seekView;
    public ConfirmPanel confirmPanel;
    public GestureController gestureController;
    public GestureDetector gestureDetector;
    public GuideLoader guideLoader = new GuideLoader();
    public GVideoPlayer floatPlayer;
    /**
     * Accumulates typed digits until digitTask runs 2 seconds after the last one; digitTask then
     * clears the string.
     */
    public String digits = "";
    public Runnable digitTask = this::jumpToTypedChannel;

    // A text overlay that shows for a few seconds, as StatusUpdater's channelMenu and infoBar
    public class Overlay {
        public final TextView view;
        /**
         * Each overlay owns its own hide task, so removeCallbacks in show cancels only that
         * overlay's pending hide.
         */
        public final Runnable hideTask;

        public Overlay(TextView view) {
            this.view = view;
            hideTask = () -> view.setVisibility(View.GONE);
        }

        public boolean isShowing() {
            return view.getVisibility() == View.VISIBLE;
        }

        /**
         * Each call restarts the 5000 ms timer, so repeated calls keep the overlay visible until 5
         * seconds after the last one.
         */
        public void show() {
            if (playlist == null) {
                return;
            }
            Channel channel = playlist.getCurrentChannel();
            // The identity check picks the text: the channel menu shows the title and id, and any
            // other overlay shows the current and next programme on two lines.
            view.setText(this == channelMenu ? channel.title + "  " + channel.id
                    : channel.getCurrentProgram() + "\n" + channel.getNextProgram());
            view.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideTask);
            handler.postDelayed(hideTask, 5000);
        }
    }

    /**
     * Receives BrivoVel's requests and turns them into activity calls. Live play resets the source
     * to 0 before playing. The live, programme and book variants simply forward to playChannel,
     * playArchive and scheduleProgram.
     */
    public static class PopupCallback implements BrivoVel.PlayerCallback {
        public final PlayerActivity activity;

        public PopupCallback(PlayerActivity activity) {
            this.activity = activity;
        }

        public void playChannel(int group, int item) {
            ChannelList.categoryIndex = group;
            ChannelList.channelIndex = item;
            ChannelList.sourceIndex = 0;
            activity.playChannel();
        }

        public void playLive(int group, int item) {
            playChannel(group, item);
        }

        public void playArchive(int group, int item, int day, int entry) {
            activity.playArchive(group, item, day, entry);
        }

        public void playProgram(int group, int item, int day, int entry) {
            playArchive(group, item, day, entry);
        }

        public void scheduleProgram(int group, int item, int day, int entry) {
            ProgramList programs = playlist.get(group).channels.get(item).groups.get(day);
            // Stores the booking with the programme's epoch start, computed the same way as for
            // archive playback.
            activity.settings.setAppointment(group, item, day, entry, activity.startOf(programs, day, entry));
        }

        public void bookProgram(int group, int item, int day, int entry) {
            scheduleProgram(group, item, day, entry);
        }
    }

    /**
     * Plays a channel chosen in ChannelPanel, from its first source.
     */
    public static class ChannelSelectHandler implements ChannelPanel.OnChannelSelectListener {
        public final PlayerActivity activity;

        public ChannelSelectHandler(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChannelSelected(int groupIndex, int channelIndex) {
            ChannelList.categoryIndex = groupIndex;
            ChannelList.channelIndex = channelIndex;
            ChannelList.sourceIndex = 0;
            activity.playChannel();
        }
    }

    public static class GestureHandler implements GestureController.GestureTargetListener {
        public final PlayerActivity activity;

        public GestureHandler(PlayerActivity activity) {
            this.activity = activity;
        }
    }

    public static class MenuCallback implements OsdMenu.MenuListener {
        public final PlayerActivity activity;

        public MenuCallback(PlayerActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Clears any list left in the static field by an earlier screen in the same process, so
        // input is ignored until this screen's own load finishes.
        playlist = null;
        MyApplication.appContext = getApplicationContext();
        settings = MySettings.get();
        // Must run before onStop, which sizes the floating window from Dimens.screenSize.
        new Dimens(this);
        setContentView(R.layout.activity_player);
        videoPlayer = findViewById(R.id.video_player);
        videoView = findViewById(R.id.video_view);
        timeText = findViewById(R.id.time_text);
        dateText = findViewById(R.id.date_text);
        netSpeedText = findViewById(R.id.net_speed_text);
        volumeText = findViewById(R.id.volume_text);
        channelMenu = new Overlay(findViewById(R.id.channel_info));
        infoBar = new Overlay(findViewById(R.id.info_bar));
        windowManager = getWindowManager();
        // Message 1003 reloads the channel list and is sent by the web server's broadcast
        // receiver. Message 1002 plays playUrl. Both run on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1003) {
                    loadChannelList();
                } else if (msg.what == 1002) {
                    Channel.setVideoPath(videoPlayer, playUrl);
                }
            }
        };

        seekView = new SeekPopup(this, videoPlayer, videoView);
        seekView.callback = () -> ChannelList.playbackMode = true;
        confirmPanel = new ConfirmPanel(this);
        confirmPanel.listener = this::finish;
        ViewBridge.setTouchListener(videoPlayer, (View.OnTouchListener) (v, event) -> onSurfaceTouch(event));
        // On a playback error, the next source of the current channel is tried while one remains.
        // With three URLs, sourceIndex goes 0, then 1, then 2. At 2 the check 3 < 3 fails, so
        // playback stops there. Returning true marks the error as handled.
        ViewBridge.setErrorListener(videoPlayer, (IMediaPlayer.OnErrorListener) (mp, what, extra) -> {
            if (ChannelList.sourceIndex + 1 < playlist.getCurrentChannel().urls.size()) {
                ChannelList.sourceIndex++;
                playChannel();
            }
            return true;
        });

        statusUpdater = new StatusUpdater(this);
        handler.post(statusUpdater);
        loadChannelList();
        if (settings.isUseWebDiy()) {
            startWebDiy(this);
        }
        if (settings.isUseP2P()) {
            startP2p(this);
        }
    }

    // Fetches the channel list from the channel-URL setting on a worker thread
    public void loadChannelList() {
        // Startup.init runs on a new thread for each call. Both callbacks hop back through the
        // handler, so the playlist is assigned and the popups are touched only on the main thread.
        Startup startup = new Startup(this);
        startup.readyCallback = value -> handler.post(() -> {
            playlist = Startup.storage;
            reloadChannelList();
        });
        startup.errorCallback = message -> handler.post(() -> Utils.toast(message));
        new Thread(startup::init).start();
    }

    // The panels show the loaded list: made with the first one, then pointed at each new one
    public void reloadChannelList() {
        // The popups are built on the first load only, and they need a non-null playlist. Later
        // loads keep the same popups and point them at the new list before replaying.
        // BrivoVel.callback is static, so the popups reach this screen through it.
        if (brivoVel == null) {
            brivoVel = new BrivoVel(this, playlist);
            BrivoVel.callback = new PopupCallback(this);
            // Highlighting a channel in BrivoVel starts a guide load for it. Because loadGuide
            // refreshes on a worker thread, the loader's finish listener posts refreshDetail back
            // to the main thread.
            brivoVel.selectionListener = (group, item) -> loadGuide(playlist.get(group).channels.get(item));
            guideLoader.listener = () -> handler.post(brivoVel::refreshDetail);
            channelPanel = new ChannelPanel(this, playlist);
            ChannelPanel.playerCallback = new ChannelSelectHandler(this);
            channelPanel.selectListener = ChannelPanel.playerCallback;
            osdMenu = new OsdMenu(this, playlist);
            osdMenu.listener = new MenuCallback(this);
        }
        brivoVel.channelList = playlist;
        brivoVel.setupLists();
        channelPanel.groups = playlist;
        channelPanel.initCurrent();
        osdMenu.playlist = playlist;
        playChannel();
    }

    public void loadGuide(Channel channel) {
        // Starts a new thread on every call; nothing stops overlapping refreshes.
        new Thread(() -> guideLoader.refresh(channel)).start();
    }

    public void playChannel() {
        // This must run first: it sets ChannelList.playingUrl, which the next line hands to the
        // player.
        Channel channel = useCurrentChannel();
        Channel.setVideoPath(videoPlayer, ChannelList.playingUrl);
        channelMenu.show();
        infoBar.show();
        loadGuide(channel);
    }

    // Takes the current channel's source as the one playing, live, and saves the position
    public Channel useCurrentChannel() {
        Channel channel = playlist.getCurrentChannel();
        // The modulo wraps an out-of-range source, so with 2 URLs a sourceIndex of 3 picks URL 1.
        // A channel without URLs gets an empty URL, and a source without a matching name gets an
        // empty sourceName.
        int urlIndex = channel.urls.isEmpty() ? 0 : ChannelList.sourceIndex % channel.urls.size();
        ChannelList.playingUrl = channel.urls.isEmpty() ? "" : channel.urls.get(urlIndex);
        ChannelList.sourceName = urlIndex < channel.sourceNames.size() ? channel.sourceNames.get(urlIndex) : "";
        // These flags are cleared so every call starts in live mode; playArchive sets catch-up
        // again afterwards.
        ChannelList.catchUpMode = false;
        ChannelList.isEnabled = false;
        ChannelList.playbackMode = false;
        ChannelList.seekSupported = false;
        // Only the group and channel are saved; the source index is not persisted here.
        settings.saveCategoryIndex(ChannelList.categoryIndex);
        settings.saveChannelIndex(ChannelList.channelIndex);
        return channel;
    }

    public void playChannelAt(int index) {
        ChannelList.channelIndex = index;
        playChannel();
    }

    // Epoch seconds at which a guide entry of that day starts
    public long startOf(ProgramList programs, int day, int entry) {
        // The day index is shifted by 6 before it is passed to getDateFromNow, so day 6 passes 0
        // and day 0 passes -6. The resulting date, a space and the entry's start time are then
        // parsed into epoch seconds.
        return NetUtils.parseTimestamp(NetUtils.getDateFromNow(day - 6) + " " + programs.get(entry).startTime);
    }

    public void playArchive(int group, int item, int day, int entry) {
        // The indexes are set before useCurrentChannel, so it picks the archived channel's source.
        // That call also clears catchUpMode, which is why catchUpMode is set again afterwards.
        ChannelList.categoryIndex = group;
        ChannelList.channelIndex = item;
        ProgramList programs = playlist.get(group).channels.get(item).groups.get(day);
        long start = startOf(programs, day, entry);
        useCurrentChannel();
        ChannelList.programTitle = programs.get(entry).title;
        ChannelList.programStart = start;
        ChannelList.playbackTime = start;
        // The end is the next entry's start. For the last entry of the day it is one hour after
        // the start, so a start of 72000 gives an end of 75600.
        ChannelList.playbackEnd = entry + 1 < programs.size() ? startOf(programs, day, entry + 1) : start + 3600;
        ChannelList.catchUpMode = true;
        seekView.loadPlaybackAt(start);
        showSeekControls();
    }

    public static void switchChannelUp(PlayerActivity activity) {
        switchChannel(activity, -1);
    }

    public static void switchChannelDown(PlayerActivity activity) {
        switchChannel(activity, 1);
    }

    // Moves within the group, wrapping at its ends, or through all groups when that setting is on
    public static void switchChannel(PlayerActivity activity, int step) {
        int size = playlist.getCurrentCategory().channels.size();
        int next = ChannelList.channelIndex + step;
        if ((next < 0 || next >= size) && activity.settings.isSwitchChannelInAll()) {
            int group = ChannelList.categoryIndex;
            // Adding playlist.size() keeps the modulo non-negative for step -1: with 4 groups,
            // group 0 goes to (0 - 1 + 4) % 4 = 3. Empty groups are skipped, and the loop stops if
            // it comes back to the starting group.
            do {
                group = (group + step + playlist.size()) % playlist.size();
            } while (playlist.get(group).channels.isEmpty() && group != ChannelList.categoryIndex);
            ChannelList.categoryIndex = group;
            size = playlist.get(group).channels.size();
            // Moving down enters the new group at its first channel; moving up enters at its last.
            next = step > 0 ? 0 : size - 1;
        }
        // Without the all-groups setting, an index past either end wraps within the group: in a
        // 5-channel group, 4 + 1 goes to 0 and 0 - 1 goes to 4. An empty group always gives index
        // 0.
        ChannelList.channelIndex = next < 0 ? Math.max(size - 1, 0) : next >= size ? 0 : next;
        ChannelList.sourceIndex = 0;
        activity.playChannel();
    }

    public void jumpToTypedChannel() {
        // The map returned by findChannelPosition holds the group and channel indexes under two
        // keys. Digits are cleared before the indexes are applied, so the next digit starts a new
        // number.
        Map<String, Integer> position = playlist.findChannelPosition(Integer.parseInt(digits));
        digits = "";
        ChannelList.categoryIndex = position.get(NPStringFog.decode(new byte[]{}, "", false, true));
        ChannelList.channelIndex = position.get(NPStringFog.decode(new byte[]{}, "", 1.804944E09F));
        ChannelList.sourceIndex = 0;
        playChannel();
    }

    public void showChannelList() {
        if (settings.isShiJiListStyle()) {
            channelPanel.showPopup();
            Channel.selectItem(channelPanel, ChannelPanel.currentChannel);
        } else {
            // BrivoVel is asked to take initial focus each time before it opens; ChannelPanel
            // instead selects its current channel after showing.
            brivoVel.initialFocus = true;
            brivoVel.showPopup();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the first list loads, every key falls through to the default handling.
        if (playlist == null) {
            return super.onKeyDown(keyCode, event);
        }
        boolean reverse = ViewBridge.isReverseSwitch(settings);
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Each digit is appended and the 2-second countdown restarts, so pressing 1 and then 2
            // within 2 seconds jumps to channel 12.
            digits += keyCode - KeyEvent.KEYCODE_0;
            handler.removeCallbacks(digitTask);
            handler.postDelayed(digitTask, 2000);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                switchChannel(this, reverse ? 1 : -1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                switchChannel(this, reverse ? -1 : 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showChannelList();
                return true;
            case KeyEvent.KEYCODE_MENU:
                osdMenu.reverseKeys = true;
                osdMenu.show();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Left and right open seek controls only in playback mode or when the stream
                // reports a duration; otherwise the default handling runs.
                if (ChannelList.playbackMode || videoPlayer.getDuration() > 0) {
                    showSeekControls();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                if (settings.isQuickExitStyle()) {
                    finish();
                } else {
                    showExitConfirm(this);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    // Touches on the video surface feed the gesture detector, made on the first touch
    public boolean onSurfaceTouch(MotionEvent event) {
        // Before the popups exist the touch is not consumed. The gesture controller needs those
        // popups, so it is built on the first touch after the list has loaded.
        if (brivoVel == null) {
            return false;
        }
        if (gestureDetector == null) {
            gestureController = new GestureController(brivoVel, channelPanel, osdMenu, seekView, volumeText);
            gestureController.gestureListener = new GestureHandler(this);
            gestureDetector = new GestureDetector(this, gestureController);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            GestureController.gestureActive = true;
        }
        return Channel.dispatchGesture(gestureDetector, event);
    }

    public void showSeekControls() {
        // seekSupported is decided from the duration only when playback mode is entered; later
        // calls keep that value.
        if (!ChannelList.playbackMode) {
            ChannelList.playbackMode = true;
            ChannelList.seekSupported = videoPlayer.getDuration() > 0;
        }
        // The window is created once, focusable, and reused. It is shown only when it is not
        // already showing, while every call restarts the progress updates and the hide timer.
        if (seekView.popupWindow == null) {
            seekView.popupWindow = new PopupWindow(seekView.panelView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        if (!seekView.popupWindow.isShowing()) {
            seekView.popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        seekView.startProgressUpdates();
        seekView.resetHideTimer();
        seekView.panelView.requestFocus();
    }

    public void seekForward() {
        // Jumps 30 seconds in milliseconds. A backward jump is held at 0, while a forward jump is
        // passed as is.
        videoPlayer.mediaPlayer.seekTo((int) videoPlayer.getCurrentPosition() + 30000);
    }

    public void seekBackward() {
        videoPlayer.mediaPlayer.seekTo((int) Math.max(0, videoPlayer.getCurrentPosition() - 30000));
    }

    public static void onSwipeLeft(PlayerActivity activity) {
        activity.showSeekControls();
    }

    public static void onSwipeRight(PlayerActivity activity) {
        activity.showSeekControls();
    }

    public static void onScreenTapped(PlayerActivity activity) {
        channelMenu.show();
    }

    public static void onChannelListDismissed(PlayerActivity activity) {
        activity.videoPlayer.requestFocus();
    }

    public static void onChannelPanelDismissed(PlayerActivity activity) {
        activity.videoPlayer.requestFocus();
    }

    public void finishPlayer() {
        finish();
    }

    public void refresh() {
        playChannel();
    }

    public void update() {
        infoBar.show();
    }

    public void notifyPlayer() {
        channelMenu.show();
    }

    public void refreshPlayer() {
        restartPlayer();
    }

    public void restartPlayer() {
        if (videoPlayer.mediaPlayer != null) {
            Channel.resetPlayer(videoPlayer.mediaPlayer);
        }
        playChannel();
    }

    // The source picked in the menu; kept per channel for the remember-URL-index option
    public static void applySelectedIndex(PlayerActivity activity) {
        // The choice is saved per channel and then played; it is not validated against the
        // channel's URL count here, but useCurrentChannel wraps it with a modulo.
        ChannelList.sourceIndex = ChannelList.selectedIndex;
        activity.settings.saveUrlIndex(playlist.getCurrentChannel(), ChannelList.selectedIndex);
        activity.playChannel();
    }

    public EditText showInputDialog(String value) {
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setText(value);
        return input;
    }

    /**
     * OK runs the given listener, which reads the same EditText. Cancel has no listener and only
     * closes the dialog.
     */
    public void showDialog(EditText input, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setView(input)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showChannelUrlDialog(PlayerActivity activity) {
        EditText input = activity.showInputDialog(activity.settings.getChannelUrl());
        activity.showDialog(input, new ChannelUrlDialogListener(activity, input));
    }

    public static void showUserAgentDialog(PlayerActivity activity) {
        EditText input = activity.showInputDialog(activity.settings.getUserAgent());
        activity.showDialog(input, new UserAgentDialogListener(activity, input));
    }

    public static void showSplashDialog(PlayerActivity activity) {
        EditText input = activity.showInputDialog(activity.settings.getSplashPng());
        activity.showDialog(input, new SplashDialogListener(activity, input));
    }

    public static void showValueDialog(PlayerActivity activity) {
        EditText input = activity.showInputDialog("");
        activity.showDialog(input, new ValueDialogListener(activity, input));
    }

    public static void showExitConfirm(PlayerActivity activity) {
        ConfirmPanel panel = activity.confirmPanel;
        // The confirm window is created once, full screen and focusable, and is reused. Focus
        // starts on the cancel button.
        if (panel.popupWindow == null) {
            panel.popupWindow = new PopupWindow(panel.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        panel.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        panel.cancelButton.requestFocus();
    }

    public void onConfirmCancelled() {
        videoPlayer.requestFocus();
    }

    public static void startP2p(PlayerActivity activity) {
        // The engine listener is set before the service starts.
        TVCore.getInstance().setTVListener(new TvEngineListener(activity));
        activity.startService(new Intent(activity, TVService.class));
    }

    // The web page for playlists on port 2020; the handlers' broadcasts reload the channel list
    public static void startWebDiy(PlayerActivity activity) {
        // webServer is static, so only one server exists per process even when the screen is
        // recreated. A start failure is only printed, and the receiver is registered regardless.
        if (webServer != null) {
            return;
        }
        webServer = new HttpServer(2020);
        webServer.get("/", new AssetFileHandler("index.html"));
        webServer.get("/page.js", new AssetTextHandler("page.js"));
        webServer.post("/upload", new Base64ConfigHandler());
        webServer.get("/delete*", new IntParamHandler());
        try {
            webServer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        IntentFilter filter = new IntentFilter(NPStringFog.decode(new byte[]{}, "", -9.18499998E08));
        filter.addAction(NPStringFog.decode(new byte[]{}, "", 2.98217467E08));
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A matching broadcast sends message 1003, so the list reloads on the main thread
                // through the handler.
                activity.handler.sendEmptyMessage(1003);
            }
        };
        // RECEIVER_NOT_EXPORTED exists from API 33; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    // In the background, a floating player keeps playing when overlays are allowed
    @Override
    protected void onStop() {
        super.onStop();
        // The floating player is created only once per screen, never while finishing, and only
        // with overlay permission. Its size is a third of the screen on each side, so 1920x1080
        // gives 640x360. Its x and y count from the top-left corner. FLAG_NOT_FOCUSABLE keeps the
        // window from taking key focus.
        if (!floatWindowShown && !isFinishing() && ChannelPanel.canDrawOverlays(this)) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(Dimens.screenSize.x / 3,
                    Dimens.screenSize.y / 3, Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            floatPlayer = new GVideoPlayer(this);
            floatPlayer.setOnTouchListener(new FloatWindowTouchListener(this, params, floatPlayer));
            windowManager.addView(floatPlayer, params);
            // The floating player takes the current URL, and the main player is paused.
            floatPlayer.setVideoPath(ChannelList.playingUrl);
            if (videoPlayer.mediaPlayer != null) {
                videoPlayer.mediaPlayer.pause();
            }
            floatWindowShown = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every callback and message stops the digit jump, the overlay hide tasks and
        // pending handler messages from running after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
