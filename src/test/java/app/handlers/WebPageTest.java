package app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.playlist.ChannelList;

import com.player.activity.MyApplication;
import com.player.activity.PlayerActivity;
import com.player.activity.PlayerTestSupport;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import n.NPStringFog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import setting.MySettings;

// The playlist web page: the player's server on port 2020 and the handlers behind its routes.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class WebPageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String cacheDir;
    private File cache;

    @Before
    public void setUp() throws Exception {
        cacheDir = ChannelList.cacheDir;
        cache = tmp.newFolder("lists");
        ChannelList.cacheDir = cache.getPath();
        MyApplication.appContext = RuntimeEnvironment.getApplication();
    }

    // The server is static and holds port 2020: every test that starts it stops it
    @After
    public void tearDown() {
        if (PlayerActivity.webServer != null) {
            PlayerActivity.webServer.stop();
            PlayerActivity.webServer = null;
        }
        ChannelList.cacheDir = cacheDir;
    }

    // Name and content are read under the same hidden key, so an upload carries one value as both: a path
    // (refused as a name), bad Base64 and a body that is no JSON are each refused, with nothing written
    @Test
    public void switchedOnAtStartItTakesRequestsAndRefusesBadUploadsAndADeleteReloadsThePlayer() throws Exception {
        new MySettings(RuntimeEnvironment.getApplication()).toggleUseWebDiy();
        AtomicInteger fetches = new AtomicInteger();
        NanoHTTPD lists = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                fetches.incrementAndGet();
                return newFixedLengthResponse(PlayerTestSupport.BLANK_LIST);
            }
        };
        lists.start();
        try {
            PlayerActivity activity = PlayerTestSupport.startPlayer(lists);
            for (String body : new String[]{body(base64("../escape")), body("@@not base64@@"), "plain text"}) {
                assertEquals("500 ", post("/upload", body));
            }
            assertArrayEquals(new String[]{cache.getName()}, tmp.getRoot().list());
            assertEquals(0, cache.list().length);
            activity.getAssets().open("index.html").close();
            activity.getAssets().open("page.js").close();

            // A delete by index (IntParamHandler's call) removes the file and its broadcast reloads the list
            File saved = new File(cache, "news");
            assertTrue(saved.createNewFile());
            ChannelList before = PlayerActivity.playlist;
            int fetched = fetches.get();
            ChannelList.deleteCacheFile(1);
            PlayerTestSupport.settle();
            assertFalse(saved.exists());
            assertNotSame(before, PlayerActivity.playlist);
            assertEquals(fetched + 1, fetches.get());
        } finally {
            lists.stop();
        }
    }

    @Test
    public void deleteCountsFilesFromOneAndIgnoresAnIndexOutOfRange() throws Exception {
        assertTrue(new File(cache, "a").createNewFile());
        assertTrue(new File(cache, "b").createNewFile());
        ChannelList.deleteCacheFile(0);
        ChannelList.deleteCacheFile(3);
        assertEquals(2, cache.list().length);
        ChannelList.deleteCacheFile(2);
        assertEquals(1, cache.list().length);
    }

    // The upload's JSON: one value under the hidden key that Base64ConfigHandler reads name and content by
    private static String body(String value) throws Exception {
        return new JSONObject().put(NPStringFog.decode(new byte[]{}, "", 1.163429875E09), value).toString();
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // Status code and body of a POST to the player's server
    private static String post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:2020" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            InputStream input = connection.getResponseCode() < 400 ? connection.getInputStream()
                    : connection.getErrorStream();
            return connection.getResponseCode() + " "
                    + (input == null ? "" : new String(input.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
