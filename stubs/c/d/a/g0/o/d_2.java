// Stand-in for the embedded HTTP server library's response implementation: a(JSONObject) and
// a(mime, text) set what is sent; a_3 is the request it answers (a_3.a.a(ext) looks up a MIME type).
package c.d.a.g0.o;

import org.json.JSONObject;

public class d_2 extends c_2 {
    public final b_2 a_3;
    public String mimeType;
    public String body;

    public d_2(b_2 request) {
        a_3 = request;
    }

    public void a(JSONObject json) {
        a("application/json", String.valueOf(json));
    }

    public void a(String mimeType, String body) {
        this.mimeType = mimeType;
        this.body = body;
    }
}
