package app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.playlist.ChannelList;

import c.d.a.g0.o.HttpServer;
import c.d.a.g0.o.d_2;
import c.d.a.g0.o.j;

import com.player.activity.MyApplication;
import com.player.activity.PlayerActivity;
import com.player.activity.PlayerTestSupport;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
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
    private static final String PLAYLIST = "#EXTM3U\r\n#EXTINF:-1,One\r\nhttp://127.0.0.1/one.ts\r\n";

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

    @Test
    public void switchedOnAtStartItServesThePageAndAListChangeReloadsThePlayer() throws Exception {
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
            assertNotNull(PlayerActivity.playlist);
            assertEquals(200, status("GET", "/", null));
            assertEquals(200, status("GET", "/page.js", null));
            // Upload and delete reach their handlers; what those answer rests on hidden keys (see the rules below)
            assertNotEquals(404, status("POST", "/upload", body(base64("news"), base64(PLAYLIST)).toString()));
            assertNotEquals(404, status("GET", "/delete?" + NPStringFog.decode(new byte[]{}, "", -917545489L) + "=1", null));
            activity.getAssets().open("index.html").close();
            activity.getAssets().open("page.js").close();

            // A delete by index (IntParamHandler's call) removes the file and its broadcast reloads the list
            File saved = new File(cache, "news");
            assertTrue(saved.createNewFile());
            ChannelList before = PlayerActivity.playlist;
            int fetched = fetches.get();
            ChannelList.deleteCacheFile(1);
            for (int i = 0; i < 50 && PlayerActivity.playlist == before; i++) {
                PlayerTestSupport.idle(100);
            }
            assertFalse(saved.exists());
            assertNotSame(before, PlayerActivity.playlist);
            assertEquals(fetched + 1, fetches.get());
        } finally {
            lists.stop();
        }
    }

    @Test
    public void uploadRejectsAPathNameABadBase64AndABodyThatIsNoJson() throws Exception {
        Object[] bodies = {body(base64("../escape"), base64(PLAYLIST)),
                body("@@not base64@@", "@@not base64@@"), "plain text"};
        for (Object body : bodies) {
            d_2 response = handle(new Base64ConfigHandler(), "/upload", body);
            assertNull(response.body);
        }
        assertArrayEquals(new String[]{cache.getName()}, tmp.getRoot().list());
        assertEquals(0, cache.list().length);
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

    @Test
    public void assetHandlersAnswerWithAMimeTypeWhenTheLookupHasNone() {
        for (d_2 response : new d_2[]{handle(new AssetFileHandler("index.html"), "/", null),
                handle(new AssetTextHandler("page.js"), "/page.js", null)}) {
            assertNotNull(response.body);
            assertNotNull(response.mimeType);
        }
    }

    // The upload's JSON under the keys Base64ConfigHandler reads, as the program has them
    private static JSONObject body(String name, String content) throws Exception {
        return new JSONObject()
                .put(NPStringFog.decode(new byte[]{}, "", 1.163429875E09), name)
                .put(NPStringFog.decode(new byte[]{}, "", -1707153013L), content);
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static d_2 handle(c.d.a.g0.o.f handler, String path, Object body) {
        j request = new j(new HttpServer(0), path, body);
        d_2 response = new d_2(request);
        handler.a(request, response);
        return response;
    }

    private static int status(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:2020" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
