package com.player.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

// Starts the player the way the launcher does, against a channel list served on 127.0.0.1.
public final class PlayerTestSupport {
    // Blank lines: any other line ends ChannelList's parse in an exception (its separators are hidden strings)
    public static final String BLANK_LIST = "\r\n\r\n";

    private PlayerTestSupport() {
    }

    public static NanoHTTPD serve(String body) throws IOException {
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
        return "http://127.0.0.1:" + server.getListeningPort() + "/list.txt";
    }

    // Points the channel-URL setting at the server, starts PlayerActivity and waits for the list to load
    public static PlayerActivity startPlayer(NanoHTTPD server) throws InterruptedException {
        new MySettings(RuntimeEnvironment.getApplication()).saveChannelUrl(urlOf(server));
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        for (int i = 0; i < 50 && activity.brivoVel == null; i++) {
            idle(100);
        }
        return activity;
    }

    public static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
