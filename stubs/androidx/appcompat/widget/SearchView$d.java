// Stand-in for obfuscated androidx.appcompat.widget.SearchView$d: opaque predicates only.
package androidx.appcompat.widget;

public class SearchView$d {
    public static boolean a_3;

    public static boolean o() {
        return false;
    }
}
