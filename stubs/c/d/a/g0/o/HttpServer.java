// Stand-in for the embedded HTTP server library's server, over NanoHTTPD: handlers are registered per
// method and path (a path ending in '*' matches by prefix), bodies are read and JSON parsed, a(ext) is
// the MIME type for a file extension.
package c.d.a.g0.o;

import fi.iki.elonen.NanoHTTPD;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpServer extends NanoHTTPD {
    private final List<Route> routes = new ArrayList<>();

    public HttpServer(int port) {
        super(port);
    }

    public void get(String path, f handler) {
        routes.add(new Route(Method.GET, path, handler));
    }

    public void post(String path, f handler) {
        routes.add(new Route(Method.POST, path, handler));
    }

    public String a(String extension) {
        return mimeTypes().get(extension);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        for (Route route : routes) {
            if (route.method != session.getMethod() || !route.matches(uri)) {
                continue;
            }
            try {
                String query = session.getQueryParameterString();
                j request = new j(this, query == null ? uri : uri + "?" + query, readBody(session));
                d_2 response = new d_2(request);
                route.handler.a(request, response);
                if (response.body != null) {
                    return newFixedLengthResponse(Response.Status.OK, response.mimeType, response.body);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "");
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }

    private static class Route {
        final Method method;
        final String path;
        final f handler;

        Route(Method method, String path, f handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }

        boolean matches(String uri) {
            return path.endsWith("*") ? uri.startsWith(path.substring(0, path.length() - 1)) : uri.equals(path);
        }
    }

    private static Object readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        if (length == null || Integer.parseInt(length.trim()) <= 0) {
            return null;
        }
        byte[] data = new byte[Integer.parseInt(length.trim())];
        new DataInputStream(session.getInputStream()).readFully(data);
        String text = new String(data, StandardCharsets.UTF_8);
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return text;
        }
    }
}
