/*
 * Pairs a Key string with a WebUser. Its accessors are named getCustomer and setCustomer, but they
 * read and write the webuser field.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class WebUserModel {
    private String Key;
    private WebUser webuser;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public WebUser getCustomer() {
        return webuser;
    }

    public void setCustomer(WebUser webuser) {
        this.webuser = webuser;
    }
}
