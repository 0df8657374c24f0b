/*
 * Sends ACTION_BOOT_COMPLETED through the application, so that the manifest-registered
 * BootReceiver handles it, then advances the main looper's clock to check when and whether
 * LoginActivity starts. The start-at-power-on setting, stored through MySettings, gates the
 * launch, and the static BootReceiver.launched flag allows only one. The outcome also depends on
 * NetUtils.getLocalIp() finding an address on the machine that runs the test.
 */
package com.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.lookup.NetUtils;

import com.player.activity.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

// Start at power-on: the boot broadcast, delivered through the manifest entry, opens LoginActivity after 6 s, once.
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // launched is static, so it is cleared before each test; a value left by another test
        // would block the launch.
        BootReceiver.launched = false;
    }

    @Test
    public void withTheSettingOnBootOpensLoginAfterSixSecondsOnce() {
        // Turns the setting on; the other test shows that it is off by default.
        new MySettings(app).toggleStartAtPowerOn();
        // Without a local address the receiver waits and opens nothing
        boolean hasAddress = !NetUtils.getLocalIp().isEmpty();
        boot();
        // 5999 ms pass with nothing started. The one extra millisecond reaches 6000 ms, when the
        // delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5999));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        // An activity is started exactly when an address was found, and launched records the same
        // outcome.
        assertEquals(hasAddress, started != null);
        assertEquals(hasAddress, BootReceiver.launched);
        if (hasAddress) {
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            // The flag is masked out, so other flags may also be set. Starting an activity from a
            // receiver's context needs NEW_TASK.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A second boot after a launch opens nothing, even with 7 s of looper time.
        boot();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withTheSettingOffBootOpensNothing() {
        boot();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(BootReceiver.launched);
    }

    private void boot() {
        // Robolectric delivers the broadcast to manifest receivers. idle() runs onReceive on the
        // main looper and leaves its delayed work queued.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
