// Stand-in for obfuscated c.c.a.a.l0.s.o: only a holder of e.
package c.c.a.a.l0.s;

public class o {
    // Reached through a null reference, hence static: n = Thread.getDefaultUncaughtExceptionHandler; m is an opaque predicate.
    public static class e {
        public static boolean m;

        public static Thread.UncaughtExceptionHandler n() {
            return Thread.getDefaultUncaughtExceptionHandler();
        }
    }
}
