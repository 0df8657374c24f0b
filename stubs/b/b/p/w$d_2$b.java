// Stand-in for obfuscated b.b.p.w$d_2$b: i = Context.startService; a is an opaque predicate.
package b.b.p;

import android.content.Context;
import android.content.Intent;

public class w$d_2$b {
    public static int a;

    public static void i(Context context, Intent intent) {
        context.startService(intent);
    }
}
