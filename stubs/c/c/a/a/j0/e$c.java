// Stand-in for obfuscated c.c.a.a.j0.e$c: e = View.setLayoutParams; a_3, d and m are opaque predicates / no-ops.
package c.c.a.a.j0;

import android.view.View;
import android.view.ViewGroup;

public class e$c {
    public static boolean a_3;

    public static void d() {
    }

    public static void e(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static boolean m() {
        return false;
    }
}
