/*
 * Builds SQL text by plain concatenation; for example, whereEquals(5, "Code = ") gives "Code = 5".
 */
package util;

public final class SqlUtils {

    public static String whereEquals(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
