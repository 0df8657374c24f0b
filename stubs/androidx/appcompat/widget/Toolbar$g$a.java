// Stand-in for obfuscated androidx.appcompat.widget.Toolbar$g$a: k = System.currentTimeMillis; a is an opaque predicate.
package androidx.appcompat.widget;

public class Toolbar$g$a {
    public static boolean a;

    public static long k() {
        return System.currentTimeMillis();
    }
}
