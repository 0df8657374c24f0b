/*
 * Test helpers that start PlayerActivity against a channel list served over HTTP and wait for its
 * background work. serve() and urlOf() give a NanoHTTPD server on a free local port and the URL
 * that points to it. launch() saves that URL as the channel-URL setting, sets the activity up and
 * calls awaitList(), which repeats settle() until a list or an error toast appears. settle()
 * alternates between running the main looper and joining worker threads that are running code of
 * Startup or NetUtils, so that a load's result and whatever it posts are both seen before the test
 * asserts. PlayerActivity.playlist, which these waits poll, is a static field.
 */
package com.player.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.lookup.NetUtils;
import app.lookup.Startup;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import setting.MySettings;

// Starts the player the way the launcher does, against a channel list served on 127.0.0.1.
public final class PlayerTestSupport {
    // Blank lines: any other line ends ChannelList's parse in an exception (its separators are hidden strings)
    public static final String BLANK_LIST = "\r\n\r\n";

    private PlayerTestSupport() {
    }

    public static NanoHTTPD serve(String body) throws IOException {
        // Every request, whatever its path, gets the same fixed-length body; port 0 has the OS
        // choose a free port.
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(body);
            }
        };
        server.start();
        return server;
    }

    public static String urlOf(NanoHTTPD server) {
        // The path only makes the URL readable, because servers made by serve() answer any path.
        return "http://127.0.0.1:" + server.getListeningPort() + "/list.txt";
    }

    // Points the channel-URL setting at the server, starts PlayerActivity and waits until its loads are done
    // (the first one and the one that the status line's first tick asks for)
    public static ActivityController<PlayerActivity> launch(NanoHTTPD server) throws InterruptedException {
        new MySettings(RuntimeEnvironment.getApplication()).saveChannelUrl(urlOf(server));
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        awaitList();
        // The message carries the latest toast, so a failed load reports its error text.
        assertNotNull("no channel list arrived: " + ShadowToast.getTextOfLatestToast(), PlayerActivity.playlist);
        return controller;
    }

    public static PlayerActivity startPlayer(NanoHTTPD server) throws InterruptedException {
        return launch(server).get();
    }

    // Settles until the started load has given a list or an error toast
    public static void awaitList() throws InterruptedException {
        // Runs at most 50 rounds. It stops early once a list is set or any toast is shown, because
        // a failed load reports by toast and leaves playlist null.
        for (int i = 0; i < 50 && PlayerActivity.playlist == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle();
        }
        // One more settle after the list arrives catches loads started because of it, such as the
        // one that the status line's first tick asks for.
        settle();
    }

    // Runs what is posted, then waits for the app's worker threads that it started (list loads, downloads),
    // until a round starts none
    public static void settle() throws InterruptedException {
        // Each round runs posted work, gives new threads 20 ms to start, then joins every thread
        // that has a Startup or NetUtils frame. A round that finds none ends the loop, and 20
        // rounds is the cap. For example, a list load found in round 0 is joined; round 1 delivers
        // its result and may find a second load it started; round 2 finds nothing and stops.
        boolean waited = true;
        for (int round = 0; waited && round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            waited = false;
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().equals(Startup.class.getName())
                            || frame.getClassName().equals(NetUtils.class.getName())) {
                        // Waits at most 10 s per thread. The break only leaves this thread's
                        // frames, so other matching threads are joined in the same round.
                        thread.getKey().join(10000);
                        waited = true;
                        break;
                    }
                }
            }
        }
        // Runs whatever the last joined threads posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) throws InterruptedException {
        // The sleep gives worker threads real time to post. idle() then runs only what is due,
        // without advancing the looper clock past pending delays.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
