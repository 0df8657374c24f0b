// Stand-in for obfuscated b.i.a.a.d_2: opaque predicate only.
package b.i.a.a;

public class d_2 {
    public static int d;
}
