// Stand-in for obfuscated b.b.k.a: only a holder of c_2.
package b.b.k;

public class a {
    // No-op.
    public static class c_2 {
        public static void c() {
        }
    }
}
