// Stand-in for obfuscated b.a.b_2: e = Context.startActivity; p is an opaque predicate.
package b.a;

import android.content.Context;
import android.content.Intent;

public class b_2 {
    public static void e(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static int p() {
        return 0;
    }
}
