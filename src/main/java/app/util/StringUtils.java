/*
 * True for null and for any value whose toString() is empty.
 */
package app.util;

public final class StringUtils {

    public static boolean isEmptyValue(Object value) {
        return value == null || value.toString().isEmpty();
    }
}
