/*
 * Holds an AppCode string and a Boolean isPersian flag, both null until set. The flag's accessors
 * are named getPersian and setPersian.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class ReqMobileVersion {
    private String AppCode;
    private Boolean isPersian;

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public Boolean getPersian() {
        return isPersian;
    }

    public void setPersian(Boolean persian) {
        isPersian = persian;
    }
}
