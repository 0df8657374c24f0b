// Stand-in for obfuscated c.c.a.a.r0.r$a: j gives the (unknown) key of a stored value; a and g are opaque predicates / no-ops.
package c.c.a.a.r0;

public class r$a {
    public static boolean a;

    public static void g() {
    }

    public static String j() {
        return null;
    }
}
