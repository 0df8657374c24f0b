/*
 * Shows a channel browser in a popup window over the player, with four columns: groups, channels,
 * a sub list, and the episodes of the chosen sub entry. The selected indices live in static
 * fields, so every instance sees the same selection and it is kept between showings. D-pad
 * key-downs move the index of the focused column or change the focused column. The matching
 * key-ups reload whichever column depends on the change, through refreshItems and refreshDetail.
 * ENTER or CENTER starts a 100 ms ticker: holding the key toggles a favourite, while a short press
 * plays live, plays from archive or schedules through the static callback. setupLists copies the
 * selection from ChannelList on construction and after every dismissal, and the window closes
 * itself after 10 seconds without a key press.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.Utils;

import app.lookup.NetUtils;
import app.playlist.Channel;
import app.playlist.ChannelGroup;
import app.playlist.ChannelList;
import app.playlist.ProgramList;

import com.player.activity.PlayerActivity;
import com.player.nxtv.R;
import com.player.views.RVListView;

import java.util.ArrayList;

import n.NPStringFog;

import setting.MySettings;

public class BrivoVel {

    /**
     * Group list shown in the first column; toggleFavorite treats the group at index 0 as the
     * favourites group and adds channels to it or removes them from it.
     */
    public ChannelList channelList;
    public ChannelGroup currentGroup;
    /**
     * Program list for the selected channel and sub index, set by setupLists and refreshDetail;
     * refreshDetail also updates its dirty flag.
     */
    public ProgramList currentItem;

    public PopupWindow popupWindow;
    public View contentView;
    public WeekdayAdapter subAdapter;
    public View detailPanel;
    public View popupView;
    public RVListView groupList;
    public RVListView itemList;
    public LinearLayout rightPanel;
    public LinearLayout leftPanel;
    public TextView groupLabel;
    public TextView itemLabel;
    public TextView subLabel;
    public TextView episodeLabel;
    public RVListView subList;
    public ImageView leftArrow;
    public Context context;
    public RVListView episodeList;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this object; it runs both the auto-dismiss and the press ticks.
     */
    public Handler handler = new Handler();

    public Runnable dismissRunnable;
    /**
     * True from the first ENTER/CENTER key-down until that key is released; tickRunnable reads it
     * to tell a short press from a hold.
     */
    public boolean keyRepeating;
    /**
     * Milliseconds since the press, counted in 100 ms steps by tickRunnable and set back to 0
     * whenever it stops.
     */
    public int tickCount;
    public Runnable tickRunnable;
    public ChannelAdapter groupAdapter;
    public ItemAdapter itemAdapter;

    /**
     * These indices are static, so they are shared by all instances and survive a dismissal;
     * setupLists overwrites them from ChannelList.
     */
    public static int groupIndex = 1;
    public static int itemIndex = 0;
    // Focused column: 0 groups, 1 channels, 2 sub list, 3 episodes
    public static int focusLevel = 1;

    /**
     * Sub index 6 is the entry whose position is found with findCurrentIndex; entries 0 to 5 are
     * played from archive, 7 and 8 are scheduled, and the up/down keys keep the index within 0 to
     * 8.
     */
    public static int subIndex = 6;
    public static int episodeIndex = 0;
    public boolean initialFocus = true;

    /**
     * Episode last sent to playArchive; refreshDetail reuses it when ChannelList.isEnabled is set
     * and the same sub index is selected again.
     */
    public static int savedEpisodeIndex = 0;

    /**
     * Sub index last sent to playArchive, restored by setupLists and by a key-up on the playing
     * channel.
     */
    public static int savedSubIndex = 6;

    /**
     * tickRunnable and the dismiss listener cast this to PlayerActivity.PopupCallback, so anything
     * stored here must be of that type.
     */
    public static PlayerCallback callback;

    public TextView emptyText;
    public ProgramAdapter episodeAdapter;


    public interface PlayerCallback {

    }

    /**
     * Casts the argument to PlayerActivity; any other type throws ClassCastException.
     */
    public static void finishActivity(Object context) {
        ((PlayerActivity) context).finishPlayer();
    }



    /**
     * The key handler calls this without a null check whenever the channel selection changes, so
     * it must be set before the up, down, left or right keys are used in the channel or sub
     * column.
     */
    public interface SelectionListener {
        void onItemSelected(int groupIndex, int itemIndex);
    }

    public SelectionListener selectionListener;
    public ImageView rightArrow;
    public View backButton;


    /**
     * Each call moves the auto-dismiss 10 seconds into the future. The first call creates the
     * runnable, and later calls remove the pending one first, so at most one dismissal is ever
     * queued.
     */
    public final void resetDismissTimer() {
        if (this.dismissRunnable == null) {
            this.dismissRunnable = new Runnable() {
                public final void run() {
                    popupWindow.dismiss();
                }
            };
        } else {
            this.handler.removeCallbacks(this.dismissRunnable);
        }
        this.handler.postDelayed(this.dismissRunnable, 10000);
    }

    /**
     * Works only when the selected group has an empty description. Groups with a description show
     * a single placeholder row (see refreshItems), so positions would not match their channels. It
     * updates the favourites group at index 0 and MySettings together, shows a toast of the
     * channel id plus a message, and flips channel.favored.
     */
    public final void toggleFavorite(int position) {
        StringBuilder sb;
        String str;
        ChannelGroup group = this.channelList.get(this.groupIndex);
        if ("".equals(group.description)) {
            Channel channel = group.channels.get(position);
            if (MySettings.get().isChannelFavored(channel)) {
                this.channelList.get(0).channels.remove(channel);
                MySettings.get().setFavoredChannel(channel, false);
                sb = new StringBuilder();
                sb.append(channel.id);
                str = NPStringFog.decode(new byte[]{}, "", -398957163L);
            } else {
                this.channelList.get(0).channels.add(channel);
                MySettings.get().setFavoredChannel(channel, true);
                sb = new StringBuilder();
                sb.append(channel.id);
                str = NPStringFog.decode(new byte[]{}, "", -1395705726L);
            }
            Utils.toast(sb.append(str).toString());
            channel.favored = !channel.favored;
            // Identity check: when browsing the favourites group itself, an unfavoured channel has
            // just been removed from the list this adapter shows, so its row is reported as
            // removed; in any other group the row stays and is only redrawn.
            if (group == this.channelList.get(0) && !channel.favored) {
                this.itemAdapter.notifyItemRangeRemoved(position, 1);
            } else {
                this.itemAdapter.notifyItemRangeChanged(position, 1);
            }
        }
    }



    /**
     * Returns to the column view: the group list and left panel become visible and the detail and
     * right panels are hidden.
     */
    public void showChannelPanels() {
        this.leftPanel.setVisibility(View.VISIBLE);
        this.groupList.setVisibility(View.VISIBLE);
        this.detailPanel.setVisibility(View.GONE);
        this.rightPanel.setVisibility(View.GONE);
    }

    /**
     * Fills the episode column for the selected channel and sub index, with three outcomes. If no
     * channel is selected or an index is out of range, a message goes into emptyText. If the
     * channel has fewer than seven program lists, a different message is shown. Otherwise a fresh
     * ProgramAdapter is shown, scrolled to the chosen episode.
     */
    public void refreshDetail() {
        int idx = itemIndex;

        // refreshItems sets itemIndex to -1 when the shown group is not the one playing, which
        // lands here.
        if (idx < 0) {

            episodeList.setVisibility(View.GONE);
            emptyText.setText(NPStringFog.decode(new byte[]{}, "", true));
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Dimens.textSize);
            emptyText.setVisibility(View.VISIBLE);

        } else if (groupIndex < channelList.size() &&
                idx < channelList.get(groupIndex).channels.size() &&
                channelList.get(groupIndex).channels.get(idx).groups.size() > subIndex) {

            // Only reached after the bounds check above, so groups.get(subIndex) is in range here.
            this.currentItem = ((ChannelGroup) this.channelList.get(this.groupIndex)).channels.
                    get(this.itemIndex).groups.get(this.subIndex);
            String url = ((ChannelGroup) this.channelList.get(this.groupIndex)).channels.
                    get(this.itemIndex).urls.get(0);


            // The dirty flag follows whether ChannelList.playingUrl matches
            // NetUtils.matchesBlockedKeyword.
            if(NetUtils.matchesBlockedKeyword(ChannelList.playingUrl)) {
                currentItem.dirty = true;
            } else {
                currentItem.dirty = false;
            }

            int size = channelList.get(groupIndex).channels.get(idx).groups.size();

            // Seven lists are the minimum for showing episodes. For example, a channel with 5
            // lists and subIndex 3 passes the range check above but still gets the message here.
            if (size < 7) {
                episodeList.setVisibility(View.GONE);

                emptyText.setText(NPStringFog.decode(new byte[]{}, "", false));
                emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Dimens.textSize);
                emptyText.setVisibility(View.VISIBLE);

            } else {
                if(episodeList.getVisibility() != View.VISIBLE) {
                    episodeList.setVisibility(View.VISIBLE);
                }

                emptyText.setVisibility(View.GONE);


                // Redraws the sub column so its highlight follows a subIndex changed by a key or a
                // click.
                subAdapter.notifyDataSetChanged();

                Channel currentItem = this.channelList.get(this.groupIndex).channels.get(this.itemIndex);

                // A new adapter on every call, so episodeAdapter always belongs to the channel now
                // shown; the key handler and tickRunnable notify this field.
                episodeAdapter = new ProgramAdapter(context, currentItem);
                episodeList.setAdapter(episodeAdapter);

                // For sub 6, the saved episode is reused only if archive play is enabled and 6 was
                // the last sub played; otherwise the current index of that list is used. Other
                // subs reuse the saved episode under the same condition, or else start at 0. For
                // example, with saved sub 3, saved episode 12 and isEnabled set, sub 3 gives 12
                // and sub 4 gives 0.
                if (subIndex == 6) {
                    episodeIndex = ChannelList.isEnabled && subIndex
                            == savedSubIndex ? savedEpisodeIndex :
                            currentItem.groups.get(subIndex).findCurrentIndex();
                } else if (ChannelList.isEnabled && subIndex == savedSubIndex) {
                    episodeIndex = savedEpisodeIndex;
                } else {
                    episodeIndex = 0;
                }


                // Puts the selected episode near the middle of the visible rows. With 9 visible
                // rows and episode 20, the list scrolls to 16; early episodes clamp the scroll to
                // 0.
                int max = Math.max(0, episodeIndex - Dimens.visibleItemCount / 2);
                episodeList.getLayoutManager().scrollToPosition(max);
            }

        } else {

            // Any index out of range ends here with a third message instead of episodes.
            ProgramList currentItem = new ProgramList();
            episodeList.setVisibility(View.GONE);
            emptyText.setText(NPStringFog.decode(new byte[]{}, "", -8.45496918E8));
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Dimens.textSize);
            emptyText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the channel column for groupIndex. A channel stays selected only when this is the
     * group now playing (ChannelList.categoryIndex); otherwise itemIndex becomes -1 and no row is
     * selected. A group with a non-empty description is replaced by a one-row placeholder group
     * that has a fixed id and title.
     */
    public void refreshItems() {
        this.itemIndex = this.groupIndex == ChannelList.categoryIndex ? ChannelList.channelIndex : -1;
        this.currentGroup = this.channelList.get(this.groupIndex);

        if (!this.currentGroup.description.isEmpty()) {
            ChannelGroup tempGroup = new ChannelGroup();
            Channel renewItem = new Channel();
            renewItem.id = NPStringFog.decode(new byte[]{}, "", 16261);
            renewItem.title = NPStringFog.decode(new byte[]{}, "", 1.797967E9f);
            tempGroup.channels.add(renewItem);
            this.itemAdapter = new ItemAdapter(this.context, tempGroup);
        } else {
            this.itemAdapter = new ItemAdapter(this.context, this.currentGroup);
        }

        this.itemList.setAdapter(this.itemAdapter);

        // Leaves four rows above the selection: itemIndex 10 scrolls to 6, and -1 or 0 to 3 scroll
        // to 0.
        int max = Math.max(0, this.itemIndex - 4);
        this.itemList.getLayoutManager().scrollToPosition(max);

        // Gives the new adapter a favourite-toggling listener. When called from setupLists it is
        // replaced right after by one that also restarts the dismiss timer; calls from other
        // places keep this one.
        this.itemAdapter.listener = position -> toggleFavorite(position);

    }

    /**
     * The window is null until the first showPopup, which counts as not showing.
     */
    public boolean isPopupShowing() {
        PopupWindow popupWindow2 = this.popupWindow;
        return popupWindow2 != null && popupWindow2.isShowing();
    }



    /**
     * Inflates both layouts, finds the views, sizes the columns and builds the sub adapter. It
     * then calls setupLists, which needs the lists already found, and installs the press ticker
     * and the key listener. The item listeners of the lists come last.
     */
    public BrivoVel(Context context, ChannelList list) {
        this.channelList = list;
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        this.popupView = from.inflate(R.layout.layout001d, null);
        View inflate = from.inflate(R.layout.layout001f, null);
        this.contentView = inflate;
        this.groupList = inflate.findViewById(R.id.id00ca);
        this.itemList = this.contentView.findViewById(R.id.id00cb);
        this.subList = this.contentView.findViewById(R.id.id00c9);
        this.episodeList = this.contentView.findViewById(R.id.id00c8);
        this.backButton = this.contentView.findViewById(R.id.id00b9);
        this.detailPanel = this.contentView.findViewById(R.id.id00bb);
        this.groupLabel = this.contentView.findViewById(R.id.id0156);
        this.itemLabel = this.contentView.findViewById(R.id.id0157);
        this.subLabel = this.contentView.findViewById(R.id.id0150);
        this.episodeLabel = this.contentView.findViewById(R.id.id0151);
        this.emptyText = this.contentView.findViewById(R.id.id0148);
        this.leftArrow = this.contentView.findViewById(R.id.id00a4);
        this.rightArrow = this.contentView.findViewById(R.id.id0166);
        this.leftPanel = this.contentView.findViewById(R.id.id00c4);
        this.rightPanel = this.contentView.findViewById(R.id.id00c3);
        // A scratch TextView at the shared text size, used only to measure fixed sample strings so
        // that every column width scales with Dimens.textSize.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Dimens.textSize);
        int groupWidth = (int) textView.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", true, true));
        int itemWidth = (int) textView.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", -12514));
        int episodeWidth = (int) textView.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", -2.039980702E9));
        int panelWidth = (int) textView.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", false));
        int subWidth = (int) textView.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", false, false));
        ViewGroup.LayoutParams groupParams = this.groupList.getLayoutParams();
        groupParams.width = groupWidth;
        this.groupList.setLayoutParams(groupParams);
        ViewGroup.LayoutParams itemParams = this.itemList.getLayoutParams();
        itemParams.width = itemWidth;
        this.itemList.setLayoutParams(itemParams);
        ViewGroup.LayoutParams subParams = this.subList.getLayoutParams();
        subParams.width = subWidth;
        this.subList.setLayoutParams(subParams);
        ViewGroup.LayoutParams episodeParams = this.episodeList.getLayoutParams();
        episodeParams.width = episodeWidth;
        this.episodeList.setLayoutParams(episodeParams);
        ViewGroup.LayoutParams emptyParams = this.emptyText.getLayoutParams();
        emptyParams.width = episodeWidth;
        this.emptyText.setLayoutParams(emptyParams);
        ViewGroup.LayoutParams panelParams = this.leftPanel.getLayoutParams();
        panelParams.width = panelWidth;
        this.leftPanel.setLayoutParams(panelParams);
        ViewGroup.LayoutParams leftArrowParams = this.leftArrow.getLayoutParams();
        // Each arrow is half the left panel wide; the right arrow gets the same width as the left
        // one.
        int arrowWidth = leftArrowParams.width = panelWidth / 2;
        this.leftArrow.setLayoutParams(leftArrowParams);
        ViewGroup.LayoutParams rightArrowParams = this.rightArrow.getLayoutParams();
        rightArrowParams.width = arrowWidth / 1;
        this.rightArrow.setLayoutParams(rightArrowParams);
        // Labels use four fifths of the text size in integer arithmetic: 30 gives 24, 32 gives 25.
        this.groupLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((Dimens.textSize * 4) / 5));
        this.itemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((Dimens.textSize * 4) / 5));
        this.subLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((Dimens.textSize * 4) / 5));
        this.episodeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((Dimens.textSize * 4) / 5));
        this.subAdapter = new WeekdayAdapter(context);
        this.subList.setAdapter(this.subAdapter);
        // Clicking a sub entry selects it, redraws the sub column and reloads the episodes for it.
        this.subAdapter.listener = new WeekdayAdapter.OnItemClickListener() {
            public final void onItemClick(int i) {
                subIndex = i;
                subAdapter.notifyDataSetChanged();
                refreshDetail();
            }
        };
        // Builds the group and channel adapters that the key listener below uses without null
        // checks.
        setupLists();
        this.tickCount = 0;
        // Holding the key over 600 ms toggles the favourite; releasing earlier plays the selection
        this.tickRunnable = () -> {
            tickCount += 100;
            if (tickCount > 600) {
                tickCount = 0;
                handler.removeCallbacks(tickRunnable);
                // A hold only toggles favourites in the channel column; in the other columns it
                // just stops the ticker.
                if(focusLevel == 1 ) {
                    toggleFavorite(itemIndex);
                }
            } else {
                if (!keyRepeating) {
                    tickCount = 0;
                    handler.removeCallbacks(tickRunnable);
                    // With no callback set, a short press does nothing beyond stopping the ticker.
                    PlayerCallback playerCallback = callback;
                    if (playerCallback == null) {
                        return;
                    }
                    switch (focusLevel) {
                        // In the channel column a short press plays the selected channel live.
                        case 1:
                            ((PlayerActivity.PopupCallback) playerCallback).playChannel(groupIndex, itemIndex);
                            return;
                        case 3:
                            // For sub 6, the chosen episode is compared with the list's current
                            // index: equal plays live, earlier plays from archive, and later falls
                            // through to scheduling. With current index 14, episode 10 plays from
                            // archive, 14 plays live and 16 is scheduled.
                            if (subIndex == 6) {
                                int currentIndex = channelList.get(groupIndex).channels.get(itemIndex).groups.get(subIndex)
                                        .findCurrentIndex();
                                if(episodeIndex == currentIndex) {
                                    ((PlayerActivity.PopupCallback) callback).playChannel(groupIndex, itemIndex);
                                    return;
                                } else if (episodeIndex < currentIndex) {
                                    // Remembered so that refreshDetail and setupLists can return
                                    // to this episode later.
                                    savedSubIndex = subIndex;
                                    savedEpisodeIndex = episodeIndex;
                                    ((PlayerActivity.PopupCallback) playerCallback).playArchive(groupIndex, itemIndex, subIndex, episodeIndex);
                                    return;
                                }
                            } else if (subIndex < 6) {
                                savedSubIndex = subIndex;
                                savedEpisodeIndex = episodeIndex;
                                ((PlayerActivity.PopupCallback) playerCallback).playArchive(groupIndex, itemIndex, subIndex, episodeIndex);
                                return;
                            }
                            // Redraws the row given by MySettings.get().getAppointment(4) before
                            // scheduling and the chosen row after it, so the appointment mark
                            // moves to the new row.
                            episodeAdapter.notifyItemChanged(MySettings.get().getAppointment(4));
                            ((PlayerActivity.PopupCallback) callback).scheduleProgram(groupIndex, itemIndex, subIndex, episodeIndex);
                            episodeAdapter.notifyItemChanged(episodeIndex);
                            return;
                        default:
                            return;
                    }
                }
                handler.postDelayed(tickRunnable, 100);
            }
        };
        // Key-downs (action 0) do the navigation, and key-ups (action 1) reload the dependent
        // columns. A held arrow key therefore moves quickly without reloading on every repeat, and
        // the reload runs once on release.
        this.contentView.setOnKeyListener((view, keyCode, keyEvent) -> {
            RVListView rVListView;
            int i;
            if (keyEvent.getAction() == 0) {
                // Any key-down restarts the auto-dismiss, including keys the switch below returns
                // false for.
                resetDismissTimer();
                // ENTER (66) and DPAD_CENTER (23) skip the navigation and reach the press ticker
                // at the end; MENU (82) toggles the favourite at once, but only in the channel
                // column.
                if (keyCode != 66) {
                    if (keyCode == 82) {
                        if (focusLevel == 1) {
                            toggleFavorite(itemIndex);
                        }
                        return true;
                    } else if (keyCode != 23) {
                        switch (keyCode) {
                            // DPAD_UP moves up in the focused column and stops at 0; only the
                            // channel column wraps to its last row.
                            case 19:
                                switch (focusLevel) {
                                    case 0:
                                        if (groupIndex > 0) {
                                            groupIndex--;
                                            // Both the old and the new row are redrawn so the
                                            // highlight moves from one to the other.
                                            groupAdapter.notifyItemChanged(groupIndex + 1);
                                            groupAdapter.notifyItemChanged(groupIndex);
                                            groupList.scrollToItem(groupIndex);
                                        }
                                        return true;
                                    case 1:
                                        if (itemIndex > 0) {
                                            itemIndex--;
                                            itemAdapter.notifyItemChanged(itemIndex + 1);
                                            itemAdapter.notifyItemChanged(itemIndex);
                                            itemList.scrollToItem(itemIndex);
                                        } else {
                                            // Wraps to the bottom: with 12 channels, pressing up
                                            // on row 0 selects 11, redraws rows 0 and 11 and jumps
                                            // there.
                                            itemIndex = channelList.get(groupIndex).channels.size() - 1;
                                            itemAdapter.notifyItemChanged(0);
                                            itemAdapter.notifyItemChanged(itemIndex);
                                            itemList.getLayoutManager().scrollToPosition(itemIndex);
                                        }
                                        selectionListener.onItemSelected(groupIndex, itemIndex);
                                        return true;
                                    case 2:
                                        if (subIndex > 0) {
                                            subIndex--;
                                            subAdapter.notifyItemChanged(subIndex + 1);
                                            subAdapter.notifyItemChanged(subIndex);
                                        }
                                        return true;
                                    case 3:
                                        if (episodeIndex > 0) {
                                            episodeIndex--;
                                            episodeAdapter.notifyItemChanged(episodeIndex + 1);
                                            episodeAdapter.notifyItemChanged(episodeIndex);
                                            rVListView = episodeList;
                                            i = episodeIndex;
                                            rVListView.scrollToItem(i);

                                        }
                                        return true;
                                }
                            // DPAD_DOWN mirrors up: the channel column wraps to row 0, the sub
                            // column stops at 8 and the episode column stops at its last episode.
                            case 20:
                                switch (focusLevel) {
                                    case 0:
                                        if (groupIndex < channelList.size() - 1) {
                                            groupIndex++;
                                            groupAdapter.notifyItemChanged(groupIndex - 1);
                                            groupAdapter.notifyItemChanged(groupIndex);
                                            rVListView = groupList;
                                            i = groupIndex;
                                            rVListView.scrollToItem(i);

                                        }
                                        return true;
                                    case 1:
                                        if (itemIndex < channelList.get(groupIndex)
                                                .channels.size() - 1) {
                                            itemIndex++;
                                            itemAdapter.notifyItemChanged(itemIndex - 1);
                                            itemAdapter.notifyItemChanged(itemIndex);
                                            itemList.scrollToItem(itemIndex);
                                        } else {
                                            itemIndex = 0;
                                            itemAdapter.notifyItemChanged(channelList.get(groupIndex)
                                                    .channels.size() - 1);
                                            itemAdapter.notifyItemChanged(itemIndex);
                                            itemList.getLayoutManager().scrollToPosition(0);
                                        }
                                        selectionListener.onItemSelected(groupIndex, itemIndex);
                                        return true;
                                    case 2:
                                        // Keeps subIndex within 0 to 8, the range tickRunnable and
                                        // the sub-column checks expect.
                                        if (subIndex < 8) {
                                            subIndex++;
                                            subAdapter.notifyItemChanged(subIndex - 1);
                                            subAdapter.notifyItemChanged(subIndex);
                                        }
                                        return true;
                                    case 3:
                                        // The limit is the size of the program list chosen by
                                        // subIndex for the selected channel.
                                        if (episodeIndex < channelList.get(groupIndex)
                                                .channels.get(itemIndex).groups.get(subIndex).size() - 1) {
                                            episodeIndex++;
                                            episodeAdapter.notifyItemChanged(episodeIndex - 1);
                                            episodeAdapter.notifyItemChanged(episodeIndex);
                                            rVListView = episodeList;
                                            i = episodeIndex;
                                            rVListView.scrollToItem(i);

                                        }
                                        return true;
                                }
                            // DPAD_LEFT moves focus back one column. In the channel column with
                            // the detail panel open, it closes the panel and keeps focus where it
                            // is.
                            case 21:
                                int i3 = focusLevel;
                                if (i3 == 3) {
                                    focusLevel = i3 - 1;
                                    subAdapter.notifyItemChanged(subIndex);
                                    episodeAdapter.notifyItemChanged(episodeIndex);
                                } else if (i3 == 2) {
                                    focusLevel = i3 - 1;
                                    itemAdapter.notifyItemChanged(itemIndex);
                                    subAdapter.notifyItemChanged(subIndex);
                                    itemList.scrollToItem(itemIndex);
                                    selectionListener.onItemSelected(groupIndex, itemIndex);
                                } else if (i3 == 1) {
                                    if (detailPanel.isShown()) {
                                        showChannelPanels();
                                    } else {
                                        focusLevel = i3 - 1;
                                        itemAdapter.notifyItemChanged(itemIndex);
                                        groupAdapter.notifyItemChanged(groupIndex);
                                        groupList.scrollToItem(groupIndex);
                                    }
                                }
                                return true;
                            // DPAD_RIGHT moves focus forward. Groups go to channels only if the
                            // group has channels, and an out-of-range itemIndex such as -1 is
                            // clamped to 0. From channels, with isShowback set, the first press
                            // opens the detail panel and the second focuses the sub column;
                            // without it, the detail panel opens beside the group list and focus
                            // stays put.
                            case 22:
                                int i4 = focusLevel;
                                if (i4 == 0) {
                                    if (channelList.get(groupIndex).channels.size() != 0) {
                                        focusLevel = i4 + 1;
                                        if (itemIndex < 0 ||
                                                itemIndex >= channelList.get(groupIndex).channels.size()) {
                                            itemIndex = 0;
                                        }
                                        groupAdapter.notifyItemChanged(groupIndex);
                                        itemAdapter.notifyItemChanged(itemIndex);
                                        itemList.scrollToItem(itemIndex);
                                        selectionListener.onItemSelected(groupIndex, itemIndex);

                                    }
                                    return true;
                                } else if (i4 == 1) {
                                    if (MySettings.get().isShowback()) {
                                        if (!detailPanel.isShown()) {
                                            refreshDetail();
                                            detailPanel.setVisibility(View.VISIBLE);
                                            rightPanel.setVisibility(View.VISIBLE);
                                            leftPanel.setVisibility(View.GONE);
                                            groupList.setVisibility(View.GONE);
                                        } else {
                                            focusLevel = i4 + 1;
                                            itemAdapter.notifyItemChanged(itemIndex);
                                            subAdapter.notifyItemChanged(subIndex);
                                        }
                                    } else {
                                        refreshDetail();
                                        detailPanel.setVisibility(View.VISIBLE);
                                        rightPanel.setVisibility(View.GONE);
                                        leftPanel.setVisibility(View.GONE);
                                        groupList.setVisibility(View.VISIBLE);
                                    }
                                } else if (i4 == 2) {
                                    // Focus moves into the episodes only when the channel has at
                                    // least 9 lists, so every sub index from 0 to 8 exists there.
                                    if (channelList.get(groupIndex).channels
                                            .get(itemIndex).groups.size() >= 9) {
                                        focusLevel = focusLevel + 1;
                                        subAdapter.notifyItemChanged(subIndex);
                                        episodeAdapter.notifyItemChanged(episodeIndex);
                                        episodeList.scrollToItem(episodeIndex);
                                        // The first episode also gets an explicit scroll to the
                                        // top.
                                        if (episodeIndex == 0) {
                                            episodeList.getLayoutManager().scrollToPosition(0);
                                        }
                                    }
                                }
                                return true;

                            // Other keys are left unconsumed for the window to handle.
                            default:
                                return false;
                        }
                    }
                }
                // Only the first key-down of a press starts the ticker; the repeated key-downs of
                // a held key find keyRepeating already true.
                if (!this.keyRepeating) {
                    this.keyRepeating = true;
                    this.handler.post(this.tickRunnable);
                }
                return true;
            } else if (keyEvent.getAction() == 1) {
                // On release of UP, DOWN or RIGHT, the group column reloads the channels of the
                // new group, and the channel and sub columns reload the episodes. LEFT needs no
                // reload.
                if (keyCode == 19 || keyCode == 20 || keyCode == 22) {
                    int checkedChannelItem = focusLevel;
                    if (checkedChannelItem == 0) {
                        refreshItems();
                    } else if (checkedChannelItem >= 1 && checkedChannelItem <= 2) {
                        // Moving onto a channel other than the playing one resets the sub to 6,
                        // while the playing channel restores the last sub played; with archive
                        // disabled it is always 6.
                        if (focusLevel == 1) {
                            if (itemIndex != ChannelList.channelIndex) {
                                subIndex = 6;
                            } else {
                                subIndex = savedSubIndex;
                            }
                        }
                        if(focusLevel ==1 && !ChannelList.isEnabled) {
                            subIndex = 6;
                        }
                        subAdapter.notifyDataSetChanged();
                        refreshDetail();
                    }
                    return true;
                } else if (keyCode == 23 || keyCode == 66) {
                    // Releasing ENTER or CENTER ends the press, and the next tick decides between
                    // play and hold.
                    this.keyRepeating = false;
                    return true;
                }
            }
            return false;
        });
        // Tapping the left panel opens the detail view, as DPAD_RIGHT does with isShowback set.
        this.leftPanel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                refreshDetail();
                detailPanel.setVisibility(View.VISIBLE);
                rightPanel.setVisibility(View.VISIBLE);
                leftPanel.setVisibility(View.GONE);
                groupList.setVisibility(View.GONE);
            }
        });
        // The remaining listeners are separate classes that get this instance to work on.
        this.rightPanel.setOnClickListener(new RightPanelClickListener(this));
        this.groupList.setItemListener(new GroupItemListener(this));
        this.itemList.setItemListener(new ChannelItemListener(this));
        this.episodeList.setItemListener(new EpisodeItemListener(this));
    }

    /**
     * Copies the playing position from ChannelList into the static indices, puts focus on
     * channels, restores the saved sub and episode, and rebuilds the group and channel columns. An
     * out-of-range category falls back to 1 if there are several groups, or 0 otherwise, with
     * channel 0: with 3 groups, category 5 becomes 1. Exceptions are printed and swallowed,
     * leaving the views partly updated.
     */
    public void setupLists() {
        ArrayList<ChannelGroup> arrayList = this.channelList;
        if (arrayList != null) {
            try {
                if (ChannelList.categoryIndex >= arrayList.size()) {
                    if (this.channelList.size() > 1) {
                        ChannelList.categoryIndex = 1;
                    } else {
                        ChannelList.categoryIndex = 0;
                    }
                    ChannelList.channelIndex = 0;
                }
                this.groupIndex = ChannelList.categoryIndex;
                this.itemIndex = ChannelList.channelIndex;
                this.focusLevel = 1;
                this.subIndex = savedSubIndex;
                this.episodeIndex = savedEpisodeIndex;
                this.currentGroup = this.channelList.getCurrentCategory();
                this.currentItem = this.channelList.getCurrentSource();
                this.groupAdapter = new ChannelAdapter(this.context, this.channelList);
                this.groupList.setAdapter(this.groupAdapter);
                refreshItems();
                this.groupList.getLayoutManager().scrollToPosition(Math.max(0, this.groupIndex - 4));
                this.itemList.getLayoutManager().scrollToPosition(Math.max(0, this.itemIndex - 4));
                // Clicking a group selects it, redraws the old and new rows, reloads the channels,
                // returns to the column view and restarts the dismiss timer.
                this.groupAdapter.listener = newVal -> {
                    int currentChannel = this.groupIndex;
                    this.groupIndex = newVal;
                    groupAdapter.notifyItemChanged(currentChannel);
                    this.groupAdapter.notifyItemChanged(this.groupIndex);
                    refreshItems();
                    showChannelPanels();
                    resetDismissTimer();
                };
                // Replaces the listener refreshItems just set on this adapter with one that also
                // restarts the dismiss timer.
                this.itemAdapter.listener = newVal -> {
                    toggleFavorite(newVal);
                    resetDismissTimer();
                };
                showChannelPanels();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * The first call builds the window: WRAP_CONTENT wide (-2), MATCH_PARENT high (-1),
     * transparent and focusable, so the content view receives the key events. Later calls show
     * that same window again at Gravity.START (8388611).
     */
    public void showPopup() {
        PopupWindow popupWindow2 = this.popupWindow;
        // The anchor is popupView on the first show and contentView afterwards; showAtLocation
        // takes its window token from it.
        View contentView2 = popupWindow2 != null ? this.contentView : this.popupView;
        if (popupWindow2 == null) {
            this.popupWindow = new PopupWindow(this.contentView, -2, -1);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setClippingEnabled(false);
            this.popupWindow.update();
            // On dismissal the pending auto-dismiss is removed and the lists are reset to the
            // playing position, so the next showing starts there. The activity is then told
            // through the callback, which must be a PopupCallback by that time.
            this.popupWindow.setOnDismissListener(() -> {
                handler.removeCallbacks(dismissRunnable);
                setupLists();
                PlayerActivity.onChannelListDismissed(((PlayerActivity.PopupCallback) callback).activity);
            });
            this.popupWindow.showAtLocation(contentView2, 8388611, 0, 0);
        } else {
            this.popupWindow.showAtLocation(contentView2, 8388611, 0, 0);
        }
        if (MySettings.get().isShowback()) {
            this.backButton.setVisibility(View.VISIBLE);
        } else {
            this.backButton.setVisibility(View.GONE);
        }
        // initialFocus decides whether the channel column starts focused; -1 matches none of the
        // column cases in the key handler.
        if (this.initialFocus) {
            this.focusLevel = 1;
        } else {
            this.focusLevel = -1;
        }

        // Redraws the selected channel row so it reflects the focus level just set.
        this.itemAdapter.notifyItemChanged(this.itemIndex);
        resetDismissTimer();
    }
}
