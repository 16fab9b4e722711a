/*
 * Holds one TarafH record in memory and turns it into the remote Audience object. The constant
 * tablename and the Key_ constants are string names whose values match the field names letter for
 * letter. Each field is reached through a plain getter and setter that neither checks nor changes
 * its value, so null, empty or repeated values are stored exactly as given. Callers fill an
 * instance through the setters and then read it back or call toAudience, which copies only part of
 * the fields and adds fixed values of its own.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.Audience;

import java.io.Serializable;

@Keep
public class TarafH implements Serializable {

    /**
     * The value equals the class's simple name.
     */
    public static final String tablename = "TarafH";

    /**
     * Each Key_ value is spelled exactly like the field it matches, so a lookup built from these
     * names lines up with the field of the same name. Renaming a field without its constant, or
     * the reverse, breaks that match without any compiler error.
     */
    public static final String Key_Code = "Code";
    public static final String Key_Name = "Name";
    public static final String Key_Famil = "Famil";
    public static final String Key_Fname = "Fname";
    public static final String Key_VaziatTahol = "VaziatTahol";
    public static final String Key_CodeGrp = "CodeGrp";
    public static final String Key_CompanyName = "CompanyName";
    public static final String Key_LatinName = "LatinName";
    public static final String Key_CodeMelli = "CodeMelli";
    public static final String Key_TelPhone = "TelPhone";
    public static final String Key_Fax = "Fax";
    public static final String Key_Address = "Address";
    public static final String Key_AddressTahvilKala = "AddressTahvilKala";
    public static final String Key_MobileNo = "MobileNo";
    public static final String Key_Email = "Email";
    public static final String Key_BirthDate = "BirthDate";
    public static final String Key_Jensiat = "Jensiat";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_CodePosti = "CodePosti";
    public static final String Key_CodeEgtesadi = "CodeEgtesadi";
    public static final String Key_Date_ = "Date_";
    public static final String Key_Hesab_No = "Hesab_No";
    public static final String Key_Moain_No = "Moain_No";
    public static final String Key_CityCode = "CityCode";
    public static final String Key_IsCustomer = "IsCustomer";
    public static final String Key_IsSupplier = "IsSupplier";
    public static final String Key_IsSeller = "IsSeller";
    public static final String Key_IsPersonel = "IsPersonel";
    public static final String Key_IsHaghighi = "IsHaghighi";
    public static final String Key_PassNo = "PassNo";
    public static final String Key_AddressTahvilFactor = "AddressTahvilFactor";
    public static final String Key_TelPhoneZarori = "TelPhoneZarori";
    public static final String Key_RegDate_Th = "RegDate_Th";
    public static final String Key_PPC_Th = "PPC_Th";
    public static final String Key_NoeeTarafH = "NoeeTarafH";
    public static final String Key_PicThumb = "PicThumb";
    public static final String Key_HasPriceList1 = "HasPriceList1";
    public static final String Key_HasPriceList2 = "HasPriceList2";
    public static final String Key_HasPriceList3 = "HasPriceList3";
    public static final String Key_HasPriceList4 = "HasPriceList4";
    public static final String Key_HasPriceList5 = "HasPriceList5";
    public static final String Key_HasPriceList6 = "HasPriceList6";
    public static final String Key_ShomareHesab = "ShomareHesab";
    public static final String Key_ShenaseBanki = "ShenaseBanki";
    public static final String Key_Takhfif = "Takhfif";


    /**
     * The code fields here use boxed Long, so an unset value stays null rather than 0, and
     * toAudience passes such a null on unchanged.
     */
    private Long Code;
    private String Name;
    private String CompanyName;
    private Long CodeGrp;
    private String Address;
    private String Famil;
    private String TelPhone;
    private Long PPC_Th;
    private String Fname;
    private String MobileNo;
    private String CodeEgtesadi;
    private String Jensiat;
    private String BirthDate;
    private String CodeMelli;
    private String Email;
    private Long NoeeTarafH;
    private String Fax;
    private Long Moain_No;
    private Long Hesab_No;
    private String LatinName;
    private String Tozihat;
    private String Date_;
    private String AddressTahvilKala;
    private String AddressTahvilFactor;
    private String PassNo;
    private String CodePosti;
    private Long CityCode;
    /**
     * IsHaghighi starts true while every other boolean flag starts false. An instance built
     * without calling setIsHaghighi therefore converts to Audience type 1 in toAudience.
     */
    private boolean IsHaghighi = true;
    private boolean IsCustomer;
    private boolean IsSupplier;
    private boolean IsSeller;
    private boolean IsPersonel;
    /**
     * Holds raw image bytes. The setter stores the caller's array and the getter returns that same
     * array, so changing it on either side changes this object too.
     */
    private byte[] PicThumb;
    private String RegDate_Th;
    private boolean HasPriceList1;
    private boolean HasPriceList2;
    private boolean HasPriceList3;
    private boolean HasPriceList4;
    private boolean HasPriceList5;
    private boolean HasPriceList6;
    private String TelPhoneZarori;
    private String VaziatTahol;
    private String ShomareHesab;
    private String ShenaseBanki;
    private Long Takhfif;

    /**
     * No Key_ constant matches V_GroupName, so it sits outside the key list. It is set only
     * through setV_GroupName and is read only by toAudience, as the group name.
     */
    private String V_GroupName;

    public String getV_GroupName() {
        return V_GroupName;
    }

    public void setV_GroupName(String v_GroupName) {
        V_GroupName = v_GroupName;
    }

    public String getAddress() {
        return Address;
    }

    public String getAddressTahvilFactor() {
        return AddressTahvilFactor;
    }

    public String getAddressTahvilKala() {
        return AddressTahvilKala;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public Long getCityCode() {
        return CityCode;
    }

    public Long getCode() {
        return Code;
    }

    public String getCodeEgtesadi() {
        return CodeEgtesadi;
    }

    public Long getCodeGrp() {
        return CodeGrp;
    }

    public String getCodeMelli() {
        return CodeMelli;
    }

    public String getCodePosti() {
        return CodePosti;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getDate_() {
        return Date_;
    }

    public String getEmail() {
        return Email;
    }

    public String getFamil() {
        return Famil;
    }

    public String getFax() {
        return Fax;
    }

    public String getFname() {
        return Fname;
    }

    /**
     * Every boolean flag in this class is read through a getter with a get prefix, such as
     * getHasPriceList1 or getIsCustomer, not an is prefix.
     */
    public boolean getHasPriceList1() {
        return HasPriceList1;
    }

    public boolean getHasPriceList2() {
        return HasPriceList2;
    }

    public boolean getHasPriceList3(){
        return HasPriceList3;
    }

    public boolean getHasPriceList4() {
        return HasPriceList4;
    }

    public boolean getHasPriceList5() {
        return HasPriceList5;
    }

    public boolean getHasPriceList6() {
        return HasPriceList6;
    }

    public Long getHesab_No() {
        return Hesab_No;
    }

    public boolean getIsCustomer() {
        return IsCustomer;
    }

    public boolean getIsHaghighi() {
        return IsHaghighi;
    }

    public boolean getIsPersonel() {
        return IsPersonel;
    }

    public boolean getIsSeller() {
        return IsSeller;
    }

    public boolean getIsSupplier() {
        return IsSupplier;
    }

    public String getJensiat() {
        return Jensiat;
    }

    public String getLatinName() {
        return LatinName;
    }

    public Long getMoain_No() {
        return Moain_No;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public Long getNoeeTarafH() {
        return NoeeTarafH;
    }

    public Long getPPC_Th() {
        return PPC_Th;
    }

    public String getPassNo() {
        return PassNo;
    }

    /**
     * Returns the stored array itself, not a copy, and returns null when no picture was set.
     */
    public byte[] getPicThumb() {
        return PicThumb;
    }

    public String getRegDate_Th() {
        return RegDate_Th;
    }

    public String getShenaseBanki() {
        return ShenaseBanki;
    }

    public String getShomareHesab() {
        return ShomareHesab;
    }

    public Long getTakhfif() {
        return Takhfif;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public String getTelPhoneZarori() {
        return TelPhoneZarori;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public String getVaziatTahol() {
        return VaziatTahol;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAddressTahvilFactor(String addressTahvilFactor) {
        AddressTahvilFactor = addressTahvilFactor;
    }

    public void setAddressTahvilKala(String addressTahvilKala) {
        AddressTahvilKala = addressTahvilKala;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setCityCode(Long cityCode) {
        CityCode = cityCode;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCodeEgtesadi(String codeEgtesadi) {
        CodeEgtesadi = codeEgtesadi;
    }

    public void setCodeGrp(Long codeGrp) {
        CodeGrp = codeGrp;
    }

    public void setCodeMelli(String codeMelli) {
        CodeMelli = codeMelli;
    }

    public void setCodePosti(String codePosti) {
        CodePosti = codePosti;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setDate_(String date_) {
        Date_ = date_;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFamil(String famil) {
        Famil = famil;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public void setFname(String fname) {
        Fname = fname;
    }

    public void setHasPriceList1(boolean hasPriceList1) {
        HasPriceList1 = hasPriceList1;
    }

    public void setHasPriceList2(boolean hasPriceList2) {
        HasPriceList2 = hasPriceList2;
    }

    public void setHasPriceList3(boolean hasPriceList3) {
        HasPriceList3 = hasPriceList3;
    }

    public void setHasPriceList4(boolean hasPriceList4) {
        HasPriceList4 = hasPriceList4;
    }

    public void setHasPriceList5(boolean hasPriceList5) {
        HasPriceList5 = hasPriceList5;
    }

    public void setHasPriceList6(boolean hasPriceList6) {
        HasPriceList6 = hasPriceList6;
    }

    public void setHesab_No(Long hesab_No) {
        Hesab_No = hesab_No;
    }

    public void setIsCustomer(boolean isCustomer) {
        IsCustomer = isCustomer;
    }

    public void setIsHaghighi(boolean isHaghighi) {
        IsHaghighi = isHaghighi;
    }

    public void setIsPersonel(boolean isPersonel) {
        IsPersonel = isPersonel;
    }

    public void setIsSeller(boolean isSeller) {
        IsSeller = isSeller;
    }

    public void setIsSupplier(boolean isSupplier) {
        IsSupplier = isSupplier;
    }

    public void setJensiat(String jensiat) {
        Jensiat = jensiat;
    }

    public void setLatinName(String latinName) {
        LatinName = latinName;
    }

    public void setMoain_No(Long moain_No) {
        Moain_No = moain_No;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNoeeTarafH(Long noeeTarafH) {
        NoeeTarafH = noeeTarafH;
    }

    public void setPPC_Th(Long PPC_Th) {
        this.PPC_Th = PPC_Th;
    }

    public void setPassNo(String passNo) {
        PassNo = passNo;
    }

    /**
     * Stores the given reference as it is, with no copy and no null check.
     */
    public void setPicThumb(byte[] picThumb) {
        PicThumb = picThumb;
    }

    public void setRegDate_Th(String regDate_Th) {
        RegDate_Th = regDate_Th;
    }

    public void setShenaseBanki(String shenaseBanki) {
        ShenaseBanki = shenaseBanki;
    }

    public void setShomareHesab(String shomareHesab) {
        ShomareHesab = shomareHesab;
    }

    public void setTakhfif(Long takhfif) {
        Takhfif = takhfif;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public void setTelPhoneZarori(String telPhoneZarori) {
        TelPhoneZarori = telPhoneZarori;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setVaziatTahol(String vaziatTahol) {
        VaziatTahol = vaziatTahol;
    }

    /**
     * Builds a new Audience from this record on each call, so repeated calls give separate objects
     * and never change this one. Name, BirthDate, Tozihat, TelPhone, MobileNo, Email, CityCode,
     * CodePosti, AddressTahvilKala, CodeEgtesadi, CodeMelli, Code, CodeGrp and V_GroupName are
     * copied as they are, nulls included. Famil, Fname, CompanyName, Address and the remaining
     * fields are not copied.
     */
    public Audience toAudience() {

        Audience audience = new Audience();

        // Only Name goes to the first name. Famil and Fname are left out, so an Audience built
        // here carries nothing from either field.
        audience.setFirstName(Name);
        audience.setBirthDate(BirthDate);
        audience.setSummary(Tozihat);
        audience.setTel(TelPhone);
        audience.setMobileNo(MobileNo);
        audience.setEmail(Email);
        audience.setCityCode(CityCode);
        audience.setPostalCode(CodePosti);
        // The address comes from AddressTahvilKala, not from the Address field, so a record that
        // has only Address set gives a null address here.
        audience.setAddress(AddressTahvilKala);
        audience.setEconomicCode(CodeEgtesadi);
        audience.setNationalCode(CodeMelli);
        audience.setCode(Code);
        audience.setGroupCode(CodeGrp);
        audience.setGroupName(V_GroupName);
        // Active is always set to true, whatever this record holds.
        audience.setIsActive(true);
        // The flag becomes a Long. A record with IsHaghighi true, the default, gives type 1L, and
        // one set false gives 0L.
        audience.setType((long) (IsHaghighi ? 1 : 0));

        return audience;
    }

}
