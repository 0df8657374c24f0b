// Stand-in for obfuscated c.c.a.a.m0.d_2: n = View.startAnimation; a and o are opaque predicates.
package c.c.a.a.m0;

import android.view.View;
import android.view.animation.Animation;

public class d_2 {
    public static int a;

    public static void n(View view, Animation animation) {
        view.startAnimation(animation);
    }

    public static boolean o() {
        return false;
    }
}
