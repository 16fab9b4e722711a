/*
 * Holds four nullable strings: CustomerID, WebUserId, Key and LastUsedDate, each with a getter and
 * setter. @Keep stops code shrinking from removing or renaming it.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class CustomerIdentityModel {
    private String CustomerID;
    private String WebUserId;
    private String Key;
    private String LastUsedDate;
    /**
     * The fixed AppCode here is the string "2", not an Integer as in Customer. With no accessor,
     * it is never changed through code.
     */
    private String AppCode="2";

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getLastUsedDate() {
        return LastUsedDate;
    }

    public void setLastUsedDate(String lastUsedDate) {
        LastUsedDate = lastUsedDate;
    }

    public String getWebUserId() {
        return WebUserId;
    }

    public void setWebUserId(String webUserId) {
        WebUserId = webUserId;
    }
}
