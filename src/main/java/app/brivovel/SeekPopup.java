/*
 * Shows a seek panel over video playback and turns remote-control key presses into seeks,
 * play/pause toggles and catch-up reloads. In normal mode the seek bar holds seconds into the
 * current media, and releasing left or right seeks whichever of player or videoView is shown. In
 * catch-up mode the bar holds epoch seconds, mirrored into static ChannelList fields, and a
 * release rebuilds a stream address through loadPlaybackAt. progressUpdater is only created by
 * startProgressUpdates, and the key and play/pause paths post and remove that same runnable.
 * resetHideTimer dismisses popupWindow after ten idle seconds, and pausing cancels that timer.
 */
package app.brivovel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import common.util.text.builder.TextJoiner;
import app.playlist.ChannelList;
import app.lookup.NetUtils;
import widget.indicator.SeekChangeListener;

import com.player.nxtv.R;
import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import n.NPStringFog;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SeekPopup {
    public Context context;
    public View rootView;
    public PopupWindow popupWindow;
    public View panelView;
    public TextView titleView, currentTimeView, durationView;
    public IndicatorSeekBar seekBar;
    public IndicatorStayLayout seekLayout;
    public LinearLayout buttonLayout;
    public ImageView playPauseButton;
    public GVideoPlayer player;
    public IjkVideoView videoView;
    /**
     * Created with the no-argument constructor, so the hide timer and progress refreshes run on
     * the looper of the thread that builds the popup.
     */
    public Handler handler = new Handler();
    public Runnable hideRunnable;
    /**
     * Set on every ACTION_DOWN and cleared on ACTION_UP; the step growth checks read it right
     * after it is set.
     */
    public boolean keyHeld = false;
    /**
     * Seconds moved per left/right down event; it grows by 10/8 with integer division while a key
     * repeats and returns to 30 on key release.
     */
    public long seekStep = 30;
    public Callback callback;
    public Runnable progressUpdater;
    /**
     * Catch-up position saved from ChannelList.playbackTime at pause and written back on resume,
     * so a change to playbackTime while paused is dropped.
     */
    public long resumePosition;

    /**
     * Notified after loadPlaybackAt sets a new path; it must be assigned before any catch-up seek
     * or day shift, since it is called without a null check.
     */
    public interface Callback {
        void onSeekApplied();
    }

    public SeekPopup(Context context, GVideoPlayer player, IjkVideoView videoView) {
        this.context = context;
        this.player = player;
        this.videoView = videoView;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout001d, null);
        panelView = inflater.inflate(R.layout.layout0032, null);
        currentTimeView = panelView.findViewById(R.id.id0149);
        titleView = panelView.findViewById(R.id.id014c);
        durationView = panelView.findViewById(R.id.id0174);
        seekLayout = panelView.findViewById(R.id.id009f);
        seekBar = panelView.findViewById(R.id.id0107);
        playPauseButton = panelView.findViewById(R.id.id00a8);
        buttonLayout = panelView.findViewById(R.id.id00c2);
        // Dimens values are read statically, so they must be set before the popup is built; the
        // sizes are raw pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        durationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        ViewGroup.LayoutParams params = playPauseButton.getLayoutParams();
        // Square button one sixth of the screen height, e.g. a 1080 px tall screen gives 180 by
        // 180 px.
        params.width = Dimens.screenSize.y / 6;
        params.height = Dimens.screenSize.y / 6;
        playPauseButton.setLayoutParams(params);

        playPauseButton.setOnClickListener(v -> {
            togglePlayPause();
        });

        // Tapping around the button closes the panel only while something plays; when paused the
        // panel stays so the user can resume.
        buttonLayout.setOnClickListener(v -> {
            if (player.isPlaying() || videoView.isPlaying()) {
                popupWindow.dismiss();
                handler.removeCallbacks(progressUpdater);
            }
        });

        // The listener is on panelView, so keys reach it only while the panel has focus; returning
        // false at the end leaves every key unconsumed.
        panelView.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                keyHeld = true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Pending refreshes are cancelled so the updater does not overwrite the bar
                    // with the playing position while the user is still choosing a target.
                    handler.removeCallbacks(progressUpdater);
                    resetHideTimer();
                    if(ChannelList.catchUpMode){
                        // playbackTime is set to the target along with the bar, so the shared
                        // catch-up clock follows the bar before the stream is reloaded.
                        ChannelList.playbackTime = seekBar.getProgress() - seekStep;
                        seekBar.setProgress(seekBar.getProgress() - seekStep);
                        // Whole-day browsing (no programme title) allows a larger step: from 30 it
                        // goes 37, 46, 57, 71, 88 … 518, 647 and stops once it reaches 600 or
                        // more; inside a programme it stops at 71.
                        if (ChannelList.programTitle.isEmpty()){
                            if (keyHeld && seekStep < 10 * 60) {
                                seekStep = seekStep * 10 / 8;
                            }
                        } else {
                            if (keyHeld && seekStep < 61) {
                                seekStep = seekStep * 10 / 8;
                            }
                        }
                    } else {
                        seekBar.setProgress(seekBar.getProgress() - seekStep);
                        // Normal media: the step goes 30, 37, 46, 57, 71 and stays at 71 once it
                        // passes 60.
                        if (keyHeld && seekStep < 60) {
                            seekStep = seekStep * 10 / 8;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    handler.removeCallbacks(progressUpdater);
                    resetHideTimer();
                    if (ChannelList.catchUpMode){
                        // The bar holds epoch seconds here, so forward moves are refused once the
                        // current position is within 30 seconds of the wall clock; the step does
                        // not grow then either.
                        if (seekBar.getProgress() + 30 < System.currentTimeMillis() / 1000) {
                            ChannelList.playbackTime = seekBar.getProgress() + seekStep;
                            seekBar.setProgress(seekBar.getProgress() + seekStep);
                            if (ChannelList.programTitle.isEmpty()) {
                                if (keyHeld && seekStep < 10 * 60) {
                                    seekStep = seekStep * 10 / 8;
                                }
                            } else {
                                if (keyHeld && seekStep < 61) {
                                    seekStep = seekStep * 10 / 8;
                                }
                            }
                        }
                    } else {
                        seekBar.setProgress(seekBar.getProgress() + seekStep);
                        if (keyHeld && seekStep < 60) {
                            seekStep = seekStep * 10 / 8;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Center and Enter act on the down event only, so one press toggles once.
                    togglePlayPause();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Up moves the whole-day window one day (86400 s) earlier and reloads at the
                    // new start; it does nothing inside a named programme or outside catch-up
                    // mode.
                    if (ChannelList.catchUpMode){
                        if (ChannelList.programTitle.isEmpty()){
                            ChannelList.playbackTime -= 60 * 60 * 24;
                            ChannelList.playbackEnd -= 60 * 60 * 24;
                            loadPlaybackAt(ChannelList.playbackTime);
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (ChannelList.catchUpMode) {
                        if (ChannelList.programTitle.isEmpty()) {
                            long now = System.currentTimeMillis() / 1000;
                            // Down moves one day later only while that keeps playbackTime in the
                            // past; otherwise start and end are pinned to now, e.g. a playbackTime
                            // one hour ago jumps straight to now.
                            if (ChannelList.playbackTime < now - 60 * 60 * 24) {
                                ChannelList.playbackTime += 60 * 60 * 24;
                                ChannelList.playbackEnd += 60 * 60 * 24;
                            } else {
                                ChannelList.playbackTime = now;
                                ChannelList.playbackEnd = now;
                            }
                            loadPlaybackAt(ChannelList.playbackTime);
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                // Releasing any key ends the acceleration, so the next press starts again at 30
                // seconds.
                keyHeld = false;
                seekStep = 30;
                // The seek is applied once on release, not on each repeat, so a held key only
                // scrubs the bar and loads the final position.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (ChannelList.catchUpMode) {
                        loadPlaybackAt(seekBar.getProgress());
                    } else if (videoView.isShown()) {
                        // Bar values are seconds while both players seek in milliseconds;
                        // videoView takes an int, e.g. 90 s becomes 90000.
                        videoView.seekTo((int) (seekBar.getProgress() * 1000));
                    } else {
                        player.mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                    }
                    // Restarts the refresh loop that was cancelled on key down.
                    handler.post(progressUpdater);
                }
            }
            return false;
        });
    }

    /**
     * Each call cancels any pending dismissal and posts a fresh one 10 s out, so the panel closes
     * 10 s after the last key or resume. The runnable is created once and reused so
     * removeCallbacks matches the posted instance; popupWindow must be assigned before it fires.
     */
    public final void resetHideTimer() {
        if (hideRunnable == null) {
            hideRunnable = () -> {
                popupWindow.dismiss();
                handler.removeCallbacks(progressUpdater);
            };
        }else {
            handler.removeCallbacks(hideRunnable);
        }
        handler.postDelayed(hideRunnable, 10000);
    }

    /**
     * time is in epoch seconds and is multiplied by 1000 wherever a date is formatted. From
     * ChannelList.playingUrl, a separator and the optional source name, the labeled block picks
     * one address form from markers found in details and in ChannelList.defaultTitle, and each
     * branch assigns playbackUrl once. The address then goes to whichever view is shown, the
     * callback runs and the hide timer restarts.
     */
    public final void loadPlaybackAt(long time) {
        String category = ChannelList.playingUrl;
        SimpleDateFormat sdfTimeLocal = new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", 2509));
        // Only the part before the first occurrence of the marker is kept; without the marker the
        // whole address is used.
        String base = category.contains(NPStringFog.decode(new byte[]{}, "", -1.0051839E09F))
                ? category.substring(0, category.indexOf(NPStringFog.decode(new byte[]{}, "", 8.2193875E08F))) : category;
        boolean noSourceName = ChannelList.sourceName.isEmpty();
        StringBuilder detailsBuilder = TextJoiner.join(base, NPStringFog.decode(new byte[]{}, "", -8425));
        // An empty source name adds nothing, so details is then the base plus one separator.
        if (!noSourceName) {
            detailsBuilder.append(ChannelList.sourceName);
            detailsBuilder.append(NPStringFog.decode(new byte[]{}, "", -17093));
        }
        String details = detailsBuilder.toString();
        String playbackUrl;
        // builds the video path for the chosen time
        build: {
            // break build jumps past the shared tail at the end of this branch, so that tail only
            // runs for the paths that set shifted and shiftBuilder.
            if (!details.contains(NPStringFog.decode(new byte[]{}, "", true))
                    && !details.contains(NPStringFog.decode(new byte[]{}, "", false, false))) {
                if (!details.contains(NPStringFog.decode(new byte[]{}, "", -6.1172806E08F))) {
                    String shifted;
                    StringBuilder shiftBuilder;
                    if (details.contains(NPStringFog.decode(new byte[]{}, "", false))) {
                        if (!ChannelList.defaultTitle.contains(NPStringFog.decode(new byte[]{}, "", true))) {
                            // Start and end go in as raw epoch seconds, e.g. time 1000 with
                            // playbackEnd 4600 puts 1000 and then 4600 into the address.
                            StringBuilder urlBuilder = TextJoiner.join(details + NPStringFog.decode(new byte[]{}, "", 1.961661134E09) + time,
                                    NPStringFog.decode(new byte[]{}, "", -1.1550984E09F));
                            urlBuilder.append(ChannelList.playbackEnd);
                            urlBuilder.append(NPStringFog.decode(new byte[]{}, "", false));
                            playbackUrl = urlBuilder.toString();
                            break build;
                        }
                        shifted = details + NPStringFog.decode(new byte[]{}, "", 20345) + time;
                        shiftBuilder = new StringBuilder();
                    } else {
                        if (!details.contains(NPStringFog.decode(new byte[]{}, "", -1.016954618E09))) {
                            boolean titleMatches = ChannelList.defaultTitle.contains(NPStringFog.decode(new byte[]{}, "", 31339));
                            StringBuilder rangeBuilder = TextJoiner.join(details,
                                    NPStringFog.decode(new byte[]{}, "", true, true));
                            long startMillis = 1000L * time;
                            String range;
                            if (titleMatches) {
                                int mediaCodec = MySettings.get().getMediaCodec();
                                // With media codec setting 2 or 4, or a playingUrl starting with
                                // the checked prefix, the end is the current date and time;
                                // otherwise it is playbackEnd minus 20 seconds, e.g. playbackEnd
                                // 5000 gives 4980000 ms.
                                range = 2 != mediaCodec && 4 != mediaCodec
                                        && !ChannelList.playingUrl.startsWith(NPStringFog.decode(new byte[]{}, "", false, true))
                                        ? TextJoiner.join(rangeBuilder.append(sdfTimeLocal.format(Long.valueOf(startMillis))).toString(),
                                        NPStringFog.decode(new byte[]{}, "", false, true))
                                        .append(sdfTimeLocal.format(Long.valueOf(ChannelList.playbackEnd * 1000L - 20000L))).toString()
                                        : TextJoiner.join(rangeBuilder.append(sdfTimeLocal.format(Long.valueOf(startMillis))).toString(),
                                        NPStringFog.decode(new byte[]{}, "", true, true))
                                        .append(new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", -5252)).format(new Date()))
                                        .toString();
                            } else {
                                // In this case the end is exactly playbackEnd, converted to
                                // milliseconds.
                                range = TextJoiner.join(rangeBuilder.append(sdfTimeLocal.format(Long.valueOf(startMillis))).toString(),
                                        NPStringFog.decode(new byte[]{}, "", false, false))
                                        .append(sdfTimeLocal.format(Long.valueOf(ChannelList.playbackEnd * 1000L))).toString();
                            }
                            // One substring is replaced throughout the finished range before it is
                            // used.
                            playbackUrl = range.replace(NPStringFog.decode(new byte[]{}, "", true, false),
                                    NPStringFog.decode(new byte[]{}, "", -15964));
                            break build;
                        }
                        if (!ChannelList.defaultTitle.contains(NPStringFog.decode(new byte[]{}, "", false))) {
                            StringBuilder urlBuilder = TextJoiner.join(details + NPStringFog.decode(new byte[]{}, "", -1440403489L) + time,
                                    NPStringFog.decode(new byte[]{}, "", -16268));
                            urlBuilder.append(ChannelList.playbackEnd);
                            playbackUrl = urlBuilder.toString();
                            break build;
                        }
                        shifted = details + NPStringFog.decode(new byte[]{}, "", -1042217929L) + time;
                        shiftBuilder = new StringBuilder();
                    }
                    // Shared tail: the end is the start plus 10800 seconds (three hours), e.g.
                    // time 1000 gives 11800.
                    playbackUrl = shiftBuilder.append(shifted)
                            .append(NPStringFog.decode(new byte[]{}, "", -1.510657741E09)).append(10800L + time)
                            .append(NPStringFog.decode(new byte[]{}, "", false, true))
                            .toString();
                } else {
                    // This form writes date and time separately, with two formats, for both start
                    // and end.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", -17915));
                    SimpleDateFormat timeFormat = new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", 4.77695315E08));
                    // details is changed by one replacement and one removal before the range is
                    // appended.
                    String cleaned = details.replace(NPStringFog.decode(new byte[]{}, "", 1.348081578E09),
                            NPStringFog.decode(new byte[]{}, "", 8.52232317E08))
                            .replace(NPStringFog.decode(new byte[]{}, "", 419789452L), "");
                    boolean titleMatches = ChannelList.defaultTitle.contains(NPStringFog.decode(new byte[]{}, "", false));
                    StringBuilder rangeBuilder = TextJoiner.join(cleaned,
                            NPStringFog.decode(new byte[]{}, "", -6.5262515E08F));
                    long startMillis = 1000L * time;
                    if (titleMatches) {
                        StringBuilder urlBuilder = TextJoiner.join(rangeBuilder.append(dateFormat.format(Long.valueOf(startMillis)))
                                .append(NPStringFog.decode(new byte[]{}, "", 7.317315E08F))
                                .append(timeFormat.format(Long.valueOf(startMillis)))
                                .append(NPStringFog.decode(new byte[]{}, "", 1.761801989E09))
                                .toString(),
                                NPStringFog.decode(new byte[]{}, "", 8.112726E08F));
                        // The end is fixed three hours (10800000 ms) after the start instead of
                        // being taken from playbackEnd.
                        long endMillis = startMillis + 10800000L;
                        urlBuilder.append(dateFormat.format(Long.valueOf(endMillis)));
                        urlBuilder.append(NPStringFog.decode(new byte[]{}, "", 3110));
                        urlBuilder.append(timeFormat.format(Long.valueOf(endMillis)));
                        urlBuilder.append(NPStringFog.decode(new byte[]{}, "", 1.046026667E09));
                        playbackUrl = urlBuilder.toString();
                    } else {
                        StringBuilder urlBuilder = TextJoiner.join(rangeBuilder.append(dateFormat.format(Long.valueOf(startMillis)))
                                .append(NPStringFog.decode(new byte[]{}, "", 9.75079919E08))
                                .append(timeFormat.format(Long.valueOf(startMillis)))
                                .append(NPStringFog.decode(new byte[]{}, "", -1.403475235E09))
                                .toString(),
                                NPStringFog.decode(new byte[]{}, "", false, false));
                        // The end comes from playbackEnd, converted from seconds.
                        urlBuilder.append(dateFormat.format(Long.valueOf(ChannelList.playbackEnd * 1000L)));
                        urlBuilder.append(NPStringFog.decode(new byte[]{}, "", true, false));
                        urlBuilder.append(timeFormat.format(Long.valueOf(ChannelList.playbackEnd * 1000L)));
                        urlBuilder.append(NPStringFog.decode(new byte[]{}, "", false));
                        playbackUrl = urlBuilder.toString();
                    }
                }
            } else {
                String suffix;
                long endMillis;
                StringBuilder urlBuilder;
                if (ChannelList.defaultTitle.contains(NPStringFog.decode(new byte[]{}, "", true, true))) {
                    // The text after the last marker is held back and appended after the time
                    // range, so it ends the finished address.
                    suffix = details.substring(details.lastIndexOf(NPStringFog.decode(new byte[]{}, "", 4.65316249E08)) + 1);
                    String replaced = details.replace(NPStringFog.decode(new byte[]{}, "", true),
                            NPStringFog.decode(new byte[]{}, "", -2.1127398E09F));
                    // Everything from the last marker of the replaced text on is cut before the
                    // start time goes in; the replaced text must contain that marker, since
                    // lastIndexOf gives -1 otherwise and substring throws.
                    urlBuilder = TextJoiner.join(replaced.substring(0,
                            replaced.lastIndexOf(NPStringFog.decode(new byte[]{}, "", 3.405509E08F))),
                            NPStringFog.decode(new byte[]{}, "", 246));
                    long startMillis = 1000L * time;
                    urlBuilder.append(sdfTimeLocal.format(Long.valueOf(startMillis)));
                    urlBuilder.append(NPStringFog.decode(new byte[]{}, "", false));
                    // Three hours after the start in this branch; the other branch uses
                    // playbackEnd.
                    endMillis = startMillis + 10800000L;
                } else {
                    suffix = details.substring(details.lastIndexOf(NPStringFog.decode(new byte[]{}, "", -1988216846L)) + 1);
                    String replaced = details.replace(NPStringFog.decode(new byte[]{}, "", -6984),
                            NPStringFog.decode(new byte[]{}, "", 227007876L));
                    urlBuilder = TextJoiner.join(replaced.substring(0,
                            replaced.lastIndexOf(NPStringFog.decode(new byte[]{}, "", -718106189L))),
                            NPStringFog.decode(new byte[]{}, "", -1.7696892E09F));
                    urlBuilder.append(sdfTimeLocal.format(Long.valueOf(1000L * time)));
                    urlBuilder.append(NPStringFog.decode(new byte[]{}, "", -1.5331415E09F));
                    endMillis = ChannelList.playbackEnd * 1000L;
                }
                urlBuilder.append(sdfTimeLocal.format(Long.valueOf(endMillis)));
                urlBuilder.append(NPStringFog.decode(new byte[]{}, "", false));
                urlBuilder.append(suffix);
                playbackUrl = urlBuilder.toString();
            }
        }

        // player is checked first, so if both views are shown only player gets the new path.
        if (player.isShown()) {
            player.setVideoPath(playbackUrl);
        } else {
            videoView.setVideoPath(playbackUrl);
        }
        ChannelList.isEnabled = true;
        callback.onSeekApplied();
        resetHideTimer();
    }

    /**
     * Works on player when it is shown, otherwise on videoView. Pausing saves playbackTime, stops
     * refreshes, shows the draw007c image and cancels the hide timer, then returns early; resuming
     * restarts the timer and refresh loop, restores playbackTime and falls through to the draw007b
     * image.
     */
    public void togglePlayPause() {
        if (player.isShown()) {
            if(player.isPlaying()) {
                resumePosition = ChannelList.playbackTime;
                handler.removeCallbacks(progressUpdater);
                player.pause();

                playPauseButton.setImageDrawable(context.getResources().getDrawable(R.drawable.draw007c));
                playPauseButton.setVisibility(View.VISIBLE);
                // With the hide timer cancelled, the paused panel stays open.
                handler.removeCallbacks(hideRunnable);
                return;
            }else {
                resetHideTimer();
                ChannelList.playbackTime = resumePosition;
                handler.post(progressUpdater);
                IMediaPlayer mediaPlayer = player.mediaPlayer;
                // mediaPlayer can be null, in which case only the timer, clock and image change.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        } else {
            if (videoView.isPlaying()) {
                resumePosition = ChannelList.playbackTime;
                handler.removeCallbacks(progressUpdater);

                videoView.pause();
                playPauseButton.setImageDrawable(context.getResources().getDrawable(R.drawable.draw007c));
                playPauseButton.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideRunnable);
                return;
            } else {
                resetHideTimer();
                ChannelList.playbackTime = resumePosition;
                handler.post(progressUpdater);
                videoView.start();
            }
        }
        playPauseButton.setImageDrawable(context.getResources().getDrawable(R.drawable.draw007b));
    }

    /**
     * Sets the bar range once, then starts a one-second refresh loop. In catch-up mode the minimum
     * is programStart for a named programme, otherwise one day (86400 s) before playbackEnd, e.g.
     * playbackEnd 90000 gives 3600 to 90000; in normal mode the range is 0 to the duration in
     * seconds.
     */
    public final void startProgressUpdates() {
        if(ChannelList.catchUpMode) {
            titleView.setText(ChannelList.programTitle);
            if (!TextUtils.isEmpty(ChannelList.programTitle)) {
                seekBar.setMin(ChannelList.programStart);
            } else {
                seekBar.setMin(ChannelList.playbackEnd - 86400);
            }
            seekBar.setMax(ChannelList.playbackEnd);
            seekBar.setProgress(ChannelList.playbackTime);

            // durationView shows the catch-up clock, formatted from playbackTime in milliseconds.
            durationView.setText(new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", true))
                    .format(Long.valueOf(ChannelList.playbackTime * 1000)));
        } else {
            durationView.setText(""); titleView.setText("");
            seekBar.setMin(0);
            if(videoView.isShown()) {
                seekBar.setMax(videoView.getDuration() / 1000);
                // Current position in seconds and buffer percentage are passed together to the
                // bar.
                seekBar.a(videoView.getCurrentPosition() / 1000, videoView.getBufferPercentage());
            } else {
                seekBar.setMax(player.getDuration() / 1000);
                seekBar.a(player.getCurrentPosition() / 1000, player.getBufferPercentage());
            }
        }
        // listener without callbacks of its own
        seekBar.setOnSeekChangeListener(new SeekChangeListener() {
        });
        // The runnable is built once; later calls cancel its pending post first, so this method
        // queues only one refresh chain.
        if (progressUpdater == null) {
            progressUpdater = () -> {
                if(ChannelList.catchUpMode){
                    titleView.setText(ChannelList.programTitle);
                    if (!TextUtils.isEmpty(ChannelList.programTitle)){
                        seekBar.setMin(ChannelList.programStart);
                    } else{
                        seekBar.setMin(ChannelList.playbackEnd - 86400);
                    }
                    seekBar.setMax(ChannelList.playbackEnd);
                    // Catch-up progress follows ChannelList.playbackTime, which this loop reads
                    // but does not advance.
                    seekBar.a(ChannelList.playbackTime, 0);
                    durationView.setText(new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", false, false))
                            .format(Long.valueOf(ChannelList.playbackTime * 1000)));
                } else {
                    seekBar.setMin(0);
                    if(videoView.isShown()) {
                        seekBar.setMax(videoView.getDuration() / 1000);
                        seekBar.a(videoView.getCurrentPosition() / 1000, videoView.getBufferPercentage());
                        durationView.setText(NetUtils.formatDuration(videoView.getDuration() / 1000));
                    } else {
                        seekBar.setMax(player.getDuration() / 1000);
                        seekBar.a(player.getCurrentPosition() / 1000, player.getBufferPercentage());
                        durationView.setText(NetUtils.formatDuration(player.getDuration() / 1000));
                    }
                }
                // Reposts itself every second until a removeCallbacks call stops it.
                handler.postDelayed(progressUpdater, 1000);
            };
        } else {
            handler.removeCallbacks(progressUpdater);
        }
        handler.post(progressUpdater);
    }
}
