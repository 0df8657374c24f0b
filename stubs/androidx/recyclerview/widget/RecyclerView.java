// Stand-in for androidx.recyclerview.widget.RecyclerView: one vertical row per item, created by the adapter and kept; notify* rebinds.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A ScrollView that creates and binds a holder for every item at once, unlike androidx's
 * RecyclerView, which recycles holders and binds only those near the visible area.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;
    private int pendingPosition = -1;
    private boolean rebuilt;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // A ScrollView reports offsets, not drag states: each change is reported as settled (SCROLL_STATE_IDLE)
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, 0);
        }
    }

    // Like LinearLayoutManager: a fresh list puts the row at the top, a shown one scrolls just enough to show it
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (isLaidOut() && !isLayoutRequested()) {
            applyPendingScroll();
        }
    }

    public View findChildViewUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            View row = holder.itemView;
            if (x >= row.getLeft() && x < row.getRight()
                    && y + getScrollY() >= row.getTop() && y + getScrollY() < row.getBottom()) {
                return row;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyPendingScroll();
        rebuilt = false;
    }

    private void applyPendingScroll() {
        int position = pendingPosition;
        pendingPosition = -1;
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View row = holders.get(position).itemView;
        if (rebuilt || row.getTop() < getScrollY()) {
            scrollTo(0, row.getTop());
        } else if (row.getBottom() > getScrollY() + getHeight()) {
            scrollTo(0, row.getBottom() - getHeight());
        }
    }

    void rebuild() {
        rows.removeAllViews();
        holders.clear();
        // Every full rebuild, including one from notifyDataSetChanged, scrolls back to the top,
        // whereas androidx keeps the scroll position.
        scrollTo(0, 0);
        rebuilt = true;
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // The view type is always 0, because this Adapter has no getItemViewType, unlike
            // androidx's.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holders.add(holder);
            rows.addView(holder.itemView);
            bind(i);
        }
    }

    void rebind(int positionStart, int itemCount) {
        if (adapter.getItemCount() != holders.size()) {
            rebuild();
            return;
        }
        for (int i = Math.max(0, positionStart); i < positionStart + itemCount && i < holders.size(); i++) {
            bind(i);
        }
    }

    void remove(int positionStart, int itemCount) {
        for (int i = 0; i < itemCount && positionStart < holders.size(); i++) {
            rows.removeView(holders.remove(positionStart).itemView);
        }
        rebind(positionStart, holders.size() - positionStart);
    }

    private void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    public static class AdapterDataObservable extends android.database.Observable<RecyclerView> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).rebuild();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).rebind(positionStart, itemCount);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).remove(positionStart, itemCount);
            }
        }
    }

    public abstract static class Adapter {
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            observable.notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            observable.notifyItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            observable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    /**
     * Only onScrollStateChanged exists here; onScrolled, which androidx also calls, is never
     * called.
     */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }
    }
}
