package app.brivovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.playlist.ChannelList;

import com.player.activity.PlayerActivity;
import com.player.activity.PlayerTestSupport;
import com.player.nxtv.R;

import fi.iki.elonen.NanoHTTPD;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

// Seek popup, its bar's indicator and the floating player, from the player's start
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SeekPopupTest {
    private static final String STREAM = "http://127.0.0.1/vod.m3u8";
    private NanoHTTPD server;
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;
    private SeekPopup seek;

    @Before
    public void start() throws Exception {
        server = PlayerTestSupport.serve(PlayerTestSupport.BLANK_LIST);
        controller = PlayerTestSupport.launch(server);
        activity = controller.get();
        // StatusUpdater reloads the list (and so replays the channel) each second: its date check compares a hidden
        // format's output with a hidden string (StatusUpdater:108). Kept out of these tests.
        activity.handler.removeCallbacks(PlayerActivity.statusUpdater);
        activity.handler.removeMessages(1003);
        seek = activity.seekView;
    }

    @After
    public void stop() {
        server.stop();
    }

    // A seekable stream of the given length, playing at the given second
    private IjkMediaPlayer playStream(long seconds, long at) throws InterruptedException {
        IjkMediaPlayer stream = new IjkMediaPlayer() {
            @Override
            public long getDuration() {
                return seconds * 1000;
            }
        };
        activity.videoPlayer.mediaPlayer = stream;
        ChannelList.playingUrl = STREAM;
        activity.videoPlayer.setVideoPath(STREAM);
        PlayerTestSupport.idle(0);
        stream.seekTo(at * 1000);
        return stream;
    }

    private static KeyEvent key(int action, int code, int repeat) {
        return new KeyEvent(0, 0, action, code, repeat);
    }

    // Keys reach the popup's window, where the panel holds the focus
    private void press(int code, int times) {
        for (int i = 0; i < times; i++) {
            seek.panelView.getRootView().dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, code, i));
        }
    }

    private void release(int code) {
        seek.panelView.getRootView().dispatchKeyEvent(key(KeyEvent.ACTION_UP, code, 0));
    }

    // Moves of the bar, one per key-down while held
    private long[] steps(int code, int times) {
        long[] steps = new long[times];
        for (int i = 0; i < times; i++) {
            long before = seek.seekBar.getProgress();
            press(code, 1);
            steps[i] = Math.abs(seek.seekBar.getProgress() - before);
        }
        return steps;
    }

    // Time-shift of a guide entry (empty title: a whole day), shown as playArchive shows it
    private void showTimeShift(String title, long start, long end, long at) throws InterruptedException {
        ChannelList.programTitle = title;
        ChannelList.programStart = start;
        ChannelList.playbackEnd = end;
        ChannelList.playbackTime = at;
        ChannelList.catchUpMode = true;
        ChannelList.playbackMode = true;
        activity.showSeekControls();
        PlayerTestSupport.idle(0);
    }

    @Test
    public void rightHeldThenReleasedSeeksThePlayerToTheBar() throws Exception {
        IjkMediaPlayer stream = playStream(600, 100);
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        PlayerTestSupport.idle(0);
        assertTrue(seek.popupWindow.isShowing());
        assertTrue(ChannelList.playbackMode);
        assertTrue(ChannelList.seekSupported);
        assertEquals(100, seek.seekBar.getProgress());
        String before = seek.seekBar.indicator.textView.getText().toString();

        press(KeyEvent.KEYCODE_DPAD_RIGHT, 3);
        release(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(seek.seekBar.getProgress() * 1000L, stream.getCurrentPosition());
        assertTrue(stream.isPlaying());

        // the indicator above the thumb follows the bar
        String after = seek.seekBar.indicator.textView.getText().toString();
        assertNotEquals(before, after);
        assertEquals(seek.seekBar.getIndicatorTextString(), after);
    }

    @Test
    public void stepsGrowWhileHeldUpToTheCapOfTheMode() throws Exception {
        playStream(6000, 3000);
        activity.showSeekControls();
        PlayerTestSupport.idle(0);
        assertEquals("[30, 37, 46, 57, 71, 71]", Arrays.toString(steps(KeyEvent.KEYCODE_DPAD_LEFT, 6)));
        release(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("[30, 37]", Arrays.toString(steps(KeyEvent.KEYCODE_DPAD_RIGHT, 2)));
        release(KeyEvent.KEYCODE_DPAD_RIGHT);

        long now = System.currentTimeMillis() / 1000;
        showTimeShift("", 0, now, now - 600);
        assertEquals("[30, 37, 46, 57, 71, 88, 110, 137, 171, 213, 266, 332, 415, 518, 647, 647]",
                Arrays.toString(steps(KeyEvent.KEYCODE_DPAD_LEFT, 16)));
    }

    @Test
    public void timeShiftRightStopsThirtySecondsBeforeNow() throws Exception {
        // a programme still airing: RIGHT stops 30 s before now
        long now = System.currentTimeMillis() / 1000;
        showTimeShift("news", now - 3600, now + 1800, now - 40);
        press(KeyEvent.KEYCODE_DPAD_RIGHT, 2);
        assertEquals(now - 10, seek.seekBar.getProgress());
        assertEquals(now - 10, ChannelList.playbackTime);
    }

    @Test
    public void okPausesAndPlaysWithTheMatchingIconAndThePopupHidesOnlyWhilePlaying() throws Exception {
        IjkMediaPlayer stream = playStream(600, 100);
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0));
        PlayerTestSupport.idle(0);

        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        assertFalse(stream.isPlaying());
        assertSame(activity.getDrawable(R.drawable.draw007c).getConstantState(),
                seek.playPauseButton.getDrawable().getConstantState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(seek.popupWindow.isShowing());

        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        assertTrue(stream.isPlaying());
        assertSame(activity.getDrawable(R.drawable.draw007b).getConstantState(),
                seek.playPauseButton.getDrawable().getConstantState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(seek.popupWindow.isShowing());
    }

    @Test
    public void floatingPlayerTakesOverInTheBackgroundAndFollowsADrag() throws Exception {
        IjkMediaPlayer stream = playStream(600, 100);
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().stop();
        PlayerTestSupport.idle(0);
        assertTrue(activity.floatWindowShown);
        assertFalse(stream.isPlaying());
        assertEquals(STREAM, activity.floatPlayer.mediaPlayer.getDataSource());
        assertTrue(activity.floatPlayer.mediaPlayer.isPlaying());

        View window = activity.floatPlayer;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int x = params.x;
        int y = params.y;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 25, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 20, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 20, 0));
        assertEquals(x + 40, params.x);
        assertEquals(y + 10, params.y);
        // releasing a drag keeps the window
        assertTrue(activity.floatWindowShown);
        assertTrue(window.isAttachedToWindow());
    }
}
