// Stand-in for the embedded HTTP server library's request callback: a(request, response).
package c.d.a.g0.o;

public interface f {
    void a(b_2 request, c_2 response);
}
