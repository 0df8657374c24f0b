// Stand-in for obfuscated c.e.a.g: no-op only.
package c.e.a;

public class g {
    public static void c() {
    }
}
