// Stand-in for obfuscated c.d.a.h.a (reached through a null reference, hence static): b reads a stored value whose store is unknown, so none is found; d is a no-op.
package c.d.a.h;

public class a {
    public static String b(Object key) {
        return null;
    }

    public static void d() {
    }
}
