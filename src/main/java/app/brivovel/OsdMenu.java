/*
 * Builds and runs a D-pad settings menu shown in a PopupWindow, with a group column and an item
 * column, plus an info panel showing the local IP as text and as a QR code. The constructor
 * inflates every view, sizes the columns and the info panel, builds the groups from the current
 * channel's source names, and wires the group adapter and key handling. show() creates or reuses
 * the main popup, resets focus, reloads the items and starts the auto-hide timer. The static
 * focusColumn, groupIndex and itemIndex hold the selection shared by the key handler, the adapter
 * listeners and applySetting(). applySetting() maps the selected group's name to an action that
 * saves or toggles a MySettings value, often forwarding to PlayerActivity through the listener.
 */
package app.brivovel;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.Utils;

import app.playlist.ChannelList;
import app.lookup.Startup;
import app.lookup.NetUtils;

import com.player.activity.PlayerActivity;
import com.player.nxtv.R;
import com.player.views.RVListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import n.NPStringFog;

import setting.MySettings;

/**
 * One menu owns its inflated views and popups, but the selection fields and menuLabels are static,
 * so every instance shares them and they keep their values between shows.
 */
public class OsdMenu {
    /**
     * Column 1 is the group column, where Up and Down change groupIndex; any value of 0 or below
     * is the item column. show() and resetFocus() start at 1 when reverseKeys is set, and at -1
     * otherwise.
     */
    private static final int DEFAULT_FOCUS_COL = 1;
    /**
     * Rebuilt by each constructor with three entries. Action 8 reads it at itemIndex, so item
     * indexes 0 to 2 are the only ones that action can store.
     */
    public static ArrayList<String> menuLabels;
    public static int focusColumn = DEFAULT_FOCUS_COL;
    /**
     * groupIndex is reset only by resetFocus(); show() keeps it. itemIndex is reset only by Left
     * from the group column, so both carry over between openings.
     */
    public static int groupIndex, itemIndex;
    /**
     * Only chooses the starting focus column. When false, focus starts at -1, which the key
     * handler treats as the item column but which Enter ignores until Up or Down clamps it to 0.
     */
    public boolean reverseKeys = true;
    public Context context;
    public View rootView, mainView, settingsView, infoView;
    public ChannelList playlist;
    /**
     * mainPopup is created lazily on the first show(). subPopup is created each time
     * applySetting() opens the info panel, and the close button dismisses it.
     */
    public PopupWindow mainPopup, subPopup;
    public RVListView itemList, groupList;
    public SettingsAdapter itemAdapter;
    public OptionAdapter groupAdapter;
    public TextView titleText, infoText;
    public Button closeButton;
    public ImageView qrImage;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the menu, so the hide
     * task runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Created on the first scheduleHide() call and reused afterwards, so removeCallbacks can
     * cancel a pending hide.
     */
    public Runnable hideTask;
    public MenuList groups;
    /**
     * applySetting() casts this to PlayerActivity.MenuCallback to reach the activity. Most actions
     * that need the activity are skipped when it is null.
     */
    public MenuListener listener;
    /**
     * True when the current item came from the item adapter's click listener, and false when it
     * came from Enter or D-pad center. Only the value-dialog branch of action 9 reads it, so that
     * dialog opens on clicks alone.
     */
    public boolean itemClicked = false;

    /**
     * Has no methods; applySetting() only uses it as a handle that it casts to
     * PlayerActivity.MenuCallback.
     */
    public interface MenuListener {
    }

