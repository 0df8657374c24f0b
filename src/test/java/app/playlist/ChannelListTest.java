package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.lookup.Startup;

import com.player.activity.MyApplication;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

// The list rules the player rests on, over a list made the way Startup makes it (a blank body) plus groups added here.
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    private ChannelList list;

    @Before
    public void setUp() {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        Startup.channelListText = "\r\n\r\n";
        list = new ChannelList(MyApplication.appContext);
        list.add(group(2));
        list.add(group(1));
    }

    private static ChannelGroup group(int size) {
        ChannelGroup group = new ChannelGroup();
        for (int i = 0; i < size; i++) {
            Channel channel = new Channel();
            channel.urls.add("http://127.0.0.1/" + i);
            group.channels.add(channel);
        }
        return group;
    }

    private void assertCurrent(int category, int channel) {
        assertSame(list.get(category).channels.get(channel), list.getCurrentChannel());
        assertEquals(category, ChannelList.categoryIndex);
        assertEquals(channel, ChannelList.channelIndex);
    }

    @Test
    public void currentChannelFallsBackWhenTheIndexesPointNowhere() {
        ChannelList.categoryIndex = 9;
        ChannelList.channelIndex = 1;
        assertSame(list.get(1), list.getCurrentCategory());
        assertEquals(0, ChannelList.channelIndex);

        ChannelList.categoryIndex = 9;
        ChannelList.channelIndex = 1;
        assertCurrent(1, 0);

        // past the end of a group: the next group's first channel, and past the last group: group 1 again
        ChannelList.channelIndex = 2;
        assertCurrent(2, 0);
        ChannelList.channelIndex = 1;
        assertCurrent(1, 0);

        // an empty group gives a stand-in channel with one empty source, not one of the list's
        ChannelList.categoryIndex = 0;
        ChannelList.channelIndex = 0;
        Channel empty = list.getCurrentChannel();
        assertEquals(Collections.singletonList(""), empty.urls);
        assertTrue(list.get(0).channels.isEmpty());
        assertEquals(0, ChannelList.categoryIndex);
    }

    @Test
    public void groupsMarkedHiddenAreLeftOut() {
        Context context = MyApplication.appContext;
        String name = list.get(0).name;
        assertEquals(1, new ChannelList(context).size());
        MySettings.get().toggleHideCategory(name);
        assertEquals(0, new ChannelList(context).size());
        MySettings.get().toggleHideCategory(name);
        assertEquals(1, new ChannelList(context).size());
    }

    // Playlist files sort by their leading number; two with the same number are equal both ways
    @Test
    @SuppressWarnings("unchecked")
    public void playlistFilesSortByTheirLeadingNumber() {
        File one = new File("a", "1.txt");
        File sameNumber = new File("b", "1.txt");
        File two = new File("a", "2.txt");
        for (Comparator<File> order : List.of(new FileNameComparator(list), (Comparator<File>) new FileOrderComparator(list))) {
            assertEquals(0, order.compare(one, sameNumber));
            assertEquals(0, order.compare(sameNumber, one));
            assertTrue(order.compare(one, two) < 0);
            assertTrue(order.compare(two, one) > 0);
        }
    }
}
