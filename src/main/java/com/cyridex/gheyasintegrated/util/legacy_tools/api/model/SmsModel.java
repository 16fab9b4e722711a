/*
 * Holds a Key, MobileNo, Pattern and Message as strings, and Parameter as a String array, all null
 * until set and read back through plain accessors.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class SmsModel  {
    private String Key;
    private String MobileNo;
    private String Pattern;
    private String Message;
    private String[] Parameter;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String[] getParameter() {
        return Parameter;
    }

    public void setParameter(String[] parameter) {
        // The array reference itself is stored, not a copy, so changes to its elements through
        // either the caller's reference or getParameter are shared.
        Parameter = parameter;
    }

    public String getPattern() {
        return Pattern;
    }

    public void setPattern(String pattern) {
        Pattern = pattern;
    }
}
