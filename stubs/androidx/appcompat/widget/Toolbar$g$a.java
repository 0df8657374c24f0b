// Stand-in for obfuscated androidx.appcompat.widget.Toolbar$g$a: opaque predicate only.
package androidx.appcompat.widget;

public class Toolbar$g$a {
    public static boolean a;
}
