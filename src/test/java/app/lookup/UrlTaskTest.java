package app.lookup;

import static org.junit.Assert.assertEquals;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// prepareDownload's background task: it requests the address it is given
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
}
