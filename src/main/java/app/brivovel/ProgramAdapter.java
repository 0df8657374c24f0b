/*
 * Lists the program entries of one schedule group in a RecyclerView and turns taps into calls on
 * BrivoVel.callback. BrivoVel.subIndex picks the group and decides how entries are treated. Below
 * 6 every entry is past and above 6 every entry is upcoming. At 6, the list's findCurrentIndex
 * splits entries into past, current and upcoming. Badge and color come from that split, then the
 * saved playback position, then the focus level, each step overriding the one before.
 * BrivoVel.callback must be a PlayerActivity.PopupCallback by the time a row is tapped.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.Channel;
import app.playlist.ChannelList;
import app.playlist.ProgramList;
import app.playlist.ProgramEntry;

import com.player.activity.PlayerActivity;
import com.player.nxtv.R;
import com.player.views.ScrollTextView;

import n.NPStringFog;

import setting.MySettings;

public class ProgramAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Its groups list holds ProgramLists, and BrivoVel.subIndex selects which one is shown.
     */
    public Channel schedule;

    public ProgramAdapter(Context context, Channel schedule) {
        this.context = context;
        this.schedule = schedule;
    }

    @Override
    public int getItemCount() {
        // A subIndex past the end of groups gives zero rows instead of an index error; binding
        // relies on this, since it indexes groups without checking.
        if ((schedule.groups.size()) > BrivoVel.subIndex) {
            return schedule.groups.get(BrivoVel.subIndex).size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout0026, parent, false);
        return new ProgramViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        ProgramList list = schedule.groups.get(BrivoVel.subIndex);
        ProgramEntry program = list.get(position);

        // Both texts are cleared for an untitled entry because the holder may be recycled from a
        // row that had text.
        if (!program.title.isEmpty()) {
            holder.title.setText(program.title + NPStringFog.decode(new byte[]{}, "", 9.56386884E08) + program.time);
            holder.detail.setText(program.detail);
        } else {
            holder.title.setText("");
            holder.detail.setText("");
        }

        // Final so the click lambda compares against the same current index that chose this row's
        // badge.
        final int current = list.findCurrentIndex();
        // With current index 4 at subIndex 6, rows 0 to 3 get the past badge, row 4 the
        // highlighted current badge, and rows 5 on the appointment badge.
        if (BrivoVel.subIndex == 6) {
            if (current == position) {
                holder.badge.setText(NPStringFog.decode(new byte[]{}, "", -7.7500864E08F));
                holder.badge.setBackgroundResource(R.drawable.draw0100);
                holder.badge.setVisibility(View.VISIBLE);
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                holder.detail.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else if (current > position) {
                bindPastBadge(holder, list.dirty);
            } else {
                bindAppointmentBadge(holder, position);
            }
        } else if (BrivoVel.subIndex < 6) {
            bindPastBadge(holder, list.dirty);
        } else {
            bindAppointmentBadge(holder, position);
        }

        // Runs after the badge choice and resets every badge background to draw0101. Only the row
        // whose sub and episode indices were saved by the last playback tap gets draw0100, and
        // only while the popup's group and item match ChannelList's category and channel indices.
        if (ChannelList.isEnabled) {
            holder.badge.setBackgroundResource(R.drawable.draw0101);
            if (BrivoVel.savedSubIndex == BrivoVel.subIndex && BrivoVel.savedEpisodeIndex == position
                    && BrivoVel.groupIndex == ChannelList.categoryIndex
                    && BrivoVel.itemIndex == ChannelList.channelIndex) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color0034));
                holder.detail.setTextColor(ContextCompat.getColor(context, R.color.color0034));
                holder.badge.setBackgroundResource(R.drawable.draw0100);
            }
        }

        // At focus level 3 the row at episodeIndex gets the focus background and a marquee on its
        // detail. Every other case resets ellipsize and background, because recycled holders keep
        // them.
        if (BrivoVel.focusLevel == 3) {
            if (BrivoVel.episodeIndex == position) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                holder.detail.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
                holder.detail.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                holder.detail.setEllipsize(TextUtils.TruncateAt.END);
                holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            holder.detail.setEllipsize(TextUtils.TruncateAt.END);
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // Current and later entries open the live channel or book an appointment; earlier ones play back.
        holder.itemView.setOnClickListener(view -> {
            // Entries after subIndex 6, and the current or later entries at 6, take the
            // live-or-book path; all others play back.
            if (BrivoVel.subIndex > 6 || (BrivoVel.subIndex == 6 && position >= current)) {
                if (BrivoVel.subIndex == 6 && position == current) {
                    ((PlayerActivity.PopupCallback) BrivoVel.callback)
                            .playLive(BrivoVel.groupIndex, BrivoVel.itemIndex);
                } else {
                    // Refreshes the previously stored appointment's row before booking so it drops
                    // the booked badge, and refreshes the tapped row after booking so it shows it.
                    notifyItemChanged(MySettings.get().getAppointment(4));
                    ((PlayerActivity.PopupCallback) BrivoVel.callback).bookProgram(BrivoVel.groupIndex,
                            BrivoVel.itemIndex, BrivoVel.subIndex, position);
                    notifyItemChanged(position);
                }
            } else {
                // The saved indices are updated before playback starts, so the highlight check
                // above marks this row on its next bind.
                BrivoVel.episodeIndex = position;
                BrivoVel.savedSubIndex = BrivoVel.subIndex;
                BrivoVel.savedEpisodeIndex = BrivoVel.episodeIndex;
                ((PlayerActivity.PopupCallback) BrivoVel.callback).playProgram(BrivoVel.groupIndex,
                        BrivoVel.itemIndex, BrivoVel.subIndex, position);
            }
        });
    }

    /**
     * Draws an upcoming entry with normal text colors and a visible draw0101 badge, whose text
     * depends on whether the stored appointment matches this row.
     */
    public final void bindAppointmentBadge(ProgramViewHolder holder, int position) {
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.color004b));
        holder.detail.setTextColor(ContextCompat.getColor(context, R.color.color004b));
        holder.badge.setVisibility(View.VISIBLE);
        holder.badge.setBackgroundResource(R.drawable.draw0101);

        // Appointment slots 1 to 4 are compared with group, item, sub and position; all four must
        // match for the row to count as booked.
        if (MySettings.get().getAppointment(1) == BrivoVel.groupIndex
                && MySettings.get().getAppointment(2) == BrivoVel.itemIndex
                && MySettings.get().getAppointment(3) == BrivoVel.subIndex
                && MySettings.get().getAppointment(4) == position) {
            MySettings.get().getAppointTs();
            long now = System.currentTimeMillis() / 1000L;
            holder.badge.setText(NPStringFog.decode(new byte[]{}, "",
                    false));
        } else {
            holder.badge.setText(NPStringFog.decode(new byte[]{}, "", false));
        }
    }

    /**
     * show comes from the list's dirty flag. When it is false the badge is hidden with GONE, which
     * also frees its space in the row.
     */
    public final void bindPastBadge(ProgramViewHolder holder, boolean show) {
        if (show) {
            holder.badge.setText(NPStringFog.decode(new byte[]{}, "", 5.60607489E08));
            holder.badge.setBackgroundResource(R.drawable.draw0101);
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.color004b));
        holder.detail.setTextColor(ContextCompat.getColor(context, R.color.color004b));
    }

    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ScrollTextView detail;
        public TextView badge;

        public ProgramViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.id0146);
            detail = v.findViewById(R.id.id0145);
            badge = v.findViewById(R.id.id014a);
            // Sizes are in pixels, scaled from Dimens.textSize: a value of 30 gives 21, 24 and 18
            // for title, detail and badge.
            title.setTextSize(0, Dimens.textSize * 7 / 10);
            detail.setTextSize(0, Dimens.textSize * 8 / 10);
            badge.setTextSize(0, Dimens.textSize * 3 / 5);
            // Uses the root view's layout params, which exist because the row was inflated against
            // the parent with attachToRoot false.
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = Dimens.programItemHeight;
            v.setLayoutParams(params);
        }
    }
}
