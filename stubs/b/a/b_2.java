// Stand-in for obfuscated b.a.b_2: opaque predicate only.
package b.a;

public class b_2 {
    public static int p() {
        return 0;
    }
}
