// Stand-in for obfuscated b.e.l.z.b_2: only a holder of b_3.
package b.e.l.z;

public class b_2 {
    // b and c are an opaque predicate and a no-op.
    public static class b_3 {
        public static boolean b;

        public static void c() {
        }
    }
}
