// Stand-in for obfuscated c.c.a.a.m0.m: j = Thread.setUncaughtExceptionHandler; a and n are opaque predicates.
package c.c.a.a.m0;

public class m {
    public static int a;

    public static void j(Thread thread, Thread.UncaughtExceptionHandler handler) {
        thread.setUncaughtExceptionHandler(handler);
    }

    public static boolean n() {
        return false;
    }
}
