/*
 * Holds one row of the Khz_Sandogh table as a serializable bean. It has a tablename constant, Key_
 * strings for its columns, and plain accessors that store values exactly as given.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Khz_Sandogh implements Serializable
{
    public static final String tablename = "Khz_Sandogh";
    public static final String Key_Code="Code";
    /**
     * The text of Key_Code_User is Code_User, while the matching field and its accessors are named
     * CodeUser. This is the one key whose text differs from its field's name.
     */
    public static final String Key_Code_User="Code_User";
    public static final String Key_Name="Name";
    public static final String Key_HesabNo="HesabNo";
    public static final String Key_HesabChkNz="HesabChkNz";
    public static final String Key_HesabChkBr="HesabChkBr";
    public static final String Key_Tozihat="Tozihat";

    /**
     * Code and CodeUser are primitive long, so they start at 0 and can never be null, unlike the
     * boxed Long codes in Kala_Grp and Kala_Unit.
     */
    private long Code;
    private long CodeUser;
    private String Name;
    private String HesabNo;
    private String HesabChkNz;
    private String HesabChkBr;
    private String Tozihat;

    public long getCode() {
        return this.Code;
    }

    public void setCode(long Code) {
        this.Code = Code;
    }

    public long getCodeUser() {
        return this.CodeUser;
    }

    public void setCodeUser(long CodeUser) {
        this.CodeUser = CodeUser;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHesabNo() {
        return this.HesabNo;
    }

    public void setHesabNo(String HesabNo) {
        this.HesabNo = HesabNo;
    }

    public String getHesabChkNz() {
        return this.HesabChkNz;
    }

    public void setHesabChkNz(String HesabChkNz) {
        this.HesabChkNz = HesabChkNz;
    }

    public String getHesabChkBr() {
        return this.HesabChkBr;
    }

    public void setHesabChkBr(String HesabChkBr) {
        this.HesabChkBr = HesabChkBr;
    }

    public String getTozihat() {
        return this.Tozihat;
    }

    public void setTozihat(String Tozihat) {
        this.Tozihat = Tozihat;
    }
}
