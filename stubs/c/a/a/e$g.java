// Stand-in for obfuscated c.a.a.e$g: l = Animation.setInterpolator; b_4 is an opaque predicate.
package c.a.a;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

public class e$g {
    public static int b_4;

    public static void l(Animation animation, Interpolator interpolator) {
        animation.setInterpolator(interpolator);
    }
}
