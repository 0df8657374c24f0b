// Stand-in for the embedded HTTP server library's request: m holds the parsed body
// (a JSONObject for a JSON body, else the text, null when empty); a is the server that took it.
package c.d.a.g0.o;

public class b_2 {
    public final HttpServer a;
    public final Body m;

    public b_2(HttpServer server, Object body) {
        a = server;
        m = new Body(body);
    }

    public static class Body {
        private final Object value;

        public Body(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
