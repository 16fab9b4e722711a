package app.ui;

import m7.p_2;

public interface ValueCallback<T, U> {
    /**
     * NumberFormatWatcher passes the formatted text, or an empty string once the field is cleared.
     */
    p_2 invoke2(String hashTag);
}
