// Stand-in for obfuscated b.h.a.b_2$a (ActivityCompat role): j = Activity.requestPermissions; a is an opaque predicate.
package b.h.a;

import android.app.Activity;

public class b_2$a {
    public static boolean a;

    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
