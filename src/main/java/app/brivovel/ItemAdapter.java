/*
 * Lists the channels of one ChannelGroup and delegates clicks, long presses, focus and keys to
 * listeners that the hosting panel plugs in; any listener left null is ignored. Row colours and
 * backgrounds are derived from BrivoVel's static focusLevel and itemIndex at bind time. A focus
 * change rebinds its own row so the look follows focus. Every bound row is remembered by position
 * so that focusItem can move focus to it.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ChannelGroup;

import com.player.nxtv.R;

// The channels of one group (BrivoVel's channel column, ChannelPanel's list)
public class ItemAdapter extends RecyclerView.Adapter {

    public interface RowListener {
        void onRow(View view, int position);
    }

    public interface RowKeyListener {
        boolean onKey(View view, int keyCode, KeyEvent event, int position);
    }

    // Long press on a row: toggle the favourite
    public ItemClickListener listener;
    public RowListener clickListener;
    public RowListener focusListener;
    public RowKeyListener keyListener;
    public Context context;
    public ChannelGroup group;
    /**
     * Maps each position to the view last bound for it. Positions never bound have no entry, so
     * focusItem does nothing for them.
     */
    private final SparseArray<View> rows = new SparseArray<>();

    public ItemAdapter(Context context, ChannelGroup group) {
        this.context = context;
        this.group = group;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the group, so changes to the list show only after the
        // adapter is notified.
        return group.channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout0028, parent, false);
        return new ChannelAdapter.ChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChannelAdapter.ChannelViewHolder holder = (ChannelAdapter.ChannelViewHolder) viewHolder;
        View row = holder.itemView;
        rows.put(position, row);
        holder.nameText.setText(group.channels.get(position).title);

        boolean columnFocused = BrivoVel.focusLevel == 1;
        boolean selected = position == BrivoVel.itemIndex;
        // The selected row gets color006b only while another column has focus, which keeps the
        // choice visible. Every other case uses color004b.
        holder.nameText.setTextColor(ContextCompat.getColor(context,
                !columnFocused && selected ? R.color.color006b : R.color.color004b));
        // Marks either the row that holds real focus or the selected row while the channel column
        // is the focused level. All other rows get a transparent background, so a recycled view
        // keeps no old highlight.
        if (row.hasFocus() || columnFocused && selected) {
            row.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
        } else {
            row.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        row.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onRow(view, position);
            }
        });
        // Returning false when no long-press listener is set leaves the event unconsumed, so
        // normal click handling still runs.
        row.setOnLongClickListener(view -> {
            if (listener == null) {
                return false;
            }
            listener.onItemClick(position);
            return true;
        });
        row.setOnFocusChangeListener((view, hasFocus) -> {
            // Rebinding on every focus change, gained or lost, recomputes the background above,
            // because hasFocus() is read only during binding.
            notifyItemChanged(position);
            if (hasFocus && focusListener != null) {
                focusListener.onRow(view, position);
            }
        });
        // The key is reported as unhandled whenever no key listener is set or the listener
        // declines it.
        row.setOnKeyListener((view, keyCode, event) ->
                keyListener != null && keyListener.onKey(view, keyCode, event, position));
    }

    public void focusItem(int position) {
        View row = rows.get(position);
        if (row != null) {
            row.requestFocus();
        }
    }
}
