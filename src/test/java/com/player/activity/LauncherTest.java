package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

import fi.iki.elonen.NanoHTTPD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import setting.MySettings;

// Starts the app from its launcher intent; with -Dchannel.url=... it is also the README's start command.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LauncherTest {

    @Test
    public void launcherIntentStartsThePlayerWithItsPanels() throws Exception {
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
        assertEquals(PlayerActivity.class.getName(), info.activityInfo.name);

        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, launch).setup().get();
        for (int i = 0; i < 50 && activity.brivoVel == null; i++) {
            PlayerTestSupport.idle(100);
        }
        if (server != null) {
            server.stop();
        }
        assertNotNull(activity.brivoVel);
        assertNotNull(activity.channelPanel);
        assertNotNull(activity.osdMenu);
        assertNotNull(activity.seekView);
        assertNotNull(activity.confirmPanel);
        assertNotNull(PlayerActivity.statusUpdater);

        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Visible text on the player screen:\n" + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/player.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshots/player.png");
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
