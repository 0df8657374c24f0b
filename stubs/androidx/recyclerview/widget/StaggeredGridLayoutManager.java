// Stand-in for androidx StaggeredGridLayoutManager: only a holder of the obfuscated helper d_2.
package androidx.recyclerview.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.File;

public class StaggeredGridLayoutManager {
    // n = Activity.getFilesDir, l = Drawable.createFromPath; e and p are opaque predicates.
    public static class d_2 {
        public static boolean e;

        public static Drawable l(String path) {
            return Drawable.createFromPath(path);
        }

        public static File n(Activity activity) {
            return activity.getFilesDir();
        }

        public static boolean p() {
            return false;
        }
    }
}
