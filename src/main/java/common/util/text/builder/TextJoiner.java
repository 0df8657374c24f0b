/*
 * Holds one helper that starts a StringBuilder from two strings.
 */
package common.util.text.builder;

public final class TextJoiner {
    // Starts a builder holding both texts, for the caller to append more
    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
