// Stand-in for obfuscated androidx.fragment.app.Fragment$a: opaque predicate only.
package androidx.fragment.app;

public class Fragment$a {
    public static boolean n() {
        return false;
    }
}
