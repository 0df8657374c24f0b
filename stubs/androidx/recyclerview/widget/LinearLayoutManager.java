// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the vertical list's layout manager.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Ignores the context and lays out nothing; this RecyclerView stacks the rows.
     */
    public LinearLayoutManager(Context context) {
    }
}
