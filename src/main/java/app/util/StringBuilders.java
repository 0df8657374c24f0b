/*
 * Wraps new StringBuilder(text); a null text throws NullPointerException from that constructor.
 */
package app.util;

public final class StringBuilders {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
