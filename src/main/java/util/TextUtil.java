/*
 * Appends both strings to the given builder and returns all of its content, including any earlier
 * text.
 */
package util;

public final class TextUtil {

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
