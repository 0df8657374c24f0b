/*
 * Runs startup once init is called. It fetches the channel list text from the settings URL,
 * creates the ChannelList storage, fires readyCallback, and then unpacks the stored configuration
 * into decodedConfig. Results live in static fields for other classes to read. Both callbacks must
 * be set before init, and any exception in these steps, including one thrown by readyCallback, is
 * reported to errorCallback with its message.
 */
package app.lookup;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import app.util.Utils;

import java.util.ArrayList;

import n.NPStringFog;

import org.json.JSONArray;

import setting.MySettings;

import app.playlist.ChannelList;

public class Startup {
    /**
     * Computed once when the class loads, from the external storage path and Utils.folderName().
     */
    public static final String baseDir = Environment.getExternalStorageDirectory().getPath()
            + NPStringFog.decode(new byte[]{}, "", false, false) + Utils.folderName()
            + NPStringFog.decode(new byte[]{}, "", -1.4314508E09F);
    public static ChannelList storage;
    public static String channelListText = "";
    public static String decodedConfig;
    public static ArrayList<String> urlList = new ArrayList();
    public static boolean enabled = true;
    public static JSONArray jsonList;
    public Context context;
    public ErrorCallback errorCallback;
    public ReadyCallback readyCallback;

    public Startup(Context ctx) {
        new JSONArray();
        context = ctx;
    }

    public void init() {
        try {
            channelListText = Utils.httpGet(MySettings.get().getChannelUrl());
            storage = new ChannelList(context);
            // The ready signal fires before the config is decoded, so listeners cannot rely on
            // decodedConfig, and a later decode failure still calls errorCallback after onReady.
            readyCallback.onReady(null);
            // Stored config is Base64 of deflated bytes
            decodedConfig = new String(NetUtils.decompress(Base64.decode(MySettings.get().getEncodedConfig().getBytes(), Base64.DEFAULT)),
                    NPStringFog.decode(new byte[]{}, "", -13432));
        } catch (Exception e) {
            e.printStackTrace();
            errorCallback.onError(e.getMessage());
        }
    }

    public interface ReadyCallback {
        void onReady(String str);
    }

    public interface ErrorCallback {
        void onError(String str);
    }
}
