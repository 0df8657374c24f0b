// Stand-in for obfuscated c.e.b.a: r = Activity.findViewById.
package c.e.b;

import android.app.Activity;
import android.view.View;

public class a {
    public static View r(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
