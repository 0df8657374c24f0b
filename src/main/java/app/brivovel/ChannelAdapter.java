/*
 * Shows the channel groups of a ChannelList as a RecyclerView list and reports taps through a
 * replaceable listener. Each row's look comes from static state in BrivoVel. When focusLevel is 0
 * the row at groupIndex gets a highlight background; otherwise only its text color changes.
 * Binding reads that state only when a row is bound, so the adapter must be refreshed after
 * focusLevel or groupIndex change.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ChannelGroup;
import app.playlist.ChannelList;

import com.player.nxtv.R;

public class ChannelAdapter extends RecyclerView.Adapter {
    /**
     * Read when the tap happens, not at bind time, so it may be assigned or replaced after rows
     * are bound; a null value makes taps do nothing.
     */
    public ItemClickListener listener;
    public Context context;
    /**
     * Each element is cast to ChannelGroup when bound, so every entry must be one.
     */
    public ChannelList channels;

    public ChannelAdapter(Context context, ChannelList channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout0028, parent, false);
        return new ChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        holder.nameText.setText(((ChannelGroup) channels.get(position)).name);

        // Every branch sets both text color and background, because a recycled holder still
        // carries the styling of the row it showed before.
        if (BrivoVel.focusLevel == 0) {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            if (position == BrivoVel.groupIndex) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
            } else {
                holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // Outside focus level 0 no row gets a background, and the selected group is marked
            // only by its text color.
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (position == BrivoVel.groupIndex) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        }

        holder.itemView.setOnClickListener(view -> {
            ItemClickListener current = listener;
            if (current != null) {
                current.onItemClick(position);
            }
        });
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ChannelViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.id013b);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so Dimens.textSize is taken as raw pixels.
            nameText.setTextSize(0, Dimens.textSize);
            // Height is set on the text view's own layout params rather than on the row root,
            // unlike the other two adapters here.
            ViewGroup.LayoutParams params = nameText.getLayoutParams();
            params.height = Dimens.itemHeight;
            nameText.setLayoutParams(params);
        }
    }
}
