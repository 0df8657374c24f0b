// Stand-in for obfuscated androidx.fragment.app.Fragment$a: e = StringBuilder.toString, g = Animation.setDuration; n is an opaque predicate.
package androidx.fragment.app;

import android.view.animation.Animation;

public class Fragment$a {
    public static String e(StringBuilder builder) {
        return builder.toString();
    }

    public static void g(Animation animation, long duration) {
        animation.setDuration(duration);
    }

    public static boolean n() {
        return false;
    }
}
