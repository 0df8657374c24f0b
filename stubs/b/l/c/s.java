// Stand-in for b.l.c.s, the obfuscated androidx RecyclerView: its names mapped onto the one list in androidx.recyclerview.widget.RecyclerView.
package b.l.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class s extends RecyclerView {
    private final ArrayList<q> scrollListeners = new ArrayList<>();

    public s(Context context) {
        this(context, null);
    }

    public s(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new o());
    }

    @Override
    public o getLayoutManager() {
        return (o) super.getLayoutManager();
    }

    // addOnScrollListener
    public void a(q listener) {
        scrollListeners.add(listener);
    }

    // scrolls the list to a position
    public void d(int position) {
        scrollToPosition(position);
    }

    // A ScrollView reports offsets, not drag states: each change is reported as settled (SCROLL_STATE_IDLE)
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (q listener : new ArrayList<>(scrollListeners)) {
            listener.a(this, 0);
        }
    }

    // the layout manager: g(int) scrolls to a position
    public static class o extends RecyclerView.LayoutManager {
        public void g(int position) {
            scrollToPosition(position);
        }
    }

    // Adapter: a() = getItemCount, a(ViewGroup, int) = onCreateViewHolder, a(z, int) = onBindViewHolder
    public abstract static class e extends RecyclerView.Adapter {
        public abstract int a();

        public abstract z a(ViewGroup parent, int viewType);

        public abstract void a(z holder, int position);

        @Override
        public final int getItemCount() {
            return a();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return a(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            a((z) holder, position);
        }
    }

    // ViewHolder: a_3 = itemView, c() = getLayoutPosition
    public abstract static class z extends RecyclerView.ViewHolder {
        public final View a_3;

        public z(View itemView) {
            super(itemView);
            a_3 = itemView;
        }

        public final int c() {
            return getLayoutPosition();
        }
    }

    // OnScrollListener: a(s, int) = onScrollStateChanged
    public abstract static class q {
        public void a(s recyclerView, int newState) {
        }
    }

    // Inlined helper used only inside LoginActivity's state machine; does nothing
    public static class l {
        public static void ad() {
        }
    }
}
