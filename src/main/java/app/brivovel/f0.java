/*
 * Has one static method, m(), which always returns 0.
 */
package app.brivovel;

/**
 * Opaque predicate read by LoginActivity's state machine.
 */
public class f0 {
    public static int m() {
        return 0;
    }
}
