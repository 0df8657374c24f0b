/*
 * Starts the login screen after the device boots, if the power-on setting is enabled. A static
 * flag stops a second launch in the same process, and the launch is posted through a Handler with
 * a delay and only when a local IP address is available.
 */
package com.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.lookup.NetUtils;

import com.player.activity.LoginActivity;

import setting.MySettings;

public class BootReceiver extends BroadcastReceiver {

    public static boolean launched;

    /**
     * Created with the receiver, so it posts to the looper of the thread that built the receiver.
     */
    public Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // launched is set only inside the delayed task, so it stays false until that task has
            // run.
            if (launched || !new MySettings(context).isStartAtPowerOn()) {
                return;
            }

            String msg = NetUtils.getLocalIp();
            if (msg.isEmpty()) {
                // With no address the receiver only sleeps and returns; nothing is scheduled and
                // nothing here retries.
                Thread.sleep(2000);
            } else {
                // The activity starts 6000 ms after the broadcast is handled;
                // FLAG_ACTIVITY_NEW_TASK is needed because the context passed to a receiver is not
                // an Activity.
                handler.postDelayed(() -> {

                    Intent i = new Intent(context, LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                    launched = true;
                }, 6000);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, including the InterruptedException
     * Thread.sleep can throw, leaves onReceive without a throws clause; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
