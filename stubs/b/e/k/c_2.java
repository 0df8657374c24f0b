// Stand-in for obfuscated b.e.k.c_2: opaque predicate only.
package b.e.k;

public class c_2 {
    public static int o() {
        return 0;
    }
}
