// Stand-in for obfuscated c.c.a.a.q0.a: opaque predicate only.
package c.c.a.a.q0;

public class a {
    public static boolean c;
}
