/*
 * Holds one AppTheme for the process, created by the first getInstance call.
 */
package theme;

public class AppTheme {

    private static AppTheme instance;

    public static AppTheme getInstance() {
        if (instance == null) {
            instance = new AppTheme();
        }
        return instance;
    }
}
