// Stand-in for obfuscated b.e.e.b.g: opaque predicates only.
package b.e.e.b;

public class g {
    public static boolean e;

    public static boolean k() {
        return false;
    }
}
