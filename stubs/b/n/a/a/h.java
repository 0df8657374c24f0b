// Stand-in for obfuscated b.n.a.a.h: only a holder of e.
package b.n.a.a;

public class h {
    // Opaque predicate, reached through a null reference, hence static.
    public static class e {
        public static boolean ab() {
            return false;
        }
    }
}
