// Stand-in for obfuscated c.c.a.a.j0.e$c: opaque predicates and a no-op only.
package c.c.a.a.j0;

public class e$c {
    public static boolean a_3;

    public static void d() {
    }

    public static boolean m() {
        return false;
    }
}
