/*
 * Holds one static int, a, which is zero until something assigns it.
 */
package app.brivovel;

/**
 * Opaque predicate read by LoginActivity's state machine.
 */
public class q0 {
    public static int a;
}
