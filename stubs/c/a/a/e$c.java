// Stand-in for obfuscated c.a.a.e$c: opaque predicate and no-op only.
package c.a.a;

public class e$c {
    public static int d;

    public static void g() {
    }
}
