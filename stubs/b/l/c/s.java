// Stand-in for obfuscated b.l.c.s: only a holder of l.
package b.l.c;

public class s {
    // Inlined helper used only inside LoginActivity's state machine; does nothing
    public static class l {
        public static void ad() {
        }
    }
}
