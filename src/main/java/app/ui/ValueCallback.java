package app.ui;

public interface ValueCallback {
    /**
     * NumberFormatWatcher passes the formatted text, or an empty string once the field is cleared.
     */
    void invoke(String hashTag);
}
