// Stand-in for the embedded HTTP server library's response type.
package c.d.a.g0.o;

public abstract class c_2 {
}
