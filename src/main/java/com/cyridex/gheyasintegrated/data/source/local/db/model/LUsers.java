/*
 * Holds one row of the LUsers table as a serializable bean, with three fields annotated for Gson.
 * The Key_ strings and tablename give column and table names as constants; email, SignatureImage
 * and the three V_ fields have none. Getters and setters store and return values as given.
 * IsActiveUser, IsAdminUser and EncryptedPass each have two getter spellings (getX and isX) that
 * read the same field. The first two also have two setters each.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LUsers implements Serializable
{
    public static final String tablename = "LUsers";
    public static final String Key_UserCode = "UserCode";
    public static final String Key_UserName = "UserName";
    public static final String Key_PassWord = "PassWord";
    public static final String Key_IsActiveUser = "IsActiveUser";
    public static final String Key_IsAdminUser = "IsAdminUser";
    public static final String Key_Reg_Date = "Reg_Date";
    public static final String Key_State = "State";
    public static final String Key_CodeTarafH = "CodeTarafH";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_UserTelNo = "UserTelNo";
    public static final String Key_MyShareMessage = "MyShareMessage";
    public static final String Key_SqlUserName = "SqlUserName";
    public static final String Key_SqlPassword = "SqlPassword";
    public static final String Key_PicThumb = "PicThumb";
    public static final String Key_EncryptedPass = "EncryptedPass";

    /**
     * UserCode, State and CodeTarafH are boxed Integer, so they may be null and need a check
     * before unboxing into int.
     */
    private Integer UserCode;
    /**
     * UserName starts as an empty string rather than null, so getUserName returns a non-null value
     * unless setUserName is later given null.
     */
    private String UserName = "";
    private String PassWord;
    /**
     * IsActiveUser and IsAdminUser are primitives that default to false for a new object.
     */
    private boolean IsActiveUser;
    private boolean IsAdminUser;
    private String Reg_Date;
    private Integer State;
    private Integer CodeTarafH;
    private String Tozihat;
    private String UserTelNo;
    private String MyShareMessage;
    private String SqlUserName;
    private String SqlPassword;
    private String email;
    /**
     * SignatureImage and PicThumb hold raw byte arrays. Their getters return the field's own array
     * reference, so changing the returned array changes this object, and the setters keep the
     * caller's array rather than a copy.
     */
    private byte[] SignatureImage;
    private byte[] PicThumb;
    /**
     * Gson reads and writes this field under the JSON name HasSign instead of V_HasSign. The two
     * annotations below do the same for HasPicThumb and FileImage.
     */
    @SerializedName("HasSign")
    private boolean V_HasSign;
    @SerializedName("HasPicThumb")
    private boolean V_HasPicThumb;
    @SerializedName("FileImage")
    private String V_FileImage;
    /**
     * EncryptedPass is a primitive flag that is false until set.
     */
    private boolean EncryptedPass;

    public Integer getUserCode() {
        return this.UserCode;
    }

    public void setUserCode(Integer UserCode) {
        this.UserCode = UserCode;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassWord() {
        return this.PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public boolean getIsActiveUser() {
        return this.IsActiveUser;
    }

    public void setIsActiveUser(boolean IsActiveUser) {
        this.IsActiveUser = IsActiveUser;
    }

    public boolean getIsAdminUser() {
        return this.IsAdminUser;
    }

    public void setIsAdminUser(boolean IsAdminUser) {
        this.IsAdminUser = IsAdminUser;
    }

    public String getReg_Date() {
        return this.Reg_Date;
    }

    public void setReg_Date(String Reg_Date) {
        this.Reg_Date = Reg_Date;
    }

    public Integer getState() {
        return this.State;
    }

    public void setState(Integer State) {
        this.State = State;
    }

    public Integer getCodeTarafH() {
        return this.CodeTarafH;
    }

    public void setCodeTarafH(Integer CodeTarafH) {
        this.CodeTarafH = CodeTarafH;
    }

    public String getTozihat() {
        return this.Tozihat;
    }

    public void setTozihat(String Tozihat) {
        this.Tozihat = Tozihat;
    }

    public String getUserTelNo() {
        return this.UserTelNo;
    }

    public void setUserTelNo(String UserTelNo) {
        this.UserTelNo = UserTelNo;
    }

    public String getMyShareMessage() {
        return this.MyShareMessage;
    }

    public void setMyShareMessage(String MyShareMessage) {
        this.MyShareMessage = MyShareMessage;
    }

    public String getSqlUserName() {
        return this.SqlUserName;
    }

    public void setSqlUserName(String value) {
        this.SqlUserName = value;
    }

    public String getSqlPassword() {
        return this.SqlPassword;
    }

    public void setSqlPassword(String value) {
        this.SqlPassword = value;
    }

    public byte[] getPicThumb() {
        return this.PicThumb;
    }

    public void setPicThumb(byte[] value) {
        this.PicThumb = value;
    }

    public byte[] getSignatureImage() {
        return this.SignatureImage;
    }

    public void setSignatureImage(byte[] value) {
        this.SignatureImage = value;
    }

    public boolean getEncryptedPass() {
        return this.EncryptedPass;
    }

    public void setEncryptedPass(boolean value) {
        this.EncryptedPass = value;
    }

    /**
     * Second getter for IsActiveUser, returning the same field as getIsActiveUser. setActiveUser
     * below writes the same field as setIsActiveUser, so either pair works.
     */
    public boolean isActiveUser() {
        return IsActiveUser;
    }

    public void setActiveUser(boolean activeUser) {
        IsActiveUser = activeUser;
    }

    /**
     * Same doubling for IsAdminUser: isAdminUser and getIsAdminUser read one field, and
     * setAdminUser and setIsAdminUser write it.
     */
    public boolean isAdminUser() {
        return IsAdminUser;
    }

    public void setAdminUser(boolean adminUser) {
        IsAdminUser = adminUser;
    }

    public boolean isV_HasSign() {
        return V_HasSign;
    }

    public void setV_HasSign(boolean v_HasSign) {
        V_HasSign = v_HasSign;
    }

    public boolean isV_HasPicThumb() {
        return V_HasPicThumb;
    }

    public void setV_HasPicThumb(boolean v_HasPicThumb) {
        V_HasPicThumb = v_HasPicThumb;
    }

    public String getV_FileImage() {
        return V_FileImage;
    }

    public void setV_FileImage(String v_FileImage) {
        V_FileImage = v_FileImage;
    }

    /**
     * Alternate getter for EncryptedPass with the same result as getEncryptedPass. Only
     * setEncryptedPass writes the field.
     */
    public boolean isEncryptedPass() {
        return EncryptedPass;
    }

    /**
     * email is the only field here with a lower-case name, and it has no Key_ constant.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
