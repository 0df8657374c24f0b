// Stand-in for obfuscated c.a.a.w.k.l: opaque predicate only.
package c.a.a.w.k;

public class l {
    public static boolean p() {
        return false;
    }
}
