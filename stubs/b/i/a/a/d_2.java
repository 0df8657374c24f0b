// Stand-in for obfuscated b.i.a.a.d_2: e = Thread.start, q = Activity.finish; d is an opaque predicate.
package b.i.a.a;

import android.app.Activity;

public class d_2 {
    public static int d;

    public static void e(Thread thread) {
        thread.start();
    }

    public static void q(Activity activity) {
        activity.finish();
    }
}
