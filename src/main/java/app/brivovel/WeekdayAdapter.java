/*
 * Shows nine day labels: six taken from a seven-entry weekday table relative to today's Calendar
 * day, then three fixed labels. Taps are reported through a replaceable listener. A row's position
 * is compared with BrivoVel.subIndex, the index ProgramAdapter also uses to pick a schedule group,
 * so position 6 here is the first fixed label. At focusLevel 2 the selected row gets the focus
 * background; otherwise only its text color marks it. Labels are computed once in the constructor,
 * so they do not advance if the day changes while the adapter lives.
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

import com.player.nxtv.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import n.NPStringFog;

public class WeekdayAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> days;
    public ItemClickListener listener;

    /**
     * Adds no members, so any ItemClickListener can be assigned to listener.
     */
    public interface OnItemClickListener extends ItemClickListener {
    }

    public WeekdayAdapter(Context context) {
        this.context = context;
        days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so today - 1 is today's slot in the
        // zero-based table below.
        int today = cal.get(Calendar.DAY_OF_WEEK);

        String[] weekdays = {
                NPStringFog.decode(new byte[]{}, "", 7285),
                NPStringFog.decode(new byte[]{}, "", 1.962256991E09),
                NPStringFog.decode(new byte[]{}, "", -1.701154097E09),
                NPStringFog.decode(new byte[]{}, "", 3.0033347E08F),
                NPStringFog.decode(new byte[]{}, "", -1.182731E09F),
                NPStringFog.decode(new byte[]{}, "", 1526301040L),
                NPStringFog.decode(new byte[]{}, "", false, false)
        };
        // Starting at i = 1 skips today's slot, and % 7 wraps the index; with today = 3 the
        // indices are 3, 4, 5, 6, 0, 1.
        for (int i = 1; i < 7; i++) {
            days.add(weekdays[(today - 1 + i) % 7]);
        }
        // These three labels always follow the six weekdays, at positions 6, 7 and 8.
        days.add(NPStringFog.decode(new byte[]{}, "", false, false));
        days.add(NPStringFog.decode(new byte[]{}, "", true));
        days.add(NPStringFog.decode(new byte[]{}, "", true, false));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout0027, parent, false);
        return new WeekdayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WeekdayViewHolder holder = (WeekdayViewHolder) viewHolder;
        holder.dayText.setText(days.get(position));

        // Both branches set text color and background, because a recycled holder keeps the
        // previous row's styling.
        if (BrivoVel.focusLevel == 2) {
            if (BrivoVel.subIndex == position) {
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
            } else {
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // Outside focus level 2 the background is always cleared, and only the selected day's
            // text color differs.
            if (BrivoVel.subIndex == position) {
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // The listener is read when the tap happens, so a null listener simply ignores it.
        holder.itemView.setOnClickListener(view -> {
            ItemClickListener current = listener;
            if (current != null) {
                current.onItemClick(position);
            }
        });
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class WeekdayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public WeekdayViewHolder(View v) {
            super(v);
            dayText = v.findViewById(R.id.id015c);
            // Size unit 0 means pixels, matching the other adapters' rows.
            dayText.setTextSize(0, Dimens.textSize);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = Dimens.itemHeight;
            v.setLayoutParams(params);
        }
    }
}
