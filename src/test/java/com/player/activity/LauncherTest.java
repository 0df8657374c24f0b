package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.playlist.ChannelList;

import fi.iki.elonen.NanoHTTPD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import setting.MySettings;

// Starts the app from its launcher intent; with -Dchannel.url=... it is also the README's start command: it prints
// the screen's text and the latest toast and saves a screenshot before it checks the start.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LauncherTest {

    @Test
    public void launcherIntentStartsThePlayerWithItsPanelsAndTheStatusLine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = System.getProperty("channel.url", "");
        NanoHTTPD server = null;
        if (url.isEmpty() || url.startsWith("$")) {
            server = PlayerTestSupport.serve(PlayerTestSupport.BLANK_LIST);
            url = PlayerTestSupport.urlOf(server);
        }
        new MySettings(context).saveChannelUrl(url);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, launch).setup().get();
        PlayerTestSupport.awaitList();

        // What the screen shows, whatever the list gave
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Visible text on the player screen:\n" + text);
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("Latest toast: " + toast);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/player.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshots/player.png");

        try {
            assertEquals(PlayerActivity.class.getName(), info.activityInfo.name);
            assertNotNull("no channel list arrived: " + toast, PlayerActivity.playlist);
            assertSame(PlayerActivity.playlist, activity.brivoVel.channelList);
            assertSame(PlayerActivity.playlist, activity.channelPanel.groups);
            assertSame(PlayerActivity.playlist, activity.osdMenu.playlist);
            assertTrue(PlayerActivity.channelMenu.isShowing());
            assertTrue(PlayerActivity.infoBar.isShowing());

            // the status line ticks each second
            int ticks = ChannelList.saveInterval;
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            PlayerTestSupport.settle();
            assertEquals(ticks + 2, ChannelList.saveInterval);
            assertEquals(View.VISIBLE, activity.timeText.getVisibility());
            assertTrue(activity.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
