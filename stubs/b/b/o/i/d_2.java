// Stand-in for obfuscated b.b.o.i.d_2: only a holder of d_3.
package b.b.o.i;

public class d_2 {
    // Opaque predicates; f's real test on the stored value is not known, so it answers false.
    public static class d_3 {
        public static int d;

        public static boolean f(String value) {
            return false;
        }

        public static int g() {
            return 0;
        }
    }
}
