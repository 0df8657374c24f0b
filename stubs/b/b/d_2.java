// Stand-in for obfuscated b.b.d_2: opaque predicates only.
package b.b;

public class d_2 {
    public static boolean a;

    public static int e() {
        return 0;
    }
}
