/*
 * Gathers view id constants and static helpers that take Object arguments, cast them to a concrete
 * platform, player or app type, and forward to one method on it. Callers can hold these objects as
 * plain Object; a wrong argument type surfaces as ClassCastException at the cast. The id constants
 * give widget code, IndicatorPopup included, readable names for generated R.id values. Apart from
 * getCode's fixed value, only xorShortsToString computes its result itself.
 */
package widget.indicator;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import app.brivovel.ChannelPanel;

import com.anymediacloud.iptv.standard.ForceTV;
import com.player.activity.PlayerActivity;
import com.player.nxtv.R;
import com.player.views.GVideoPlayer;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class ViewBridge {
    public static int accessCount = -6934;
    public static final int action_bar = R.id.id002c;
    public static final int action_bar_activity_content = R.id.id002d;
    public static final int action_bar_container = R.id.id002e;
    public static final int action_bar_root = R.id.id002f;
    public static final int action_bar_spinner = R.id.id0030;
    public static final int action_bar_subtitle = R.id.id0031;
    public static final int action_bar_title = R.id.id0032;
    public static final int action_container = R.id.id0033;
    public static final int action_context_bar = R.id.id0034;
    public static final int action_divider = R.id.id0035;
    public static final int action_image = R.id.id0036;
    public static final int action_menu_divider = R.id.id0037;
    public static final int action_menu_presenter = R.id.id0038;
    public static final int action_mode_bar = R.id.id0039;
    public static final int action_mode_bar_stub = R.id.id003a;
    public static final int action_mode_close_button = R.id.id003b;
    public static final int action_text = R.id.id003c;
    public static final int actions = R.id.id003d;
    public static final int activity_chooser_view_content = R.id.id003e;
    public static final int add = R.id.id003f;
    public static final int alertTitle = R.id.id0040;
    public static final int async = R.id.id0047;
    public static final int blocking = R.id.id0050;
    public static final int bottom = R.id.id0051;
    public static final int buttonPanel = R.id.id0055;
    public static final int checkbox = R.id.id005c;
    public static final int chronometer = R.id.id005e;
    public static final int circular_bubble = R.id.id005f;
    public static final int content = R.id.id0063;
    public static final int contentPanel = R.id.id0064;
    public static final int custom = R.id.id0066;
    public static final int customPanel = R.id.id0067;
    public static final int decor_content_parent = R.id.id006a;
    public static final int default_activity_button = R.id.id006b;
    public static final int divider = R.id.id0074;
    public static final int edit_query = R.id.id007e;
    public static final int end = R.id.id007f;
    public static final int expand_activities_button = R.id.id0080;
    public static final int expanded_menu = R.id.id0081;
    public static final int forever = R.id.id0088;
    public static final int group_divider = R.id.id008c;
    public static final int home = R.id.id0090;
    public static final int icon = R.id.id0093;
    public static final int icon_group = R.id.id0094;
    public static final int image = R.id.id0099;
    /**
     * IndicatorPopup finds its arrow, container and progress label in the inflated layout through
     * this id and the next few.
     */
    public static final int indicator_arrow = R.id.id009a;
    public static final int indicator_container = R.id.id009b;
    public static final int info = R.id.id009c;
    public static final int isb_progress = R.id.id009e;
    public static final int italic = R.id.id00a0;
    public static final int left = R.id.id00af;
    public static final int line1 = R.id.id00b1;
    public static final int line3 = R.id.id00b2;
    public static final int listMode = R.id.id00b4;
    public static final int list_item = R.id.id00b5;
    public static final int message = R.id.id00cf;
    public static final int monospace = R.id.id00d1;
    public static final int multiply = R.id.id00d3;
    public static final int none = R.id.id00d6;
    public static final int normal = R.id.id00d7;
    public static final int notification_background = R.id.id00d8;
    public static final int notification_main_column = R.id.id00d9;
    public static final int notification_main_column_container = R.id.id00da;
    public static final int oval = R.id.id00dd;
    public static final int parentPanel = R.id.id00e0;
    public static final int progress_circular = R.id.id00e7;
    public static final int progress_horizontal = R.id.id00e8;
    public static final int radio = R.id.id00e9;
    public static final int rectangle = R.id.id00eb;
    public static final int right = R.id.id00f1;
    public static final int right_icon = R.id.id00f2;
    public static final int right_side = R.id.id00f3;
    public static final int rounded_rectangle = R.id.id00f6;
    public static final int sans = R.id.id00f7;
    public static final int screen = R.id.id00f9;
    public static final int scrollIndicatorDown = R.id.id00fa;
    public static final int scrollIndicatorUp = R.id.id00fb;
    public static final int scrollView = R.id.id00fc;
    public static final int search_badge = R.id.id00fd;
    public static final int search_bar = R.id.id00fe;
    public static final int search_button = R.id.id00ff;
    public static final int search_close_btn = R.id.id0100;
    public static final int search_edit_frame = R.id.id0101;
    public static final int search_go_btn = R.id.id0102;
    public static final int search_mag_icon = R.id.id0103;
    public static final int search_plate = R.id.id0104;
    public static final int search_src_text = R.id.id0105;
    public static final int search_voice_btn = R.id.id0106;
    public static final int select_dialog_listview = R.id.id0108;
    public static final int serif = R.id.id0109;
    public static final int shortcut = R.id.id010a;
    public static final int spacer = R.id.id0111;
    public static final int split_action_bar = R.id.id0113;
    public static final int square = R.id.id0116;
    public static final int src_atop = R.id.id0117;
    public static final int src_in = R.id.id0118;
    public static final int src_over = R.id.id0119;
    public static final int start = R.id.id011b;
    public static final int submenuarrow = R.id.id0121;
    public static final int submit_area = R.id.id0122;
    public static final int tabMode = R.id.id0123;
    public static final int tag_transition_group = R.id.id012a;
    public static final int tag_unhandled_key_event_manager = R.id.id012b;
    public static final int tag_unhandled_key_listeners = R.id.id012c;
    public static final int text = R.id.id012d;
    public static final int text2 = R.id.id012e;
    public static final int textSpacerNoButtons = R.id.id012f;
    public static final int textSpacerNoTitle = R.id.id0130;
    public static final int time = R.id.id0131;
    public static final int title = R.id.id0132;
    public static final int titleDividerNoCustom = R.id.id0133;
    public static final int title_template = R.id.id0134;
    public static final int top = R.id.id0136;
    public static final int topPanel = R.id.id0137;
    public static final int uniform = R.id.id015e;
    public static final int up = R.id.id015f;
    public static final int wrap_content = R.id.id0165;

    /**
     * Each helper below casts its Object arguments to the named type and calls one method on it,
     * so a wrong type throws ClassCastException here. In this helper the listener must implement
     * View.OnTouchListener.
     */
    public static void setTouchListener(Object view, Object listener) {
        ((SurfaceView)view).setOnTouchListener((View.OnTouchListener)listener);
    }

    /**
     * name is cast to String; category and value pass straight to IjkMediaPlayer.setOption's
     * long-valued overload.
     */
    public static void setPlayerOption(Object player, int category, Object name, long value) {
        ((IjkMediaPlayer)player).setOption(category, (String)name, value);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; Activity.checkSelfPermission
     * needs API level 23 or higher.
     */
    public static int checkPermission(Object activity, Object permission) {
        return ((Activity)activity).checkSelfPermission((String)permission);
    }

    /**
     * port is passed to ForceTV.start unchanged.
     */
    public static void startTv(Object forceTv, int port) {
        ((ForceTV)forceTv).start(port);
    }

    /**
     * A null drawable clears the layout's background.
     */
    public static void setRelativeBackground(Object layout, Object drawable) {
        ((RelativeLayout)layout).setBackground((Drawable)drawable);
    }

    /**
     * Returns a fixed value that depends on no argument or state.
     */
    public static int getCode() {
        return 9939;
    }

    /**
     * activity must be a PlayerActivity; no state is checked before the call.
     */
    public static void notifyPlayerActivity(Object activity) {
        ((PlayerActivity)activity).notifyPlayer();
    }

    /**
     * player must be a GVideoPlayer and listener an IMediaPlayer.OnErrorListener.
     */
    public static void setErrorListener(Object player, Object listener) {
        ((GVideoPlayer)player).setOnErrorListener((IMediaPlayer.OnErrorListener)listener);
    }

    /**
     * Accepts any IMediaPlayer implementation, IjkMediaPlayer included, since the cast is to the
     * interface.
     */
    public static void startMediaPlayer(Object player) {
        ((IMediaPlayer)player).start();
    }

    /**
     * Reports readiness as whether the channel panel's popup is showing; true means it is showing.
     */
    public static boolean isReady(Object panel) {
        return ((ChannelPanel)panel).isPopupShowing();
    }

    /**
     * activity must be a PlayerActivity.
     */
    public static void refreshPlayer(Object activity) {
        ((PlayerActivity)activity).refreshPlayer();
    }

    /**
     * Builds length chars from data starting at offset: each short is widened to int, XORed with
     * key, and cut to its low 16 bits as a char. Example: 0x0048 with key 0x0001 gives 0x0049. A
     * length of 0 returns an empty string. A negative length throws NegativeArraySizeException,
     * and offset + length beyond data.length throws ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];

        for(int index = 0; index < length; ++index) {
            // Sign extension sets high bits for negative shorts, but the char cast discards them,
            // so only key's low 16 bits affect the result.
            chars[index] = (char)(data[offset + index] ^ key);
        }

        return new String(chars);
    }

    /**
     * settings must be a MySettings; returns its reverse-switch-style flag unchanged.
     */
    public static boolean isReverseSwitch(Object settings) {
        return ((MySettings)settings).isReverseSwitchStyle();
    }
}
