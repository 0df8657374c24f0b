// Stand-in for obfuscated c.f.a.a: opaque predicate and no-op only.
package c.f.a;

public class a {
    public static int a;

    public static void g() {
    }
}
