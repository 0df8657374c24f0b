// Stand-in for obfuscated c.c.a.a.i0.b_2: only a holder of b_3.
package c.c.a.a.i0;

public class b_2 {
    // No-op.
    public static class b_3 {
        public static void v() {
        }
    }
}
