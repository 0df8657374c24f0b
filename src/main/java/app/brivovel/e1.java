/*
 * Holds a static int q, zero until assigned, and a test w() that always returns false.
 */
package app.brivovel;

/**
 * Opaque predicates read by LoginActivity's state machine.
 */
public class e1 {
    public static int q;

    public static boolean w() {
        return false;
    }
}
