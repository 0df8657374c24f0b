// Stand-in for obfuscated c.c.a.a.l0.s.o: only a holder of e.
package c.c.a.a.l0.s;

public class o {
    // Opaque predicate, reached through a null reference, hence static.
    public static class e {
        public static boolean m;
    }
}
