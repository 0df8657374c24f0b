// Stand-in for obfuscated c.c.a.a.m0.d_2: opaque predicates only.
package c.c.a.a.m0;

public class d_2 {
    public static int a;

    public static boolean o() {
        return false;
    }
}
