/*
 * Robolectric tests that drive the player's channel popups with D-pad keys. start() serves a blank
 * list from a local server and starts PlayerActivity. It then halts the status updater and the
 * server, appends two generated groups, selects G1's first channel and reloads the list. Each test
 * sends keys through press(), which also makes the focus moves a window would, and advances the
 * paused main looper by fake time so delays and timeouts fire. The assertions read the static
 * state of BrivoVel, ChannelList and ChannelPanel, the stored settings, and the player's data
 * source.
 */
package app.brivovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.playlist.Channel;
import app.playlist.ChannelGroup;
import app.playlist.ChannelList;
import app.playlist.ProgramList;
import app.playlist.ProgramEntry;

import com.player.activity.PlayerActivity;
import com.player.activity.PlayerTestSupport;

import fi.iki.elonen.NanoHTTPD;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import setting.MySettings;

// The channel-list popups opened from the player: groups G1 (3 channels) and G2 (2) are added to the loaded list
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", shadows = ChannelPopupTest.TvResources.class)
public class ChannelPopupTest {
    // As on a TV (driven by its remote), views start out of touch mode, so rows can take focus before they are shown
    @Implements(Resources.class)
    public static class TvResources extends ShadowResources {
        /**
         * The Resources object this shadow stands for. It is used to look up the framework id and
         * to reach the real method.
         */
        @RealObject
        Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            // Returns false only for the framework's config_defaultInTouchMode. Every other id is
            // answered by the real implementation.
            return id != real.getIdentifier("config_defaultInTouchMode", "bool", "android")
                    && reflector(ResourcesReflector.class, real).getBoolean(id);
        }