    /**
     * itemAdapter is not created here. It comes from reloadItems(), which show() calls before
     * mainView can take focus and receive keys.
     */
    public OsdMenu(Context context, ChannelList playlist) {
        this.context = context;
        this.playlist = playlist;

        LayoutInflater inflater = LayoutInflater.from(context);
        // rootView is never placed inside a popup. It serves only as the anchor view for
        // showAtLocation calls.
        rootView = inflater.inflate(R.layout.layout001d, null);
        mainView = inflater.inflate(R.layout.layout0036, null);
        itemList = mainView.findViewById(R.id.id00cc);
        groupList = mainView.findViewById(R.id.id00cd);

        // adjust group list width to the measured text width
        TextView t = new TextView(this.context);
        // A throwaway TextView at the menu text size is used only to measure a label string. Its
        // pixel width becomes the width of both lists, so the column width follows
        // Dimens.textSize.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        int catMinWidth = (int) t.getPaint().measureText(NPStringFog.decode(new byte[]{}, "", true));
        ViewGroup.LayoutParams lpc = groupList.getLayoutParams();
        lpc.width = catMinWidth;
        groupList.setLayoutParams(lpc);

        // item list gets the same width
        ViewGroup.LayoutParams lpc1 = itemList.getLayoutParams();
        lpc1.width = catMinWidth;
        itemList.setLayoutParams(lpc1);

        settingsView = inflater.inflate(R.layout.layout0038, null);

        infoView = inflater.inflate(R.layout.layout0040, null);
        infoText = infoView.findViewById(R.id.id0167);
        qrImage = infoView.findViewById(R.id.id0168);
        closeButton = infoView.findViewById(R.id.id0169);

        infoText.setText((NPStringFog.decode(new byte[]{}, "", -1.65624313E08)
                + NetUtils.getLocalIp()
                + NPStringFog.decode(new byte[]{}, "", -9.5528575E07) + 2020));
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        ViewGroup.LayoutParams lp4 = closeButton.getLayoutParams();
        // The close button is one fifth of the screen width wide and one item height tall. Its
        // text is 12/10 of the base size, so a base of 30 px gives 36 px.
        lp4.width = Dimens.screenSize.x / 5;
        lp4.height = Dimens.itemHeight;
        closeButton.setLayoutParams(lp4);
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * Dimens.textSize / 10);
        String strBarUrl = NPStringFog.decode(new byte[]{}, "", 17001) + NetUtils.getLocalIp()
                + NPStringFog.decode(new byte[]{}, "", false) + "";
        // The QR side is 2/5 of the screen height, so 1080 px gives 432 px. The ImageView below
        // gets the same square size so the view matches the bitmap.
        Bitmap bitmap = buildQRImage(strBarUrl, Dimens.screenSize.y * 2 / 5);
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
        qrImage.setImageDrawable(bd);
        ViewGroup.LayoutParams lpimg = qrImage.getLayoutParams();
        lpimg.width = Dimens.screenSize.y * 2 / 5;
        lpimg.height = Dimens.screenSize.y * 2 / 5;
        qrImage.setLayoutParams(lpimg);
        // Closing the info panel swaps it for a full-screen popup of settingsView on a black
        // background at alpha 0xBF, about 75% opaque. It also dismisses the main menu.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subPopup.dismiss();
                PopupWindow popupWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0xBF, 0x00, 0x00, 0x00)));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
                popupWindow.showAtLocation(rootView, Gravity.START, 0, 0);
                mainPopup.dismiss();
            }
        });
        titleText = settingsView.findViewById(R.id.id013f);
        titleText.setText((NPStringFog.decode(new byte[]{}, "", false, true) + NetUtils.getLocalIp()
                + NPStringFog.decode(new byte[]{}, "", -6.994483E08F) + 2020
                + NPStringFog.decode(new byte[]{}, "", true) + Utils.folderName()
                + NPStringFog.decode(new byte[]{}, "", -706240717L)));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        // init group view according to current playlist
        groups = MenuList.buildMenu(playlist.getCurrentChannel().sourceNames);
        groupAdapter = new OptionAdapter(this.context, groups);
        groupList.setAdapter(groupAdapter);
        // A tap on a group selects it, rebuilds the item column for that group, and redraws the
        // whole group list so the highlight moves. It also restarts the hide timer.
        groupAdapter.listener = index -> {
            groupIndex = index;
            reloadItems();
            groupAdapter.notifyDataSetChanged();
            scheduleHide();
        };

        // setup our own key navigation
        mainView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP: {
                        // Up in the item column first clamps -1 to 0, then moves up one row. Both
                        // the old and new rows are redrawn, so moving from 3 to 2 redraws rows 3
                        // and 2.
                        if (focusColumn <= 0) {
                            focusColumn = 0;
                            if (itemIndex > 0) {
                                itemIndex--;
                                itemAdapter.notifyItemChanged(itemIndex + 1);
                                itemAdapter.notifyItemChanged(itemIndex);
                                itemList.scrollToPosition(itemIndex);
                            }
                        } else if (focusColumn == 1) {
                            // In the group column, Up selects the previous group and rebuilds its
                            // items. itemIndex is left unchanged.
                            if (groupIndex > 0) {
                                groupIndex--;
                                reloadItems();
                                groupAdapter.notifyItemChanged(groupIndex + 1);
                                groupAdapter.notifyItemChanged(groupIndex);
                            }
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        if (focusColumn <= 0) {
                            focusColumn = 0;
                            // The lower bound comes from the current group's item count, so with
                            // five items the selection stops at index 4.
                            if (itemIndex < groups.get(groupIndex).items.size() - 1) {
                                itemIndex++;
                                itemAdapter.notifyItemChanged(itemIndex - 1);
                                itemAdapter.notifyItemChanged(itemIndex);
                                itemList.scrollToPosition(itemIndex);
                            }
                        } else if (focusColumn == 1) {
                            // Down in the group column stops at the last group, then rebuilds the
                            // item column for the new group.
                            if (groupIndex < groups.size() - 1) {
                                groupIndex++;
                                reloadItems();
                                groupAdapter.notifyItemChanged(groupIndex - 1);
                                groupAdapter.notifyItemChanged(groupIndex);
                            }
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        // Right adds one to the column. From 0 it moves to the group column 1, but
                        // from the starting value -1 it only reaches 0, which is still the item
                        // column.
                        if (focusColumn <= 0) {
                            focusColumn++;
                            groupAdapter.notifyItemChanged(groupIndex);
                            itemAdapter.notifyItemChanged(itemIndex);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        // Left works only from the group column. It moves focus to the items and
                        // restarts the selection at the top row.
                        if (focusColumn == 1) {
                            focusColumn--;
                            itemIndex = 0;
                            groupAdapter.notifyItemChanged(groupIndex);
                            itemAdapter.notifyItemChanged(itemIndex);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER: {
                        // Only an exact 0 applies the item, so a starting focus of -1 ignores
                        // Enter until Up or Down clamps it. itemClicked is cleared to mark the
                        // action as coming from a key.
                        if (focusColumn == 0) {
                            itemClicked = false;
                            applySetting();
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Every key-down, including keys not handled above, pushes the auto-hide back by
                // another ten seconds.
                scheduleHide();
            }
            return false;
        });
        itemList.setItemListener(new SettingsClickListener(this));

        menuLabels = new ArrayList<>();
        menuLabels.add(NPStringFog.decode(new byte[]{}, "", true, true));
        menuLabels.add(NPStringFog.decode(new byte[]{}, "", false));
        menuLabels.add(NPStringFog.decode(new byte[]{}, "", 1.6814956E09F));
    }

    /**
     * Keeps at most one pending hide. The first call creates the task, and each later call cancels
     * the queued task before reposting it. The popup therefore closes 10 * 1000 ms, ten seconds,
     * after the latest call.
     */
    public final void scheduleHide() {
        if (hideTask == null) {
            hideTask = () -> mainPopup.dismiss();
        } else {
            handler.removeCallbacks(hideTask);
        }
        handler.postDelayed(hideTask, 10 * 1000);
    }

    /**
     * Each call rebuilds the groups and attaches a new SettingsAdapter for the group at
     * groupIndex, which replaces the previous adapter and its listener. Any exception here is
     * printed and swallowed, leaving the previous adapter attached.
     */
    public void reloadItems() {
        try {
            groups = MenuList.buildMenu(playlist.getCurrentChannel().sourceNames);
            itemAdapter = new SettingsAdapter(context, groups.get(groupIndex));
            itemList.setAdapter(itemAdapter);
            // A tap records the row, marks the action as a click, and applies it immediately. It
            // then restarts the hide timer.
            itemAdapter.listener = index -> {
                itemIndex = index;
                itemClicked = true;
                applySetting();
                scheduleHide();
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any pending hide and returns focus to the starting column and the first group.
     * itemIndex is kept and the items are not reloaded; only the group list is redrawn.
     */
    public void resetFocus() {
        handler.removeCallbacks(hideTask);
        focusColumn = reverseKeys ? DEFAULT_FOCUS_COL : -DEFAULT_FOCUS_COL;
        groupIndex = 0;
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Works from the current selection. The item text drives the toggle branches, while itemIndex
     * drives the index-based settings and dialogs. The item list is redrawn at the end whatever
     * action ran.
     */
    public final void applySetting() {
        String item = groups.get(groupIndex).items.get(itemIndex);
        String type = groups.get(groupIndex).name;
        // map the group type to the action handled below
        int action;
        // Switches on the hash code, then confirms with equals, because distinct strings can share
        // a hash. A name with no match gets action -1, which changes nothing but the final redraw.
        switch (type.hashCode()) {
            case 67316076:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", -239852458L)) ? 8 : -1;
                break;
            case 635630334:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", false)) ? 10 : -1;
                break;
            case 660855327:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", -1709947704L)) ? 4 : -1;
                break;
            case 781717710:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", true, false)) ? 7 : -1;
                break;
            case 810714924:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", false)) ? 9 : -1;
                break;
            case 928183580:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", 1117612273L)) ? 6 : -1;
                break;
            case 932176382:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", true, true)) ? 1 : -1;
                break;
            case 1002714896:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", 1543676870L)) ? 0 : -1;
                break;
            case 1081946996:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", -6.630574E08F)) ? 2 : -1;
                break;
            case 1105199167:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", -1.8711901E09F)) ? 5 : -1;
                break;
            case 1200063975:
                action = type.equals(NPStringFog.decode(new byte[]{}, "", 1569598874L)) ? 3 : -1;
                break;
            default:
                action = -1;
                break;
        }
        String toast;
        switch (action) {
            case 0: {
                // Publishes the chosen row as ChannelList.selectedIndex and has the activity apply
                // it. Nothing happens without a listener.
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    ChannelList.selectedIndex = itemIndex;
                    PlayerActivity.applySelectedIndex(callback.activity);
                }
                break;
            }
            case 1: {
                // The scale index is saved before the listener check, so it persists even without
                // an activity. With one, it is applied to both the player and the view.
                MySettings.get().saveScreenScale(itemIndex);
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    callback.activity.videoPlayer.setScreenScale(itemIndex);
                    callback.activity.videoView.setScreenScale(itemIndex);
                }
                break;
            }
            case 2: {
                // Saves the codec index, flags the player for reset and restarts it, so the new
                // codec takes effect on the running stream.
                MySettings.get().saveMediaCodec(itemIndex);
                if (listener != null) {
                    PlayerActivity playerActivity = ((PlayerActivity.MenuCallback) listener).activity;
                    playerActivity.videoPlayer.resetRequested = true;
                    playerActivity.restartPlayer();
                }
                break;
            }
            case 3: {
                // Toggles hiding of the category named by the item text. The toast reads the state
                // after the toggle, so it reports the new state. A fresh static playlist is then
                // built and the activity reloads its list, so the change shows at once.
                MySettings.get().toggleHideCategory(item);
                toast = item + (MySettings.get().isCategoryHide(item)
                        ? NPStringFog.decode(new byte[]{}, "", 1569464098L)
                        : NPStringFog.decode(new byte[]{}, "", true));
                Utils.toast(toast);
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    PlayerActivity.playlist = new ChannelList(callback.activity);
                    callback.activity.reloadChannelList();
                }
                break;
            }
            case 4:
                // Actions 4 and 5 store the row index, while action 6 stores the item text itself.
                MySettings.get().saveChannelListStyle(itemIndex);
                break;
            case 5:
                MySettings.get().saveTimeOut(itemIndex);
                break;
            case 6:
                MySettings.get().saveProvince(item);
                break;
            case 7: {
                // The row index picks the dialog or command, and all of them need the listener.
                // Rows 0 to 3 each open a PlayerActivity dialog.
                if (listener != null) {
                    PlayerActivity playerActivity = ((PlayerActivity.MenuCallback) listener).activity;
                    if (itemIndex == 0) {
                        PlayerActivity.showSplashDialog(playerActivity);
                    } else if (itemIndex == 1) {
                        PlayerActivity.showUserAgentDialog(playerActivity);
                    } else if (itemIndex == 2) {
                        PlayerActivity.showChannelUrlDialog(playerActivity);
                    } else if (itemIndex == 3) {
                        PlayerActivity.showExitConfirm(playerActivity);
                    } else if (itemIndex == 4) {
                        // cycle to the next channel url
                        String tmpUrl = MySettings.get().getChannelUrl();
                        ArrayList<String> playUrls = MySettings.channelUrls;
                        int idx = playUrls.indexOf(tmpUrl);
                        String newURL;
                        if (idx < 2) {
                            newURL = playUrls.get(++idx);
                        } else {
                            newURL = playUrls.get(0);
                            idx = 0;
                        }
                        MySettings.get().saveChannelUrl(newURL);
                        // The toast is chosen by the new index: one message for 0, one for 1, and
                        // a third for any other value.
                        toast = idx != 0
                                ? idx != 1
                                ? NPStringFog.decode(new byte[]{}, "", 10275)
                                + NPStringFog.decode(new byte[]{}, "", true)
                                : NPStringFog.decode(new byte[]{}, "", false, false)
                                + NPStringFog.decode(new byte[]{}, "", 4.004386E08F)
                                : NPStringFog.decode(new byte[]{}, "", false)
                                + NPStringFog.decode(new byte[]{}, "", -1601824294L);
                        Utils.toast(toast);
                    } else if (itemIndex == 5) {
                        // The info panel is half the screen wide on an almost transparent
                        // background with alpha 4. Focus moves to the close button so the D-pad
                        // lands there, and the main menu closes.
                        subPopup = new PopupWindow(infoView, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                        subPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0x04, 0x00, 0x00, 0x00)));
                        subPopup.setFocusable(true);
                        subPopup.setOutsideTouchable(true);
                        subPopup.update();
                        subPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        mainPopup.dismiss();
                        closeButton.requestFocus();
                    } else {
                        throw null;
                    }
                }
                break;
            }
            case 8:
                // Stores the label at itemIndex from menuLabels rather than the item text, then
                // shows a fixed toast.
                MySettings.get().saveSelection(menuLabels.get(itemIndex));
                toast = NPStringFog.decode(new byte[]{}, "", -986046329L);
                Utils.toast(toast);
                break;
            case 9: {
                // Each matching item text flips one boolean in MySettings. The toast reads the
                // value after the flip, so it describes the new state.
                if (item.equals(NPStringFog.decode(new byte[]{}, "", -1.805533484E09))) {
                    MySettings.get().toggleShowTime();
                    toast = MySettings.get().isShowTime()
                            ? NPStringFog.decode(new byte[]{}, "", false)
                            : NPStringFog.decode(new byte[]{}, "", -9.513772E07F);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", true))) {
                    MySettings.get().toggleShowNetSpeed();
                    toast = MySettings.get().isShowNetSpeed()
                            ? NPStringFog.decode(new byte[]{}, "", -6888)
                            : NPStringFog.decode(new byte[]{}, "", -4.20517508E08);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 4.7898166E08F))) {
                    MySettings.get().toggleEyeProtectMode();
                    toast = MySettings.get().isEyeProtectMode()
                            ? NPStringFog.decode(new byte[]{}, "", -7138)
                            : NPStringFog.decode(new byte[]{}, "", 1.4262377E09F);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", false, false))) {
                    MySettings.get().toggleHideChannelNum();
                    toast = MySettings.get().isChannelNumHide()
                            ? NPStringFog.decode(new byte[]{}, "", -8.22592686E08)
                            : NPStringFog.decode(new byte[]{}, "", 2095);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", -1.1603594E09F))) {
                    MySettings.get().toggleEpg();
                    toast = MySettings.get().isEpg()
                            ? NPStringFog.decode(new byte[]{}, "", false)
                            : NPStringFog.decode(new byte[]{}, "", -7.076429E08F);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", -8806))) {
                    MySettings.get().toggleShiJiListStyle();
                    toast = MySettings.get().isShiJiListStyle()
                            ? NPStringFog.decode(new byte[]{}, "", -1626306830L)
                            : NPStringFog.decode(new byte[]{}, "", false, false);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 381442066L))) {
                    MySettings.get().toggleShowEpgList();
                    toast = MySettings.get().isShowEpgList()
                            ? NPStringFog.decode(new byte[]{}, "", false, true)
                            : NPStringFog.decode(new byte[]{}, "", true, true);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 14612))) {
                    MySettings.get().toggleShowback();
                    toast = MySettings.get().isShowback()
                            ? NPStringFog.decode(new byte[]{}, "", false, true)
                            : NPStringFog.decode(new byte[]{}, "", -1.487782913E09);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", true))) {
                    // Loads a background image from a path under the app files directory.
                    // createFromPath returns null when the file is missing or cannot be decoded,
                    // so a nearly transparent colour is used instead.
                    Drawable drawable = Drawable.createFromPath(context.getFilesDir() + NPStringFog.decode(new byte[]{}, "", true, true));
                    if (drawable == null) {
                        drawable = new ColorDrawable(Color.argb(0x03, 0x00, 0x00, 0x00));
                    }
                    // Shows settingsView in a 191 by 191 px popup at the start edge and closes the
                    // main menu.
                    PopupWindow popupWindow = new PopupWindow(settingsView, 191, 191);
                    popupWindow.setBackgroundDrawable(drawable);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.update();
                    popupWindow.showAtLocation(rootView, Gravity.START, 0, 0);
                    mainPopup.dismiss();
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", -607145464L))) {
                    // Opens the value dialog only for a tap. Selecting the same item with Enter
                    // leaves itemClicked false and does nothing.
                    if (itemClicked) {
                        PlayerActivity.showValueDialog(((PlayerActivity.MenuCallback) listener).activity);
                    }
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", false))) {
                    // Opens the same info panel as row 5 of action 7, with alpha 3 instead of 4.
                    // Unlike that path, it is not guarded by a listener check.
                    subPopup = new PopupWindow(infoView, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    subPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0x03, 0x00, 0x00, 0x00)));
                    subPopup.setFocusable(true);
                    subPopup.setOutsideTouchable(true);
                    subPopup.update();
                    subPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    mainPopup.dismiss();
                    closeButton.requestFocus();
                }
                break;
            }
            case 10: {
                // Action 10 works like action 9: the item text picks one toggle, and the toast
                // reports the state read back after the flip.
                if (item.equals(NPStringFog.decode(new byte[]{}, "", false, true))) {
                    MySettings.get().toggleExitStyle();
                    toast = MySettings.get().isQuickExitStyle()
                            ? NPStringFog.decode(new byte[]{}, "", 1.938405312E09)
                            : NPStringFog.decode(new byte[]{}, "", -1.0581322E09F);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", true))) {
                    MySettings.get().toggleUseP2p();
                    // Turning P2P on also asks the activity to start it when a listener exists.
                    // Turning it off only shows a toast.
                    if (MySettings.get().isUseP2P()) {
                        if (listener != null) {
                            PlayerActivity.startP2p(((PlayerActivity.MenuCallback) listener).activity);
                        }
                        toast = NPStringFog.decode(new byte[]{}, "", -208152424L);
                    } else {
                        toast = NPStringFog.decode(new byte[]{}, "", 11412);
                    }
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", true, false))) {
                    MySettings.get().toggleUseWebDiy();
                    // Follows the same pattern as P2P: the service starts only on the transition
                    // to enabled.
                    if (MySettings.get().isUseWebDiy()) {
                        if (listener != null) {
                            PlayerActivity.startWebDiy(((PlayerActivity.MenuCallback) listener).activity);
                        }
                        toast = NPStringFog.decode(new byte[]{}, "", 6564);
                    } else {
                        toast = NPStringFog.decode(new byte[]{}, "", -14918);
                    }
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 13218))) {
                    MySettings.get().toggleRememberPlay();
                    toast = MySettings.get().isRememberPlay()
                            ? NPStringFog.decode(new byte[]{}, "", false)
                            : NPStringFog.decode(new byte[]{}, "", true, false);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", false, true))) {
                    MySettings.get().toggleRememberURLIndex();
                    toast = MySettings.get().isRememberURLIndex()
                            ? NPStringFog.decode(new byte[]{}, "", false)
                            : NPStringFog.decode(new byte[]{}, "", 27645);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", -2.092969808E09))) {
                    MySettings.get().toggleSwitchChannelInAll();
                    toast = MySettings.get().isSwitchChannelInAll()
                            ? NPStringFog.decode(new byte[]{}, "", 1.643735423E09)
                            : NPStringFog.decode(new byte[]{}, "", 6.423676E08F);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 8.47979139E08))) {
                    MySettings.get().toggleStartAtPowerOn();
                    toast = MySettings.get().isStartAtPowerOn()
                            ? NPStringFog.decode(new byte[]{}, "", true)
                            : NPStringFog.decode(new byte[]{}, "", -12866);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 1.8604531E09F))) {
                    MySettings.get().toggleSwitchStyle();
                    toast = MySettings.get().isReverseSwitchStyle()
                            ? NPStringFog.decode(new byte[]{}, "", false, true)
                            : NPStringFog.decode(new byte[]{}, "", 1755766044L);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", 1.2074034E09F))) {
                    MySettings.get().toggleShowSeekBack();
                    toast = MySettings.get().isShowSeekBack()
                            ? NPStringFog.decode(new byte[]{}, "", true, false)
                            : NPStringFog.decode(new byte[]{}, "", 1026815266L);
                    Utils.toast(toast);
                } else if (item.equals(NPStringFog.decode(new byte[]{}, "", false))) {
                    // Asks for a typed confirmation in a single-line EditText. A reset runs only
                    // when the entered text equals the expected string; otherwise an error toast
                    // is shown.
                    EditText et = new EditText(context);
                    et.setSingleLine();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle(NPStringFog.decode(new byte[]{}, "", false));
                    dialog.setMessage(NPStringFog.decode(new byte[]{}, "", false));
                    dialog.setView(et);
                    dialog.setPositiveButton(NPStringFog.decode(new byte[]{}, "", 5.48066293E08), (dialog1, which) -> {
                        String message;
                        // On a match, clears settings, deletes the entries directly inside the
                        // cache directory and empties Startup.channelListText. It then sends
                        // message 1003 to the activity's handler. File.delete cannot remove
                        // non-empty subdirectories, so their contents stay.
                        if (et.getText().toString().equals(NPStringFog.decode(new byte[]{}, "", -903581010L))) {
                            MySettings.get().clearSettings();
                            File file = new File(ChannelList.cacheDir);
                            if (file.exists()) {
                                File[] files = file.listFiles();
                                if (files != null) {
                                    for (File f : files) {
                                        f.delete();
                                    }
                                }
                            }
                            Startup.channelListText = "";
                            ((PlayerActivity.MenuCallback) listener).activity.handler.sendEmptyMessage(1003);
                            message = NPStringFog.decode(new byte[]{}, "", 4.6592138E08F);
                        } else {
                            message = NPStringFog.decode(new byte[]{}, "", 14874783L);
                        }
                        Utils.toast(message);
                    });
                    // The negative button has an empty handler, so it only closes the dialog.
                    dialog.setNegativeButton(NPStringFog.decode(new byte[]{}, "", 478142032L), (dialog12, which) -> {
                    });
                    dialog.show();
                }
                break;
            }
            default:
                break;
        }
        // Redraws every item row so toggled states and the selection repaint after any action,
        // including unmatched group names.
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * The first call creates the popup, wrap-width and full height, with a dismiss listener, and
     * anchors it to rootView. Later calls reuse it and anchor to mainView. Then focus is reset
     * (groupIndex kept), items are reloaded for the current group, and mainView takes focus so the
     * key listener receives D-pad events.
     */
    public void show() {
        View contentView;
        if (mainPopup != null) {
            contentView = mainView;
        } else {
            mainPopup = new PopupWindow(mainView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mainPopup.setFocusable(true);
            mainPopup.setOutsideTouchable(true);
            mainPopup.update();
            mainPopup.setOnDismissListener(new MenuDismissListener(this));
            contentView = rootView;
        }
        mainPopup.showAtLocation(contentView, Gravity.END, 0, 0);

        // setup focus
        focusColumn = reverseKeys ? DEFAULT_FOCUS_COL : -DEFAULT_FOCUS_COL;
        reloadItems();
        groupAdapter.notifyItemChanged(groupIndex);
        mainView.requestFocus();
        scheduleHide();
    }

    /**
     * Returns null for empty content or a negative size, and also when encoding throws
     * WriterException, which is only printed. The constructor wraps whatever comes back in a
     * BitmapDrawable.
     */
    private Bitmap buildQRImage(String content, int scale) {
        if (TextUtils.isEmpty(content))
            return null;
        if (scale < 0)
            return null;
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // optional encoding hints
            if (!TextUtils.isEmpty(NPStringFog.decode(new byte[]{}, "", true, false))) {
                hints.put(EncodeHintType.CHARACTER_SET, NPStringFog.decode(new byte[]{}, "", -1488585598L));
            }
            if (!TextUtils.isEmpty(NPStringFog.decode(new byte[]{}, "", false, true))) {
                hints.put(EncodeHintType.ERROR_CORRECTION, NPStringFog.decode(new byte[]{}, "", -1.66900296E08));
            }
            if (!TextUtils.isEmpty(NPStringFog.decode(new byte[]{}, "", -29401))) {
                hints.put(EncodeHintType.MARGIN, NPStringFog.decode(new byte[]{}, "", false, false));
            }
            // Encodes to a matrix of exactly scale by scale cells, so one cell maps to one bitmap
            // pixel.
            BitMatrix bm = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, scale, scale, hints);
            int[] pixels = new int[scale * scale];
            for (int y = 0; y < scale; y++) {
                for (int x = 0; x < scale; x++) {
                    // Set cells become opaque black and clear cells opaque white. Pixels are
                    // stored row by row at y * scale + x, so with scale 432 the cell at x 5, y 2
                    // lands at index 869.
                    if (bm.get(x, y)) {
                        pixels[y * scale + x] = 0xff000000;
                    } else {
                        pixels[y * scale + x] = 0xffffffff;
                    }
                }
            }
            // ARGB_8888 holds the full 32-bit colours written above. setPixels uses scale as the
            // row stride because the rows in the array are packed with no padding.
            bitmap = Bitmap.createBitmap(scale, scale, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, scale, 0, 0, scale, scale);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
