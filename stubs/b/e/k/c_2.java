// Stand-in for obfuscated b.e.k.c_2: p = TextView.setText; o is an opaque predicate.
package b.e.k;

import android.widget.TextView;

public class c_2 {
    public static int o() {
        return 0;
    }

    public static void p(TextView view, CharSequence text) {
        view.setText(text);
    }
}
