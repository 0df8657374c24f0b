/*
 * Checks how PlayerActivity walks and plays a channel list. It covers key-driven channel switching
 * with wrap-around, the message that plays an address left in playUrl, falling through to a
 * channel's next source, picking a source from the menu, restarting after a decoder change, and
 * the failure path when the list server refuses connections. startQuiet() starts the player
 * against the blank list and stops its status line, so that a test can append ChannelGroups to
 * PlayerActivity.playlist and set the static ChannelList indices without a reload replacing them.
 * playing() and assertPlaying() read the outcome from the media player's data source, and
 * tearDown() stops the server that each test started.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.playlist.Channel;
import app.playlist.ChannelGroup;
import app.playlist.ChannelList;

import fi.iki.elonen.NanoHTTPD;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import setting.MySettings;

// Playlist loading, playback and channel switching, from the player's start against a list served on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlaybackTest {
    private NanoHTTPD server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    // The loaded list, with its 1 s status line stopped, so that nothing reloads it under the test
    private PlayerActivity startQuiet() throws Exception {
        // The indices are static, so values left by an earlier test in the same JVM would
        // otherwise be where the player starts.
        ChannelList.categoryIndex = 0;
        ChannelList.channelIndex = 0;
        server = PlayerTestSupport.serve(PlayerTestSupport.BLANK_LIST);
        PlayerActivity activity = PlayerTestSupport.startPlayer(server);
        // Drops the posted status runnable and any queued message 1003 before settle() runs the
        // main looper, so that neither fires during it or during later idles.
        activity.handler.removeCallbacks(PlayerActivity.statusUpdater);
        activity.handler.removeMessages(1003);
        PlayerTestSupport.settle();
        return activity;
    }

    private static ChannelGroup group(int firstNumber, int size) {
        ChannelGroup group = new ChannelGroup();
        for (int i = 0; i < size; i++) {
            Channel channel = new Channel();
            channel.title = String.valueOf(firstNumber + i);
            channel.id = "c" + channel.title;
            channel.urls.add("http://127.0.0.1/" + channel.title);
            group.channels.add(channel);
        }
        return group;
    }

    /**
     * Returns the URL that the current media player was given, and throws if no media player
     * exists.
     */
    private static String playing(PlayerActivity activity) {
        return activity.videoPlayer.mediaPlayer.getDataSource();
    }

    /**
     * Each key must be consumed, so a key that the activity lets through fails the test here.
     */
    private static void press(PlayerActivity activity, int... keyCodes) {
        for (int keyCode : keyCodes) {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        }
    }

    /**
     * Checks both static indices and that the media player was given the first URL of that
     * channel.
     */
    private static void assertPlaying(PlayerActivity activity, int category, int channel) {
        assertEquals(category, ChannelList.categoryIndex);
        assertEquals(channel, ChannelList.channelIndex);
        assertEquals(PlayerActivity.playlist.get(category).channels.get(channel).urls.get(0), playing(activity));
    }

    @Test
    public void upAndDownWrapAtTheGroupEndsOrMoveThroughAllGroups() throws Exception {
        PlayerActivity activity = startQuiet();
        ChannelList list = PlayerActivity.playlist;
        // After the blank list, group 0 is the empty favourites group. These calls add group 1
        // with channels 1 to 3 and group 2 with channel 4.
        list.add(group(1, 3));
        list.add(group(4, 1));
        ChannelList.categoryIndex = 1;
        ChannelList.channelIndex = 2;
        // Down from the last channel (index 2 of 3) wraps to index 0, and Up from 0 then wraps
        // back to 2, staying inside group 1.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlaying(activity, 1, 0);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(activity, 1, 2);
        // the position that the next start restores
        assertEquals(1, activity.settings.getCategoryIndex());
        assertEquals(2, activity.settings.getChannelIndex());

        // through all groups, passing over the empty favourites group
        activity.settings.toggleSwitchChannelInAll();
        // In all-groups mode, Down from (1, 2) goes to group 2's first channel. Down again passes
        // the end, skips empty group 0 and lands on (1, 0). Up from there passes group 0 backwards
        // to (2, 0).
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlaying(activity, 2, 0);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlaying(activity, 1, 0);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(activity, 2, 0);

        // within an empty group the position stays a valid one
        activity.settings.toggleSwitchChannelInAll();
        // Group 0 has no channels, so Up cannot move. The key is still consumed, and index 0 is
        // kept and saved.
        ChannelList.categoryIndex = 0;
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, ChannelList.channelIndex);
        assertEquals(0, activity.settings.getChannelIndex());
    }

    @Test
    public void engineMessagePlaysTheAddressItLeftInPlayUrl() throws Exception {
        PlayerActivity activity = startQuiet();
        // Message 1002 plays whatever playUrl holds when the message is handled, and idle(0) runs
        // it.
        activity.playUrl = "http://127.0.0.1:8902/p2p";
        activity.handler.sendEmptyMessage(1002);
        PlayerTestSupport.idle(0);
        assertEquals(activity.playUrl, playing(activity));
    }

    @Test
    public void failedSourceGivesWayToTheNextAndTheMenuPicksOne() throws Exception {
        PlayerActivity activity = startQuiet();
        ChannelGroup group = new ChannelGroup();
        Channel channel = new Channel();
        channel.id = "multi";
        // The first source is empty, so playing from sourceIndex 0 must fall through to the next
        // source, b.
        channel.urls.addAll(Arrays.asList("", "http://127.0.0.1/b", "http://127.0.0.1/c"));
        group.channels.add(channel);
        PlayerActivity.playlist.add(group);
        ChannelList.categoryIndex = 1;
        ChannelList.channelIndex = 0;
        ChannelList.sourceIndex = 0;
        activity.playChannel();
        PlayerTestSupport.idle(0);
        assertEquals("http://127.0.0.1/b", playing(activity));

        // selectedIndex stands for the source menu's choice. applySelectedIndex plays that source
        // and saves it as this channel's URL index.
        ChannelList.selectedIndex = 2;
        PlayerActivity.applySelectedIndex(activity);
        assertEquals("http://127.0.0.1/c", playing(activity));
        assertEquals(2, activity.settings.getUrlIndex(channel));

        // a decoder change restarts playback, also when no media player is left
        activity.videoPlayer.release();
        // idle(0) runs the posted restart, and the isPlaying check shows that the new player was
        // started, not only given the URL.
        activity.restartPlayer();
        PlayerTestSupport.idle(0);
        assertEquals("http://127.0.0.1/c", playing(activity));
        assertTrue(activity.videoPlayer.mediaPlayer.isPlaying());
    }

    @Test
    public void unreachableListIsReportedAndNothingStarts() throws Exception {
        // Serving an empty body only reserves a free port; stopping the server leaves a URL whose
        // connections are refused.
        NanoHTTPD closed = PlayerTestSupport.serve("");
        String url = PlayerTestSupport.urlOf(closed);
        closed.stop();
        new MySettings(RuntimeEnvironment.getApplication()).saveChannelUrl(url);
        // The activity is built directly instead of through startPlayer, because launch() there
        // would fail on the missing list.
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlayerTestSupport.awaitList();
        // the failed request's message is what the toast shows
        assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
        // With no list, nothing that depends on it is created, and the Down key goes unhandled.
        assertNull(PlayerActivity.playlist);
        assertNull(activity.brivoVel);
        assertNull(activity.videoPlayer.mediaPlayer);
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
    }
}
