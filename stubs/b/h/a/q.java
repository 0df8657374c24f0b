// Stand-in for obfuscated b.h.a.q: only a holder of a.
package b.h.a;

public class q {
    // j is a no-op.
    public static class a {
        public static void j() {
        }
    }
}
