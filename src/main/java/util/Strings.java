/*
 * Puts a prefix before a value's string form, so prefixed(3, "No ") gives "No 3".
 */
package util;

public final class Strings {
    private Strings() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
