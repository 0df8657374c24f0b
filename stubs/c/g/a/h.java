// Stand-in for obfuscated c.g.a.h: g is an opaque predicate.
package c.g.a;

public class h {
    public static int g() {
        return 0;
    }
}
