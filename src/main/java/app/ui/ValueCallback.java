package app.ui;

import kotlin.Unit;

public interface ValueCallback<T, U> {
    /**
     * NumberFormatWatcher passes the formatted text, or an empty string once the field is cleared.
     */
    Unit invoke2(String hashTag);
}
