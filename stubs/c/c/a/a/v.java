// Stand-in for obfuscated c.c.a.a.v: no-op only.
package c.c.a.a;

public class v {
    public static void n() {
    }
}
