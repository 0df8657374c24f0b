// Stand-in for obfuscated c.f.a.a: k = TextView.setTextSize, o = StringBuilder.append; a and g are opaque predicates / no-ops.
package c.f.a;

import android.widget.TextView;

public class a {
    public static int a;

    public static void g() {
    }

    public static void k(TextView view, int unit, float size) {
        view.setTextSize(unit, size);
    }

    public static void o(StringBuilder builder, Object value) {
        builder.append(value);
    }
}
