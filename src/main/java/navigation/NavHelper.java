/*
 * Holds only a public static instance field, null until something assigns it.
 */
package navigation;

public class NavHelper {

    public static NavHelper instance;
}
