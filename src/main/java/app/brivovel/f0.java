package app.brivovel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Splash background helpers of LoginActivity: image files live in the app's files dir.
 */
public class f0 {
    public static Drawable d(String path) {
        return Drawable.createFromPath(path);
    }

    public static File g(Context context) {
        return context.getFilesDir();
    }

    public static int m() {
        return 0;
    }
}
