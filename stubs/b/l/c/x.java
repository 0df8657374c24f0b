// Stand-in for obfuscated b.l.c.x: opaque predicates only.
package b.l.c;

public class x {
    public static boolean c_4;

    public static int p() {
        return 0;
    }
}
