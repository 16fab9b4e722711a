/*
 * Holds a WebUserId and a Key string, both null until set, with plain getters and setters.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class WebUserIdentityModel {
    private String WebUserId;
    private String Key;
    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getWebUserId() {
        return WebUserId;
    }

    public void setWebUserId(String webUserId) {
        WebUserId = webUserId;
    }
}
