/*
 * A RecyclerView that stacks its rows with a LinearLayoutManager and reports taps to an
 * ItemListener by watching touches before its children see them. On each ACTION_UP it finds the
 * child row under the touch point and passes that row and its adapter position to the listener.
 * The event then goes on to RecyclerView's own handling unchanged.
 */
package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// The app's list view: the RecyclerView, plus a listener told which row a tap lands on
public class RVListView extends RecyclerView {

    public interface ItemListener {
        void onItemClick(View itemView, int position);
    }

    private ItemListener itemListener;

    public RVListView(Context context) {
        this(context, null);
    }

    public RVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so the list can lay out rows as soon as an adapter is attached.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    public void scrollToItem(int position) {
        scrollToPosition(position);
    }

    // A tap (a touch that did not turn into a scroll) reaches here before the row's own click
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && itemListener != null) {
            View row = findChildViewUnder(event.getX(), event.getY());
            if (row != null) {
                // getChildAdapterPosition yields RecyclerView.NO_POSITION (-1) for a row that is
                // not bound to the adapter, so the listener can receive -1.
                itemListener.onItemClick(row, getChildAdapterPosition(row));
            }
        }
        // The return value is left to RecyclerView, so a drag still becomes a scroll and the row
        // still receives its own click.
        return super.onInterceptTouchEvent(event);
    }
}
