/*
 * Appends the separator and then the name to the caller's builder, which stays changed, and
 * returns the builder's full text.
 */
package app.files;

public final class FilePaths {

    public static String join(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
