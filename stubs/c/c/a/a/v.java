// Stand-in for obfuscated c.c.a.a.v: h = StringBuilder.append; n is a no-op.
package c.c.a.a;

public class v {
    public static void h(StringBuilder builder, String s) {
        builder.append(s);
    }

    public static void n() {
    }
}
