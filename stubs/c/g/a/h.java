// Stand-in for obfuscated c.g.a.h: d = Context.checkSelfPermission, f = View.setBackground; g is an opaque predicate.
package c.g.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class h {
    public static int d(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void f(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static int g() {
        return 0;
    }
}
