// Stand-in for obfuscated c.c.a.a.l0.s.k: opaque predicate only.
package c.c.a.a.l0.s;

public class k {
    public static int h() {
        return 0;
    }
}
