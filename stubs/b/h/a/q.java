// Stand-in for obfuscated b.h.a.q: only a holder of a.
package b.h.a;

import android.app.Activity;
import android.view.View;

public class q {
    // p = Activity.findViewById; j is a no-op.
    public static class a {
        public static void j() {
        }

        public static View p(Activity activity, int id) {
            return activity.findViewById(id);
        }
    }
}
