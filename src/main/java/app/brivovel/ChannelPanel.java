/*
 * Shows a popup list of the channels in one channel group, with arrows, DPAD left/right and swipes
 * moving between groups and a per-row listener set for clicks, focus, favourites and keys. The
 * constructor inflates and sizes the views, then initCurrent picks the starting group from
 * ChannelList's saved indexes and loadGroup builds a fresh ItemAdapter for it. showPopup displays
 * the window, and every interaction calls scheduleDismiss to restart a ten-second hide timer. On
 * dismiss the selection is reset and the player activity is notified. Group index 0 acts as the
 * favourites group that toggleFavorite adds to and removes from. Static helpers at the end cast
 * their Object arguments and delegate.
 */
package app.brivovel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Utils;

import app.playlist.Channel;
import app.playlist.ChannelGroup;
import app.playlist.ChannelList;

import com.player.activity.PlayerActivity;
import com.player.nxtv.R;
import com.player.views.RVListView;

import n.NPStringFog;

import setting.MySettings;

public class ChannelPanel {

    public Context context;
    public PopupWindow popupWindow;
    public ChannelList groups;
    public ItemAdapter adapter;
    /**
     * Static, so the shown group and row are shared by every ChannelPanel instance and survive a
     * new panel being built.
     */
    public static int currentGroup = 0;
    public static int currentChannel = 0;
    public static int seedValue = -6797;
    public RVListView channelList;
    public TextView titleText;
    public ImageView upArrow;
    public ImageView downArrow;
    public LinearLayout listContainer;
    public Handler handler = new Handler();
    public View contentView;
    /**
     * Created lazily on the first scheduleDismiss and reused, so removeCallbacks can cancel the
     * earlier posting.
     */
    public Runnable dismissTask;
    public View rootView;

    public interface OnChannelSelectListener {
        void onChannelSelected(int groupIndex, int channelIndex);
    }

    public OnChannelSelectListener selectListener;
    /**
     * Static, and cast to PlayerActivity.ChannelSelectHandler in the dismiss listener, so it must
     * hold that type before the popup is first dismissed.
     */
    public static OnChannelSelectListener playerCallback;

    public ChannelPanel(Context ctx, ChannelList channelGroups) {
        context = ctx;
        groups = channelGroups;

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout001d, null);
        contentView = inflater.inflate(R.layout.layout0020, null);

        listContainer = contentView.findViewById(R.id.id00b6);
        titleText = contentView.findViewById(R.id.id013c);
        upArrow = contentView.findViewById(R.id.id00a5);
        downArrow = contentView.findViewById(R.id.id00ab);
        channelList = contentView.findViewById(R.id.id00c7);

        // Unit 0 is pixels, so the title is 10/9 of the base size; a 36 px base gives 40 px after
        // integer division.
        titleText.setTextSize(0, Dimens.textSize * 10 / 9);

        // Measures a sample text to size the list column
        TextView sample = new TextView(context);
        sample.setTextSize(0, Dimens.textSize);
        int maxWidth = (int) sample.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", -2.0895596E08));

        ViewGroup.LayoutParams params = listContainer.getLayoutParams();
        params.width = maxWidth;
        params.height = Dimens.itemHeight;
        listContainer.setLayoutParams(params);

        ViewGroup.LayoutParams upParams = upArrow.getLayoutParams();
        // Both arrows get three fifths of a row height; an itemHeight of 100 gives 60.
        int arrowHeight = Dimens.itemHeight * 3 / 5;
        upParams.height = arrowHeight;
        upArrow.setLayoutParams(upParams);

        ViewGroup.LayoutParams downParams = downArrow.getLayoutParams();
        downParams.height = arrowHeight;
        downArrow.setLayoutParams(downParams);

        // The adapter only exists after this, and the listeners below rely on groups and
        // currentGroup already being set.
        initCurrent();

