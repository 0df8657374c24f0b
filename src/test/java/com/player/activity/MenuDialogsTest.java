/*
 * Opens PlayerActivity's four text dialogs and its exit confirmation the way the menu does, under
 * Robolectric on a 960x540 landscape screen. Each test starts the player through PlayerTestSupport
 * against a blank list served by NanoHTTPD on 127.0.0.1. answer() then applies a dialog-opening
 * method to PlayerActivity.instance, checks the prefilled text, types a new value, presses OK and
 * idles the main looper so that the saved setting and anything it posts take effect. Servers built
 * by counting() record how many requests reach them, so the test can show that a new channel URL
 * causes exactly one list load and a new splash URL one download.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import app.playlist.ChannelList;

import fi.iki.elonen.NanoHTTPD;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// The settings menu's text dialogs and the exit confirmation, opened as the menu's actions open them.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MenuDialogsTest {

    // A server that counts the requests it answers
    private static NanoHTTPD counting(AtomicInteger hits) throws Exception {
        // Port 0 has the OS pick a free port, read back later with getListeningPort(). The hit is
        // counted before the answer is sent, and every path gets the blank list, so a list reload
        // that asks here receives a body that parses.
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                hits.incrementAndGet();
                return newFixedLengthResponse(PlayerTestSupport.BLANK_LIST);
            }
        };
        server.start();
        return server;
    }

    // Opens a dialog, checks the value it starts from, types a new one and presses OK
    private static void answer(Consumer<PlayerActivity> open, String shown, String typed) {
        open.accept(PlayerActivity.instance);
        // The dialog is taken as the latest one shown, so open must show it before it returns. The
        // cast assumes that the dialog was built with a lone EditText as its view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals(shown, input.getText().toString());
        input.setText(typed);
        // The OK click runs the dialog's positive listener, and idling the main looper then runs
        // whatever that listener posted to the main thread, before the assertions read the
        // settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTextDialogSavesItsValueAndTheChannelUrlOneReloadsTheList() throws Exception {
        AtomicInteger listHits = new AtomicInteger();
        AtomicInteger splashHits = new AtomicInteger();
        // The player starts from first; list and splash only count requests, so each later count
        // shows which setting made a request.
        NanoHTTPD first = PlayerTestSupport.serve(PlayerTestSupport.BLANK_LIST);
        NanoHTTPD list = counting(listHits);
        NanoHTTPD splash = counting(splashHits);
        PlayerActivity activity = PlayerTestSupport.startPlayer(first);
        ChannelList loaded = PlayerActivity.playlist;

        String listUrl = PlayerTestSupport.urlOf(list);
        activity.videoPlayer.release(); // so that a player afterwards shows that playback was started again
        // The channel-URL dialog is prefilled with the current setting, here urlOf(first).
        // Answering with listUrl saves it and starts the reload that settle() below waits for.
        answer(PlayerActivity::showChannelUrlDialog, PlayerTestSupport.urlOf(first), listUrl);
        assertEquals(listUrl, activity.settings.getChannelUrl());
        PlayerTestSupport.settle();
        // One hit: saving the URL loaded the new list once.
        assertEquals(1, listHits.get());
        // the new list is the one that the panels show and the player plays from
        assertNotSame(loaded, PlayerActivity.playlist);
        assertSame(PlayerActivity.playlist, activity.brivoVel.channelList);
        assertSame(PlayerActivity.playlist, activity.channelPanel.groups);
        assertSame(PlayerActivity.playlist, activity.osdMenu.playlist);
        assertNotNull(activity.videoPlayer.mediaPlayer);

        // The user-agent setting starts empty in a fresh test, so the dialog shows "" and the
        // typed value is read back unchanged.
        answer(PlayerActivity::showUserAgentDialog, "", "agent/1.0");
        assertEquals("agent/1.0", activity.settings.getUserAgent());

        // The path is arbitrary, because the counting server answers every path and only the hit
        // count is checked, not the image.
        String splashUrl = "http://127.0.0.1:" + splash.getListeningPort() + "/splash.png";
        answer(PlayerActivity::showSplashDialog, "", splashUrl);
        assertEquals(splashUrl, activity.settings.getSplashPng());
        PlayerTestSupport.settle();
        assertEquals(1, splashHits.get());

        // Only the stored value is checked, under whatever key the dialog writes to the "settings"
        // preferences file.
        answer(PlayerActivity::showValueDialog, "", "custom value");
        assertTrue(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getAll()
                .containsValue("custom value"));
        first.stop();
        list.stop();
        splash.stop();
    }

    @Test
    public void exitConfirmationReturnsOnCancelAndLeavesOnOk() throws Exception {
        NanoHTTPD server = PlayerTestSupport.serve(PlayerTestSupport.BLANK_LIST);
        PlayerActivity activity = PlayerTestSupport.startPlayer(server);
        // The server is stopped at once, because this test only checks key handling and the
        // confirmation panel on the player that has already loaded.
        server.stop();

        // Back does not finish the activity directly; it shows the confirmation popup first.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.confirmPanel.popupWindow.isShowing());
        // Cancel closes the popup, hands focus back to the video player and leaves the activity
        // running.
        activity.confirmPanel.cancelButton.performClick();
        assertFalse(activity.confirmPanel.popupWindow.isShowing());
        assertTrue(activity.videoPlayer.isFocused());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.confirmPanel.popupWindow.isShowing());
        // The confirm button finishes the activity.
        activity.confirmPanel.confirmButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
