// Stand-in for obfuscated c.c.a.a.r0.t$a: opaque predicate only.
package c.c.a.a.r0;

public class t$a {
    public static int m() {
        return 0;
    }
}
