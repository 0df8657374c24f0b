// Stand-in for obfuscated b.h.a.j$b: opaque predicate only.
package b.h.a;

public class j$b {
    public static boolean n() {
        return false;
    }
}
