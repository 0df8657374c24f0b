// Stand-in for obfuscated b.h.a.e: m = Thread.currentThread; o is an opaque predicate.
package b.h.a;

public class e {
    public static Thread m() {
        return Thread.currentThread();
    }

    public static int o() {
        return 0;
    }
}
