/*
 * Stores the app's settings in the private SharedPreferences file "settings" through typed getters
 * and setters, one key per setting. Boolean options are flipped by toggles. Per-channel values use
 * keys built from the channel id, and a booked programme is kept as five keys. get() keeps one
 * shared instance bound to MyApplication.appContext, although the constructor can also be called
 * directly. Every write goes through apply(): the in-memory value changes at once and the disk
 * write happens in the background. Missing ints read as 0 and missing flags as false.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

import app.playlist.Channel;

import com.player.activity.MyApplication;

import java.util.ArrayList;

public class MySettings {
    // Base64 of an empty deflate stream: the stored config/data are read as Base64 of deflated bytes
    private static final String EMPTY_DEFLATED = "eJwDAAAAAAE=";
    public static ArrayList<String> channelUrls = new ArrayList<>();
    /**
     * Rebuilt by get() whenever MyApplication.appContext is a different object from the one this
     * instance was made with.
     */
    private static MySettings instance;
    private final Context context;
    private final SharedPreferences prefs;

    public MySettings(Context context) {
        this.context = context;
        // Instances made from different contexts open the same named file, so they see each
        // other's writes. The tests rely on this when they read through new MySettings(activity).
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static MySettings get() {
        // The contexts are compared by reference, not with equals.
        if (instance == null || instance.context != MyApplication.appContext) {
            instance = new MySettings(MyApplication.appContext);
        }
        return instance;
    }

    private String getString(String key) {
        return prefs.getString(key, "");
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    private void toggle(String key) {
        // Reads the current value and writes its negation, so the first toggle of a key never
        // written before stores true.
        prefs.edit().putBoolean(key, !getFlag(key)).apply();
    }

    public String getChannelUrl() { return getString("channel_url"); }
    public void saveChannelUrl(String url) { putString("channel_url", url); }
    public String getUserAgent() { return getString("user_agent"); }
    public void saveUserAgent(String agent) { putString("user_agent", agent); }
    public String getSplashPng() { return getString("splash_png"); }
    public void saveSplashPng(String url) { putString("splash_png", url); }
    public void saveCustomValue(String value) { putString("custom_value", value); }
    public String getBaseUrl() { return getString("base_url"); }
    /**
     * When nothing is stored, both getters return the deflate constant, so a reader that inflates
     * them always gets a Base64 deflate stream.
     */
    public String getEncodedConfig() { return prefs.getString("encoded_config", EMPTY_DEFLATED); }
    public String getEncodedData() { return prefs.getString("encoded_data", EMPTY_DEFLATED); }
    public void setHeaderOption(String option) { putString("header_option", option); }
    public String getProvince() { return getString("province"); }
    public void saveProvince(String province) { putString("province", province); }
    public String getMenuLabel() { return getString("menu_label"); }
    /**
     * Writes the same key that getMenuLabel reads.
     */
    public void saveSelection(String label) { putString("menu_label", label); }

    public int getCategoryIndex() { return getInt("category_index"); }
    public void saveCategoryIndex(int index) { putInt("category_index", index); }
    public int getChannelIndex() { return getInt("channel_index"); }
    public void saveChannelIndex(int index) { putInt("channel_index", index); }
    public int getScreenScale() { return getInt("screen_scale"); }
    public void saveScreenScale(int scale) { putInt("screen_scale", scale); }
    public int getMediaCodec() { return getInt("media_codec"); }
    public void saveMediaCodec(int codec) { putInt("media_codec", codec); }
    public int getChannelListStyle() { return getInt("list_style"); }
    public void saveChannelListStyle(int style) { putInt("list_style", style); }
    public int getTimeOut() { return getInt("time_out"); }
    public void saveTimeOut(int timeOut) { putInt("time_out", timeOut); }

    // per channel, keyed by its id
    public boolean isChannelFavored(Channel channel) { return getFlag("fav_" + channel.id); }
    /**
     * Writes an absolute value under the same "fav_" + id key that isChannelFavored reads, unlike
     * the toggles below.
     */
    public void setFavoredChannel(Channel channel, boolean favored) {
        prefs.edit().putBoolean("fav_" + channel.id, favored).apply();
    }
    /**
     * Keyed by channel id, so channels that share an id share one index. Returns 0 when nothing
     * was saved.
     */
    public int getUrlIndex(Channel channel) { return getInt("url_index_" + channel.id); }
    public void saveUrlIndex(Channel channel, int index) { putInt("url_index_" + channel.id, index); }
    public void saveSeekPos(String channelId, int posMs) { putInt("seek_pos_" + channelId, posMs); }
    /**
     * Keyed by category name, so two categories with the same name share one flag.
     */
    public boolean isCategoryHide(String name) { return getFlag("hide_" + name); }
    public void toggleHideCategory(String name) { toggle("hide_" + name); }

    // booked programme: 1 category, 2 channel, 3 day, 4 entry; ts in epoch seconds
    public int getAppointment(int field) { return getInt("appoint_" + field); }
    /**
     * Returns 0 when nothing is booked or after clearAppointment.
     */
    public long getAppointTs() { return prefs.getLong("appoint_ts", 0); }
    /**
     * All five keys go through one editor, so a single apply() commits them together. For example,
     * setAppointment(1, 1, 7, 2, ts) stores appoint_1=1, appoint_2=1, appoint_3=7 and appoint_4=2.
     */
    public void setAppointment(int category, int channel, int day, int entry, long ts) {
        prefs.edit().putInt("appoint_1", category).putInt("appoint_2", channel).putInt("appoint_3", day)
                .putInt("appoint_4", entry).putLong("appoint_ts", ts).apply();
    }
    public void clearAppointment() {
        // Removes all five keys, so every appointment read returns 0 afterwards.
        prefs.edit().remove("appoint_1").remove("appoint_2").remove("appoint_3").remove("appoint_4")
                .remove("appoint_ts").apply();
    }

    /**
     * Wipes every key in the file, including favourites, hidden categories and any booking.
     */
    public void clearSettings() { prefs.edit().clear().apply(); }

    public boolean isShowTime() { return getFlag("show_time"); }
    public void toggleShowTime() { toggle("show_time"); }
    public boolean isShowNetSpeed() { return getFlag("show_net_speed"); }
    public void toggleShowNetSpeed() { toggle("show_net_speed"); }
    public boolean isEyeProtectMode() { return getFlag("eye_protect"); }
    public void toggleEyeProtectMode() { toggle("eye_protect"); }
    public boolean isEpg() { return getFlag("epg"); }
    public void toggleEpg() { toggle("epg"); }
    public boolean isChannelNumHide() { return getFlag("hide_channel_num"); }
    public void toggleHideChannelNum() { toggle("hide_channel_num"); }
    public boolean isShiJiListStyle() { return getFlag("shiji_list_style"); }
    public void toggleShiJiListStyle() { toggle("shiji_list_style"); }
    public boolean isShowEpgList() { return getFlag("show_epg_list"); }
    public void toggleShowEpgList() { toggle("show_epg_list"); }
    public boolean isShowback() { return getFlag("showback"); }
    public void toggleShowback() { toggle("showback"); }
    public boolean isQuickExitStyle() { return getFlag("quick_exit"); }
    public void toggleExitStyle() { toggle("quick_exit"); }
    public boolean isUseP2P() { return getFlag("use_p2p"); }
    public void toggleUseP2p() { toggle("use_p2p"); }
    public boolean isUseWebDiy() { return getFlag("use_web_diy"); }
    public void toggleUseWebDiy() { toggle("use_web_diy"); }
    public boolean isRememberPlay() { return getFlag("remember_play"); }
    public void toggleRememberPlay() { toggle("remember_play"); }
    public boolean isRememberURLIndex() { return getFlag("remember_url_index"); }
    public void toggleRememberURLIndex() { toggle("remember_url_index"); }
    public boolean isSwitchChannelInAll() { return getFlag("switch_in_all"); }
    public void toggleSwitchChannelInAll() { toggle("switch_in_all"); }
    public boolean isReverseSwitchStyle() { return getFlag("reverse_switch"); }
    public void toggleSwitchStyle() { toggle("reverse_switch"); }
    public boolean isStartAtPowerOn() { return getFlag("start_at_power_on"); }
    public void toggleStartAtPowerOn() { toggle("start_at_power_on"); }
    public boolean isShowSeekBack() { return getFlag("show_seek_back"); }
    public void toggleShowSeekBack() { toggle("show_seek_back"); }
}
