// Stand-in for the embedded HTTP server library's request implementation: o is the path with its query.
package c.d.a.g0.o;

public class j extends b_2 {
    public final String o;

    public j(HttpServer server, String path, Object body) {
        super(server, body);
        o = path;
    }
}
