// Stand-in for obfuscated b.h.a.e: opaque predicate only.
package b.h.a;

public class e {
    public static int o() {
        return 0;
    }
}
