// Stand-in for the obfuscated helper com.tvbus.engine.R$string: f = Handler.postDelayed.
package com.tvbus.engine;

import android.os.Handler;

public class R$string {
    public static void f(Handler handler, Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
