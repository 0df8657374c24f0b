// The app's own helpers: the folder name, toast, HTTP GET text and dp to px.
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.player.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import setting.MySettings;

public final class Utils {
    // the app's folder name on storage
    public static String folderName() {
        // A fixed name; no settings or device state changes it.
        return "nxtv";
    }

    /**
     * Posting to the main looper lets callers on any thread show a toast. Through String.valueOf,
     * a null message is shown as "null".
     */
    public static void toast(Object message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(MyApplication.appContext, String.valueOf(message), Toast.LENGTH_SHORT).show());
    }

    // body text of an HTTP GET
    public static String httpGet(String url) throws IOException {
        // Sends a plain GET and sets User-Agent only when the setting is non-empty, otherwise
        // leaving the platform default. HttpURLConnection's getInputStream throws IOException for
        // an error status. The whole body is buffered in memory in 4096-byte reads and decoded as
        // UTF-8 whatever charset the response declares. The connection is disconnected in the
        // finally block on success and on failure.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            String agent = MySettings.get().getUserAgent();
            if (!agent.isEmpty()) {
                connection.setRequestProperty("User-Agent", agent);
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            input.close();
            return output.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: at density
        // 2.0, 10.3 dp gives 20.6 + 0.5, which truncates to 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
