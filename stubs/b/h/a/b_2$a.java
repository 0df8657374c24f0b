// Stand-in for obfuscated b.h.a.b_2$a: opaque predicate only.
package b.h.a;

public class b_2$a {
    public static boolean a;
}
