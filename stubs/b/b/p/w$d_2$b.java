// Stand-in for obfuscated b.b.p.w$d_2$b: opaque predicate only.
package b.b.p;

public class w$d_2$b {
    public static int a;
}
