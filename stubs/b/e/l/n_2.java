// Stand-in for obfuscated b.e.l.n_2: opaque predicate only.
package b.e.l;

public class n_2 {
    public static int o() {
        return 0;
    }
}
