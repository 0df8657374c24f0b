// Stand-in for obfuscated b.l.c.x: h = String.hashCode; c_4 and p are opaque predicates.
package b.l.c;

public class x {
    public static boolean c_4;

    public static int h(String s) {
        return s.hashCode();
    }

    public static int p() {
        return 0;
    }
}
