// Stand-in for obfuscated c.a.a.w.a: opaque predicate only.
package c.a.a.w;

public class a {
    public static boolean i() {
        return false;
    }
}
