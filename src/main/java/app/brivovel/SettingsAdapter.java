/*
 * Lists the entries of one MenuGroup as text rows and marks the entry or entries that match the
 * stored settings. onBindViewHolder picks a branch by comparing the group name with strings
 * returned by NPStringFog.decode. Each branch checks a value from MySettings.get(),
 * ChannelList.selectedIndex or OsdMenu.menuLabels. A matching row has its raw label wrapped in a
 * decoded prefix and suffix and is colored color006b; other rows get color004b. One branch instead
 * greys out hidden categories and strikes them through. The OsdMenu focus state then sets the row
 * background, and taps report the position to the optional listener.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ChannelList;

import com.player.nxtv.R;

import n.NPStringFog;

import setting.MySettings;

public class SettingsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The group supplies both the row texts (items) and the name that selects the marking rule in
     * onBindViewHolder. Replacing it needs a rebind before the list changes.
     */
    public MenuGroup group;
    /**
     * Assigned from outside. While it is null, clicks are ignored.
     */
    public ItemClickListener listener;

    public static class SettingsViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SettingsViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.id014f);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Height and text size come from Dimens in pixels and are applied only when a holder
            // is created, so holders that are recycled keep those values.
            params.height = Dimens.rowHeight;
            view.setLayoutParams(params);
        }
    }

    public SettingsAdapter(Context cx, MenuGroup gp) {
        this.context = cx;
        this.group = gp;
    }

    @Override
    public int getItemCount() {
        // The row count follows group.items directly, so changing that list needs a notify call on
        // the adapter before the list updates.
        return group.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.app_name, parent, false);
        return new SettingsAdapter.SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsViewHolder myViewHolder = (SettingsViewHolder) holder;
        // The raw item text is kept separately. Every comparison below uses it rather than the
        // text on screen, so the added prefix and suffix never affect matching.
        String SettingListLabel = group.items.get(position);
        myViewHolder.label.setText(SettingListLabel);

        // The entry matching the current value of this group gets marked and highlighted
        String type = group.name;
        // The branches form one chain, and only the first group name that matches is handled. If
        // the name matches no branch, the text stays plain and only the focus step below changes
        // colors.
        if (type.equals(NPStringFog.decode(new byte[]{}, "", false, true))) {
            // Index-based rule: the row whose position equals ChannelList.selectedIndex is marked.
            // For example, with selectedIndex 2 only the third row is wrapped and colored
            // color006b.
            if (position == ChannelList.selectedIndex) {
                // The marked text is built from the raw label on each bind, so rebinding a
                // recycled view never stacks a second prefix or suffix.
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", true))) {
            // Toggle group: each row's raw text is compared with a decoded label in order, and the
            // first label that matches picks which MySettings boolean decides the mark. Several
            // rows can therefore be marked at once. A row whose text matches none of the labels
            // gets plain text and no color change.
            if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -18497))) {
                if (MySettings.get().isShowTime()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", false))) {
                if (MySettings.get().isShowNetSpeed()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", false))) {
                if (MySettings.get().isEyeProtectMode()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -42874390L))) {
                if (MySettings.get().isEpg()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", true))) {
                if (MySettings.get().isChannelNumHide()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", 27094))) {
                if (MySettings.get().isShiJiListStyle()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", false))) {
                if (MySettings.get().isShowEpgList()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -1.3608626E07))) {
                if (MySettings.get().isShowback()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", -3.4226157E08F))) {
            // Index-based: the value of getScreenScale is compared with the row position, so it
            // must follow the order of group.items. For example, a stored 1 marks the second
            // entry.
            if (position == MySettings.get().getScreenScale()) {
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", true, true))) {
            // The stored menu label is turned into a position through OsdMenu.menuLabels. If that
            // list does not contain it, indexOf returns -1 and no row is marked.
            if (OsdMenu.menuLabels.indexOf(MySettings.get().getMenuLabel()) == position) {
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", false))) {
            // A second toggle group that works like the one above, with its own set of labels and
            // MySettings flags.
            if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -1.732381E08F))) {
                if (MySettings.get().isQuickExitStyle()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -1.9407823E09F))) {
                if (MySettings.get().isUseP2P()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -5995))) {
                if (MySettings.get().isUseWebDiy()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -2.111017475E09))) {
                if (MySettings.get().isRememberPlay()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -279676877L))) {
                if (MySettings.get().isRememberURLIndex()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", 1455))) {
                if (MySettings.get().isSwitchChannelInAll()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", 1.451182039E09))) {
                if (MySettings.get().isReverseSwitchStyle()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", -2.753061E08F))) {
                if (MySettings.get().isStartAtPowerOn()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            } else if (SettingListLabel.equals(NPStringFog.decode(new byte[]{}, "", false))) {
                if (MySettings.get().isShowSeekBack()) {
                    myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", 28569))) {
            // The value of getTimeOut is compared with the row position, so it is used here as an
            // index into this group's entries.
            if (position == MySettings.get().getTimeOut()) {
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", -1.8312868E09F))) {
            // The value of getMediaCodec is matched against the row position in the same way, so
            // entry order must match the stored numbering.
            if (position == MySettings.get().getMediaCodec()) {
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", false))) {
            // The same index rule, using the stored channel list style.
            if (position == MySettings.get().getChannelListStyle()) {
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", -1.9319084E09F))) {
            // Hidden categories are greyed out and struck through
            if (MySettings.get().isCategoryHide(SettingListLabel)) {
                // This group uses fixed gray and white instead of the color resources and adds no
                // prefix or suffix.
                myViewHolder.label.setTextColor(Color.GRAY);
                // setFlags replaces the paint's whole flag set with just the strike-through flag,
                // which is why anti-aliasing is switched back on after the branch.
                myViewHolder.label.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                myViewHolder.label.setTextColor(Color.WHITE);
                // Only the strike-through bit is cleared, because a recycled view may still carry
                // it from a hidden category it showed earlier.
                myViewHolder.label.getPaint().setFlags(myViewHolder.label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // This runs after both branches because setFlags on the hidden path may have removed
            // the anti-alias flag.
            myViewHolder.label.getPaint().setAntiAlias(true);
        } else if (type.equals(NPStringFog.decode(new byte[]{}, "", true, false))) {
            // Matching is by substring: a row is marked when its text contains the stored province
            // string, which can mark more than one row.
            if (SettingListLabel.contains(MySettings.get().getProvince())) {
                myViewHolder.label.setText(NPStringFog.decode(new byte[]{}, "", true, true) + SettingListLabel + NPStringFog.decode(new byte[]{}, "", 8.653137E08F));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            }
        }


        // This runs after the group-specific styling so that focus overrides it. With focusColumn
        // 0, the row at OsdMenu.itemIndex gets draw0063 and its text color is forced back to
        // color004b, even if it was the marked entry; the marked text itself stays.
        if (OsdMenu.focusColumn == 0) {
            if (OsdMenu.itemIndex == position) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
                myViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            } else {
                holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // When another column has focus, no row here gets a background, but marked entries
            // keep their color006b text.
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // The position is captured when the row is bound, while the listener field is read when
        // the click happens.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }
}