        upArrow.setOnClickListener(v -> selectPrevious());
        downArrow.setOnClickListener(v -> selectNext());
        channelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                scheduleDismiss();
            }
        });
        // Returns false so focus handling still sees the key after the group has changed.
        contentView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    selectPrevious();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    selectNext();
                }
            }
            return false;
        });
    }

    // Hides the popup after ten seconds without interaction
    public final void scheduleDismiss() {
        // Only one hide is ever pending: a repeated call cancels the previous posting before
        // re-posting, so the ten seconds count from the latest interaction.
        if (dismissTask == null) {
            dismissTask = () -> popupWindow.dismiss();
        } else {
            handler.removeCallbacks(dismissTask);
        }
        handler.postDelayed(dismissTask, 10000L);
    }

    /**
     * Only groups with an empty description hold real channels, so the placeholder row of a
     * described group is never toggled. The favourite state is flipped in three places that must
     * stay in step: the channel list of group 0, the stored setting and channel.favored.
     */
    public final void toggleFavorite(int position) {
        ChannelGroup group = groups.get(currentGroup);
        if ("".equals(group.description)) {
            Channel channel = group.channels.get(position);
            if (MySettings.get().isChannelFavored(channel)) {
                ChannelGroup firstGroup = groups.get(0);
                firstGroup.channels.remove(channel);
                MySettings.get().setFavoredChannel(channel, false);
                Utils.toast(channel.id + NPStringFog.decode(new byte[]{}, "", -360855921L));
            } else {
                ChannelGroup firstGroup = groups.get(0);
                firstGroup.channels.add(channel);
                MySettings.get().setFavoredChannel(channel, true);
                Utils.toast(channel.id + NPStringFog.decode(new byte[]{}, "", -7187));
            }
            channel.favored = !channel.favored;
            // When the shown group is group 0 the channel was just removed from the very list the
            // adapter shows, so the row is reported removed; elsewhere the row only repaints its
            // mark. For example, unfavouring row 3 of group 0 removes row 3.
            if (group == groups.get(0) && !channel.favored) {
                adapter.notifyItemRangeRemoved(position, 1);
            } else {
                adapter.notifyItemRangeChanged(position, 1);
            }
            scheduleDismiss();
        }
    }

    public final void selectPrevious() {
        // Wraps from the first group to the last: with 5 groups, 0 becomes 5 and the decrement
        // leaves 4.
        if (currentGroup <= 0) {
            currentGroup = groups.size();
        }
        currentGroup--;
        loadGroup(currentGroup);
        scheduleDismiss();
    }

    /**
     * Does nothing when groups is null. A saved group index past the end is reset to 1 if there is
     * more than one group, otherwise 0, with the row reset to 0; for example 3 groups and a saved
     * index of 5 yield group 1, row 0.
     */
    public void initCurrent() {
        if (groups != null) {
            if (ChannelList.categoryIndex >= groups.size()) {
                if (groups.size() > 1) {
                    ChannelList.categoryIndex = 1;
                } else {
                    ChannelList.categoryIndex = 0;
                }
                ChannelList.channelIndex = 0;
            }
            currentGroup = ChannelList.categoryIndex;
            currentChannel = ChannelList.channelIndex;
            loadGroup(currentGroup);
        }
    }

    public final void selectNext() {
        // Wraps from the last group to the first: with 5 groups, 4 becomes 0.
        currentGroup = currentGroup >= groups.size() - 1 ? 0 : currentGroup + 1;
        loadGroup(currentGroup);
        scheduleDismiss();
    }

    // Moves the selection to a row of the shown group
    public void select(int position) {
        currentChannel = position;
        channelList.scrollToItem(position);
        adapter.focusItem(position);
    }

    /**
     * Restores the saved row only for the group ChannelList marks as current; any other group
     * starts at row 0. A new adapter is built each time, so every listener is attached again, and
     * each captures groupIndex for the click callback.
     */
    public final void loadGroup(int groupIndex) {
        if (groupIndex == ChannelList.categoryIndex) {
            currentChannel = ChannelList.channelIndex;
        } else {
            currentChannel = 0;
        }

        titleText.setText(groups.get(groupIndex).name);
        ChannelGroup channelGroup = groups.get(groupIndex);

        // Groups with a description are shown as a single placeholder entry
        if (!channelGroup.description.isEmpty()) {
            ChannelGroup tempGroup = new ChannelGroup();
            Channel tipChannel = new Channel();
            tipChannel.id = NPStringFog.decode(new byte[]{}, "", 1472);
            tipChannel.title = NPStringFog.decode(new byte[]{}, "", true);
            tempGroup.channels.add(tipChannel);
            adapter = new ItemAdapter(context, tempGroup);
        } else {
            adapter = new ItemAdapter(context, channelGroup);
        }

        channelList.setAdapter(adapter);
        // Starts the list four rows above the selection so it sits below the top; row 10 scrolls
        // to 6 and row 2 clamps to 0.
        channelList.getLayoutManager().scrollToPosition(Math.max(0, currentChannel - 4));

        adapter.clickListener = (view, position) -> {
            if (selectListener != null) {
                selectListener.onChannelSelected(groupIndex, position);
            }
        };

        adapter.focusListener = (view, position) -> {
            currentChannel = position;
            channelList.scrollToPosition(position);
            scheduleDismiss();
        };

        adapter.listener = position -> toggleFavorite(position);

        // Up and down wrap around at the ends of the list
        adapter.keyListener = (view, keyCode, event, position) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (position == 0) {
                            currentChannel = adapter.getItemCount() - 1;
                            channelList.getLayoutManager().scrollToPosition(currentChannel);
                            adapter.focusItem(currentChannel);
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (position == adapter.getItemCount() - 1) {
                            currentChannel = 0;
                            channelList.getLayoutManager().scrollToPosition(currentChannel);
                            adapter.focusItem(currentChannel);
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        selectPrevious();
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        selectNext();
                        break;
                    case KeyEvent.KEYCODE_MENU:
                        toggleFavorite(position);
                        break;
                }
            }
            return false;
        };
    }

    /**
     * The first call builds the window: a transparent background lets outside touches dismiss it,
     * and focusable lets DPAD keys reach the list. The first show anchors to rootView, later ones
     * to contentView. Each call restarts the ten-second hide timer.
     */
    public void showPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.update();
            // Cancels the pending hide, returns the selection to the playing group and row through
            // initCurrent, then tells the player activity.
            popupWindow.setOnDismissListener(() -> {
                handler.removeCallbacks(dismissTask);
                initCurrent();
                PlayerActivity.onChannelPanelDismissed(((PlayerActivity.ChannelSelectHandler) playerCallback).activity);
            });
            popupWindow.showAtLocation(rootView, Gravity.START, 0, 0);
        } else {
            popupWindow.showAtLocation(contentView, Gravity.START, 0, 0);
        }
        scheduleDismiss();
    }

    public boolean isPopupShowing() {
        // False before the first showPopup, when no window exists yet.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * Each helper below casts its Object argument to the concrete type and delegates, so an
     * argument of another type throws ClassCastException.
     */
    public static String getUserAgentOf(Object obj) {
        return ((MySettings) obj).getUserAgent();
    }

    public static Object getSystemServiceOf(Object obj, Object param) {
        return ((Activity) obj).getSystemService((String) param);
    }

    /**
     * Builds a string of length characters, each the short at startIndex+i XORed with key;
     * startIndex+length must not pass the end of data.
     */
    public static String buildXorString(short[] data, int startIndex, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (data[startIndex + i] ^ key);
        }
        return new String(chars);
    }

    public static Channel getChannelGroup(Object obj) {
        return ((ChannelList) obj).getCurrentChannel();
    }

    public static String substringOf(Object obj, int start, int end) {
        return ((String) obj).substring(start, end);
    }

    public static void requestLayoutOf(Object obj) {
        ((SurfaceView) obj).requestLayout();
    }

    public static void setLayoutParamsOf(Object obj, Object params) {
        ((LinearLayout) obj).setLayoutParams((ViewGroup.LayoutParams) params);
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static boolean canDrawOverlays(Object context) {
        return Settings.canDrawOverlays((Context) context);
    }

    public static boolean isRememberPlayEnabled(Object obj) {
        return ((MySettings) obj).isRememberPlay();
    }

    public static int indexOfString(Object obj, Object substring) {
        return ((String) obj).indexOf((String) substring);
    }

    public static void invokeGroupUpdate(Object obj) {
        ((BrivoVel) obj).refreshDetail();
    }

    public static void setPlayerItem(Object activity, int index) {
        ((PlayerActivity) activity).playChannelAt(index);
    }
}
