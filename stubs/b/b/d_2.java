// Stand-in for obfuscated b.b.d_2: i = Activity.setContentView, m = View.getLayoutParams; a and e are opaque predicates.
package b.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class d_2 {
    public static boolean a;

    public static int e() {
        return 0;
    }

    public static void i(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static ViewGroup.LayoutParams m(View view) {
        return view.getLayoutParams();
    }
}
