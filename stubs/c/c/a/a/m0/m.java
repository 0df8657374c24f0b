// Stand-in for obfuscated c.c.a.a.m0.m: opaque predicates only.
package c.c.a.a.m0;

public class m {
    public static int a;

    public static boolean n() {
        return false;
    }
}
