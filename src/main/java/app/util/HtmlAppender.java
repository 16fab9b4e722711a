/*
 * Static joins: the two-argument methods return first's text followed by second's, with null as
 * "null". The four-argument methods append three values to the given builder and return it.
 */
package app.util;

public final class HtmlAppender {

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String append(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static StringBuilder append(Object first, Object second, Object third, StringBuilder builder) {
        return builder.append(first).append(second).append(third);
    }

    public static StringBuilder appendTo(Object first, Object second, Object third, StringBuilder builder) {
        return builder.append(first).append(second).append(third);
    }

    /**
     * No dot is inserted between the parts.
     */
    public static String withExtension(String name, String extension) {
        return name + extension;
    }
}
