// Stand-in for obfuscated b.e.l.n_2: k = Math.max; o is an opaque predicate.
package b.e.l;

public class n_2 {
    public static long k(long a, long b) {
        return Math.max(a, b);
    }

    public static int o() {
        return 0;
    }
}
