/*
 * Builds strings by plain concatenation; format puts the prefix first, and null arguments appear
 * as "null".
 */
package app.html;

public final class HtmlTemplate {

    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
