// Stand-in for obfuscated b.b.k.a: only a holder of c_2.
package b.b.k;

import android.widget.TextView;

public class a {
    // o = TextView.setTextColor; c is a no-op.
    public static class c_2 {
        public static void c() {
        }

        public static void o(TextView view, int color) {
            view.setTextColor(color);
        }
    }
}
