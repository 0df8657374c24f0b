// Stand-in for obfuscated b.e.j.a: opaque predicates only.
package b.e.j;

public class a {
    public static int a_3;

    public static boolean h() {
        return false;
    }
}
