// Stand-in for obfuscated androidx.appcompat.widget.ActionBarOverlayLayout$b: opaque-predicate field only.
package androidx.appcompat.widget;

public class ActionBarOverlayLayout$b {
    public static boolean a;
}
