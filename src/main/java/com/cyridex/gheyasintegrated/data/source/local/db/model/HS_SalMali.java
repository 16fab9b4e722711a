/*
 * Serializable fiscal year record whose private fields are reached through getters and setters
 * that store values as given, without checks.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A fiscal year; Code is the Iranian year, such as 1403.
 */
@Keep
public class HS_SalMali implements Serializable
{
    /**
     * Boxed, so an unset Code reads as null.
     */
    private Integer Code;
    private String Tozihat;
    /**
     * Start and end dates are plain strings; nothing here parses or orders them.
     */
    private String Start_Date;
    private String End_Date;
    /**
     * Boxed Booleans may be null, so unboxing an unset flag, as in if (getIsActive()), throws
     * NullPointerException.
     */
    private Boolean IsReadOnly;
    private Boolean IsActive;

    public Integer getCode() {
        return this.Code;
    }

    public void setCode(Integer Code) {
        this.Code = Code;
    }

    public String getTozihat() {
        return this.Tozihat;
    }

    public void setTozihat(String Tozihat) {
        this.Tozihat = Tozihat;
    }

    public String getStart_Date() {
        return this.Start_Date;
    }

    public void setStart_Date(String Start_Date) {
        this.Start_Date = Start_Date;
    }

    public String getEnd_Date() {
        return this.End_Date;
    }

    public void setEnd_Date(String End_Date) {
        this.End_Date = End_Date;
    }

    public Boolean getIsReadOnly() {
        return this.IsReadOnly;
    }

    public void setIsReadOnly(Boolean IsReadOnly) {
        this.IsReadOnly = IsReadOnly;
    }

    public Boolean getIsActive() {
        return this.IsActive;
    }

    public void setIsActive(Boolean IsActive) {
        this.IsActive = IsActive;
    }
}