        @ForType(Resources.class)
        interface ResourcesReflector {
            @Direct
            boolean getBoolean(int id);
        }
    }

    private PlayerActivity activity;
    private View player;

    @Before
    public void start() throws Exception {
        NanoHTTPD server = PlayerTestSupport.serve(PlayerTestSupport.BLANK_LIST);
        activity = PlayerTestSupport.startPlayer(server);
        // The list and the reload that StatusUpdater's first run asks for have landed: stop the updater (tests run
        // it by hand) and the server before the groups are added
        activity.handler.removeCallbacks(PlayerActivity.statusUpdater);
        activity.handler.removeMessages(1003);
        server.stop();
        // The new groups follow the group at index 0, so G1 sits at index 1 and G2 at index 2. The
        // favourite test shows that index 0 is where favourited channels land.
        PlayerActivity.playlist.add(group("G1", 3));
        PlayerActivity.playlist.add(group("G2", 2));
        ChannelList.categoryIndex = 1;
        ChannelList.channelIndex = 0;
        // Together with savedEpisodeIndex this sets the guide position: the guide test expects the
        // guide to open on day 6 of the nine that guide() builds.
        BrivoVel.savedSubIndex = 6;
        BrivoVel.savedEpisodeIndex = 0;
        // Rebuilds the popups from the playlist, which now includes the added groups and the
        // chosen indices.
        activity.reloadChannelList();
        // The columns' widths are measured from hidden strings (0 px): give them room to take focus
        activity.brivoVel.itemList.getLayoutParams().width = 300;
        activity.channelPanel.channelList.getLayoutParams().width = 300;
        // The player window's root, through which keys reach the activity while no popup is open.
        player = activity.getWindow().getDecorView();
    }

    private static ChannelGroup group(String name, int count) {
        ChannelGroup group = new ChannelGroup();
        group.name = name;
        for (int i = 0; i < count; i++) {
            Channel channel = new Channel();
            channel.id = name + i;
            channel.title = name + " " + i;
            // Each channel gets a unique URL. The tests only compare it with the player's data
            // source.
            channel.urls.add("http://127.0.0.1:9/" + name + i);
            group.channels.add(channel);
        }
        return group;
    }

    private static Channel channel(int group, int index) {
        return PlayerActivity.playlist.get(group).channels.get(index);
    }

    // Nine days of guide, three programmes a day, titled "day-entry"
    private static void guide(Channel channel) {
        channel.groups.clear();
        for (int day = 0; day < 9; day++) {
            ProgramList programs = new ProgramList();
            for (int i = 0; i < 3; i++) {
                // Start times are 8:00, 12:00 and 16:00 for entries 0, 1 and 2.
                programs.add(new ProgramEntry(day + "-" + i, "", (8 + 4 * i) + ":00"));
            }
            channel.groups.add(programs);
        }
    }

    private static void idle(long millis) {
        // Advances the main looper's fake clock, running every task posted to fall due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Sends keys to a window's root; an arrow key nothing takes moves the focus, as the window does
    private static void press(View view, int... keyCodes) {
        for (int keyCode : keyCodes) {
            // Only UP and DOWN get this manual fallback. Other keys map to 0, so an unhandled LEFT
            // or RIGHT moves nothing.
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : 0;
            // If nothing consumes the key, focus moves to the next view found from the current
            // focus, as the window would move it.
            if (!view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)) && direction != 0) {
                View next = view.findFocus().focusSearch(direction);
                if (next != null) {
                    next.requestFocus(direction);
                }
            }
            // The UP event is always sent, so handlers that time how long a key is held see it
            // released.
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            // Each key is followed by 300 ms of fake time, letting posted updates run before the
            // next key.
            idle(300);
        }
    }

    private View openBrivoVel() {
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.brivoVel.isPopupShowing());
        // The popup has its own window, so keys must be sent to its root rather than to the
        // player's.
        return activity.brivoVel.contentView.getRootView();
    }

    private String playing() {
        return activity.videoPlayer.mediaPlayer.getDataSource();
    }

    @Test
    public void okOpensTheListAndOkPlaysTheFocusedChannel() {
        // Focus level 1 is the channel column. DOWN moves only the highlighted row, while
        // channelIndex stays on the playing channel until OK is pressed.
        View popup = openBrivoVel();
        assertEquals(1, BrivoVel.focusLevel);
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, BrivoVel.itemIndex);
        assertEquals(0, ChannelList.channelIndex);
        press(popup, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, ChannelList.channelIndex);
        assertEquals(channel(1, 1).urls.get(0), playing());
    }

    @Test
    public void menuOrHoldingOkTogglesTheFavourite() {
        View popup = openBrivoVel();
        Channel channel = channel(1, 1);
        // MENU on the highlighted channel (1, 1) copies it into group 0, stores its flag and marks
        // it favoured. A second MENU undoes all three.
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_MENU);
        assertTrue(PlayerActivity.playlist.get(0).channels.contains(channel));
        assertTrue(new MySettings(activity).isChannelFavored(channel));
        assertTrue(channel.favored);
        press(popup, KeyEvent.KEYCODE_MENU);
        assertFalse(PlayerActivity.playlist.get(0).channels.contains(channel));
        assertFalse(new MySettings(activity).isChannelFavored(channel));

        // Held past 600 ms, OK toggles instead of playing
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // After 500 ms of holding nothing has changed. By 800 ms the hold has passed 600 ms and
        // the favourite is toggled back on. Releasing OK then does not play: the player stays on
        // G1's first channel.
        idle(500);
        assertFalse(PlayerActivity.playlist.get(0).channels.contains(channel));
        idle(300);
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        idle(300);
        assertTrue(PlayerActivity.playlist.get(0).channels.contains(channel));
        assertEquals(0, ChannelList.channelIndex);
        assertEquals(channel(1, 0).urls.get(0), playing());
    }

    @Test
    public void channelsWrapAndLeftRightMoveBetweenColumns() {
        guide(channel(2, 0));
        activity.settings.toggleShowback();
        View popup = openBrivoVel();
        // G1 has three rows, so UP from row 0 wraps to row 2 and DOWN from row 2 wraps back to row
        // 0.
        press(popup, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2, BrivoVel.itemIndex);
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, BrivoVel.itemIndex);

        // LEFT moves focus to the group column (level 0), and DOWN moves from group 1 to G2, whose
        // adapter holds its 2 channels.
        press(popup, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, BrivoVel.focusLevel);
        assertEquals(2, BrivoVel.groupIndex);
        assertEquals(2, activity.brivoVel.itemAdapter.getItemCount());
        // RIGHT returns to the channel column on G2's first channel, the one given a guide above.
        // Turning on showback lets the guide open.
        press(popup, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, BrivoVel.focusLevel);
        assertEquals(0, BrivoVel.itemIndex);

        // RIGHT opens the guide, then moves to the days and the programmes; LEFT walks back
        press(popup, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(activity.brivoVel.detailPanel.isShown());
        assertEquals(1, BrivoVel.focusLevel);
        press(popup, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, BrivoVel.focusLevel);
        press(popup, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(3, BrivoVel.focusLevel);
        assertEquals(3, activity.brivoVel.episodeAdapter.getItemCount());
        press(popup, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1, BrivoVel.focusLevel);
        press(popup, KeyEvent.KEYCODE_DPAD_LEFT);
        assertFalse(activity.brivoVel.detailPanel.isShown());
        press(popup, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, BrivoVel.focusLevel);
    }

    @Test
    public void okInTheGuidePlaysTheCurrentProgrammeLiveAndBooksALaterOne() {
        Channel channel = channel(1, 1);
        guide(channel);
        activity.settings.toggleShowback();
        View popup = openBrivoVel();
        // DOWN selects channel 1 and the three RIGHT presses reach the programme column (level 3).
        // It opens on day 6's current programme, and OK plays the channel live.
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(3, BrivoVel.focusLevel);
        assertEquals(channel.groups.get(6).findCurrentIndex(), BrivoVel.episodeIndex);
        press(popup, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, ChannelList.channelIndex);
        assertEquals(channel.urls.get(0), playing());

        // A programme of a later day is booked
        press(popup, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        MySettings settings = new MySettings(activity);
        assertEquals(1, settings.getAppointment(1));
        assertEquals(1, settings.getAppointment(2));
        assertEquals(7, settings.getAppointment(3));
        assertEquals(2, settings.getAppointment(4));
    }

    @Test
    public void statusUpdaterSwitchesToTheBookedChannelAtItsTime() {
        // Seconds since the epoch, the unit of the stored booking time.
        long now = System.currentTimeMillis() / 1000;
        activity.settings.setAppointment(2, 1, 7, 0, now + 600);
        // With the booking 600 s ahead, one run leaves category 1 selected and keeps the booking.
        PlayerActivity.statusUpdater.run();
        assertEquals(1, ChannelList.categoryIndex);
        assertEquals(now + 600, activity.settings.getAppointTs());

        activity.settings.setAppointment(2, 1, 7, 0, now);
        // With the booking due now, the run switches to category 2, channel 1, plays that channel
        // and clears the stored time to 0.
        PlayerActivity.statusUpdater.run();
        assertEquals(2, ChannelList.categoryIndex);
        assertEquals(1, ChannelList.channelIndex);
        assertEquals(channel(2, 1).urls.get(0), playing());
        assertEquals(0, activity.settings.getAppointTs());
    }

    @Test
    public void popupsCloseAfterTenSecondsWithoutAKey() {
        View popup = openBrivoVel();
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN);
        // Each key restarts a ten-second timer. The popup is still open 9.3 s after the second
        // DOWN, and closed once 10.8 s have passed without a key.
        idle(9000);
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN);
        idle(9000);
        assertTrue(activity.brivoVel.isPopupShowing());
        idle(1500);
        assertFalse(activity.brivoVel.isPopupShowing());
        // Closing puts the selection back on the playing channel and the focus on the player
        assertEquals(0, BrivoVel.itemIndex);
        assertTrue(activity.videoPlayer.isFocused());

        // With this style on, OK on the player opens ChannelPanel instead of BrivoVel, and
        // ChannelPanel closes on the same ten-second timeout.
        activity.settings.toggleShiJiListStyle();
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.channelPanel.isPopupShowing());
        idle(10500);
        assertFalse(activity.channelPanel.isPopupShowing());
    }

    @Test
    public void channelPanelShowsOneGroupWrapsChangesGroupAndPlays() {
        // ChannelPanel lists only the current group, G1 with 3 channels. Its channel rows wrap in
        // both directions, and OK plays the highlighted row.
        activity.settings.toggleShiJiListStyle();
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        ChannelPanel panel = activity.channelPanel;
        View popup = panel.contentView.getRootView();
        assertEquals("G1", panel.titleText.getText().toString());
        assertEquals(3, panel.adapter.getItemCount());
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, ChannelPanel.currentChannel);
        press(popup, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, ChannelPanel.currentChannel);
        press(popup, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2, ChannelPanel.currentChannel);
        press(popup, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(2, ChannelList.channelIndex);
        assertEquals(channel(1, 2).urls.get(0), playing());

        // RIGHT steps from group 1 to G2 at index 2, and the next RIGHT wraps to group 0. LEFT
        // from 0 wraps back to 2, and the up arrow steps back to G1.
        press(popup, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("G2", panel.titleText.getText().toString());
        press(popup, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0, ChannelPanel.currentGroup);
        press(popup, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(2, ChannelPanel.currentGroup);
        panel.upArrow.performClick();
        assertEquals("G1", panel.titleText.getText().toString());
    }
}
