// Stand-in for obfuscated b.b.k.k: only a holder of i.
package b.b.k;

public class k {
    // ak and x_2 are opaque predicates.
    public static class i {
        public static boolean x_2;

        public static int ak() {
            return 0;
        }
    }
}
