// Stand-in for androidx StaggeredGridLayoutManager: only a holder of the obfuscated helper d_2.
package androidx.recyclerview.widget;

/**
 * Not a LayoutManager in this stub; androidx's class extends RecyclerView.LayoutManager.
 */
public class StaggeredGridLayoutManager {
    // e and p are opaque predicates.
    public static class d_2 {
        public static boolean e;

        public static boolean p() {
            return false;
        }
    }
}
