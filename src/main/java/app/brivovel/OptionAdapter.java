/*
 * Supplies the rows of a menu column in a RecyclerView: each MenuGroup in a MenuList becomes one
 * text row, sized from Dimens, whose look is chosen from static state shared through OsdMenu. When
 * OsdMenu.focusColumn is 1, the row at OsdMenu.groupIndex gets a drawable background and every row
 * gets color004b text. Otherwise no row gets a background, and the groupIndex row is set apart
 * only by color006b text. A tap hands the row position to the optional public listener.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.player.nxtv.R;

public class OptionAdapter extends RecyclerView.Adapter {

    /**
     * Assigned from outside after construction. While it is null, taps on rows do nothing.
     */
    public ItemClickListener listener;
    public Context context;
    public MenuList items;

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public OptionViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.id014e);
            // Text size and row height are set in pixels from Dimens once per holder, so holders
            // built before those values change keep their old sizes.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = Dimens.rowHeight;
            view.setLayoutParams(params);
        }
    }

    public OptionAdapter(Context cx, MenuList data) {
        this.context = cx;
        this.items = data;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout002b, parent, false);
        return new OptionAdapter.OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionAdapter.OptionViewHolder myViewHolder = (OptionAdapter.OptionViewHolder) holder;
        MenuGroup optionItem = items.get(position);
        myViewHolder.label.setText(optionItem.name);

        // OsdMenu state is read only at bind time, so after focusColumn or groupIndex changes the
        // adapter has to rebind its rows for the highlight to move.
        if (OsdMenu.focusColumn == 1) {
            myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            if (OsdMenu.groupIndex == position) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
            } else {
                holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (OsdMenu.groupIndex == position) {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
    }
}
