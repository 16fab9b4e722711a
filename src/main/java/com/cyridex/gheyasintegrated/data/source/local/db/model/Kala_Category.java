/*
 * Holds one product category row, a boxed Long code, a name and a visibility flag, with constants
 * giving the table name and column names, each spelled exactly as its field.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Kala_Category implements Serializable {
    public static final String tablename = "Kala_Category";
    public static final String Key_Code = "Code";
    public static final String Key_Name = "Name";
    public static final String Key_IsVisible = "IsVisible";
    /**
     * Code is boxed, so getCode returns null until setCode is called.
     */
    private Long Code;
    private String Name;
    private boolean IsVisible;


    public boolean isVisible() {
        return IsVisible;
    }

    public void setIsVisible(boolean IsVisible) {
        this.IsVisible = IsVisible;
    }

    public void setCode(Long code) {
        this.Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    public Long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
