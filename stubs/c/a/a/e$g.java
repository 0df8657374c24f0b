// Stand-in for obfuscated c.a.a.e$g: opaque predicate only.
package c.a.a;

public class e$g {
    public static int b_4;
}
