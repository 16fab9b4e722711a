/*
 * Holds one company profile: Name and SoftWareName, the IsHaghighi flag, the logo and seal as byte
 * arrays plus separate base64 strings, the web user fields, the address, CodeEghtesadi and
 * CodeMelli, email, postal code, two phone numbers and Tozihat. The static constants give the
 * table name and the column names. toRemoteCompanyInfo turns an instance into a RemoteCompanyInfo
 * and encodes the image bytes to base64 along the way. The rest of the class is plain accessors
 * that store and return values unchanged.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import android.util.Base64;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteCompanyInfo;

@Keep
public class Gn_CompanyInfo {
    /**
     * Each Key_ value is spelled exactly as its field. No Key_ constant exists for SealImage,
     * V_logo64 or V_stamp64, so those three fields have no named column here.
     */
    public static final String tablename = "Gn_CompanyInfo";
    public static final String Key_Name = "Name";
    public static final String Key_IsHaghighi = "IsHaghighi";
    public static final String Key_LogoImage = "LogoImage";
    public static final String Key_SoftWareName = "SoftWareName";
    public static final String Key_WebUserName = "WebUserName";
    public static final String Key_WebUserPass = "WebUserPass";
    public static final String Key_AddressSherkat = "AddressSherkat";
    public static final String Key_CodeEghtesadi = "CodeEghtesadi";
    public static final String Key_CodeMelli = "CodeMelli";
    public static final String Key_EmailSherkat = "EmailSherkat";
    public static final String Key_PostalCode = "PostalCode";
    public static final String Key_TelNo = "TelNo";
    public static final String Key_TelSherkat = "TelSherkat";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_URL = "URL";
    private String Name;
    private boolean IsHaghighi;
    private byte[] LogoImage;
    private byte[] SealImage;
    /**
     * These two strings are filled only through their setters. The class never derives them from
     * LogoImage or SealImage, so the byte and string forms can disagree.
     */
    private String V_logo64;
    private String V_stamp64;
    private String SoftWareName;
    private String WebUserName;
    private String WebUserPass;
    private String AddressSherkat;
    private String CodeEghtesadi;
    private String CodeMelli;
    private String EmailSherkat;
    private String PostalCode;
    private String TelNo;
    private String TelSherkat;
    private String Tozihat;
    private String URL;

    public String getAddressSherkat() {
        return AddressSherkat;
    }

    public String getCodeEghtesadi() {
        return CodeEghtesadi;
    }

    public String getCodeMelli() {
        return CodeMelli;
    }

    public String getEmailSherkat() {
        return EmailSherkat;
    }

    public boolean getIsHaghighi() {
        return IsHaghighi;
    }

    public byte[] getLogoImage() {
        return LogoImage;
    }

    public String getName() {
        return Name;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public byte[] getSealImage() {
        return SealImage;
    }

    public String getSoftWareName() {
        return SoftWareName;
    }

    public String getTelNo() {
        return TelNo;
    }

    public String getTelSherkat() {
        return TelSherkat;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public String getURL() {
        return URL;
    }

    public String getV_logo64() {
        return V_logo64;
    }

    public String getV_stamp64() {
        return V_stamp64;
    }

    public String getWebUserName() {
        return WebUserName;
    }

    public String getWebUserPass() {
        return WebUserPass;
    }

    public void setAddressSherkat(String addressSherkat) {
        AddressSherkat = addressSherkat;
    }

    public void setCodeEghtesadi(String codeEghtesadi) {
        CodeEghtesadi = codeEghtesadi;
    }

    public void setCodeMelli(String codeMelli) {
        CodeMelli = codeMelli;
    }

    public void setEmailSherkat(String emailSherkat) {
        EmailSherkat = emailSherkat;
    }

    public void setIsHaghighi(boolean haghighi) {
        IsHaghighi = haghighi;
    }

    public void setLogoImage(byte[] logoImage) {
        LogoImage = logoImage;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public void setSealImage(byte[] sealImage) {
        SealImage = sealImage;
    }

    public void setSoftWareName(String softWareName) {
        SoftWareName = softWareName;
    }

    public void setTelNo(String telNo) {
        TelNo = telNo;
    }

    public void setTelSherkat(String telSherkat) {
        TelSherkat = telSherkat;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setWebUserName(String webUserName) {
        WebUserName = webUserName;
    }

    public void setWebUserPass(String webUserPass) {
        WebUserPass = webUserPass;
    }

    public void setV_stamp64(String v_stamp64) {
        V_stamp64 = v_stamp64;
    }

    public void setV_logo64(String v_logo64) {
        V_logo64 = v_logo64;
    }

    /**
     * Builds the upload object from the raw fields only; SoftWareName goes as the Name. Name, WebUserName,
     * WebUserPass, TelSherkat and the V_ strings are not copied, and TelNo is sent as the mobile number.
     */
    public RemoteCompanyInfo toRemoteCompanyInfo() {
        RemoteCompanyInfo info = new RemoteCompanyInfo();
        info.setName(SoftWareName);
        // A null array sends null rather than an empty string. NO_PADDING drops the trailing '='
        // characters, so a 4-byte logo encodes to 6 characters instead of 8. Android's default
        // line wrapping still applies because NO_WRAP is not passed, so a long image comes out
        // with newlines in it.
        info.setFileImage(LogoImage!=null?Base64.encodeToString(LogoImage, Base64.NO_PADDING):null);
        // The seal gets the same encoding and goes out as the stamp; a null array again gives
        // null.
        info.setStamp64(SealImage!=null?Base64.encodeToString(SealImage, Base64.NO_PADDING):null);
        info.setSummery(Tozihat);
        info.setEmail(EmailSherkat);
        info.setMobileNo(TelNo);
        info.setAddress(AddressSherkat);
        info.setURL(URL);
        info.setPostalCode(PostalCode);
        info.setEconomicCode(CodeEghtesadi);
        // IsHaghighi is sent as the IsReal flag, and CodeMelli on the next line as the national
        // code.
        info.setIsReal(IsHaghighi);
        info.setNationalCode(CodeMelli);
        return info;
    }
}
