package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// NetUtils: prepareDownload's background task requests the address it is given; stored settings inflate
public class UrlTaskTest {

    @Test
    public void requestsTheAddressItIsGiven() throws Exception {
        List<String> requested = new ArrayList<>();
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                requested.add(session.getUri() + "?" + session.getQueryParameterString());
                return newFixedLengthResponse("ok");
            }
        };
        server.start();
        int port = server.getListeningPort();
        try {
            new NetUtils.UrlTask("http://127.0.0.1:" + port + "/live/one?token=1").run();
        } finally {
            server.stop();
        }
        assertEquals(List.of("/live/one?token=1"), requested);
    }

    // A stored setting cut short (as Startup reads the encoded config) gives nothing, and the inflater stops
    @Test(timeout = 10000)
    public void cutCompressedDataGivesNothing() throws Exception {
        byte[] whole = NetUtils.compress("News,#genre#\n".repeat(40).getBytes());
        assertEquals("News,#genre#\n".repeat(40), new String(NetUtils.decompress(whole)));
        assertNull(NetUtils.decompress(Arrays.copyOf(whole, whole.length / 2)));
    }
}
