// Stand-in for obfuscated b.e.e.b.g: q = Animation.setRepeatCount; e and k are opaque predicates.
package b.e.e.b;

import android.view.animation.Animation;

public class g {
    public static boolean e;

    public static boolean k() {
        return false;
    }

    public static void q(Animation animation, int count) {
        animation.setRepeatCount(count);
    }
}
