/*
 * Row bean for the table named by tablename. Its Key_ constants give column texts that each equal
 * a field name, and ORDERBY_GROUP gives a sort order for listing rows. The fields are filled
 * through setters, and toInsertFactorHeader copies a subset into a remote FactorHeader, adding
 * fixed serial, store and currency values. Several accessors use names unlike their fields:
 * getMoneyCode maps to SaveCase and getNameTarafH to V_NameTarafH. The V_ fields and ParentState
 * have no Key_ constant.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.FactorHeader;

import java.io.Serializable;

@Keep
public class Factor implements Serializable {

    /**
     * Sorts newest first by DateF. Ties fall back to Date_Edit, or Date_Reg when Date_Edit is
     * null, and then to EditTime, or InsertTime when EditTime is null. With equal DateF, a row
     * with only Date_Reg R and a row with Date_Edit E are compared as R against E. The leading
     * space lets the fragment be appended directly after an ORDER BY keyword.
     */
    public static final String tablename = "Factor", ORDERBY_GROUP = " DateF Desc,ifNull(Date_Edit,Date_Reg) Desc,ifNull(EditTime,InsertTime) Desc";
    /**
     * Each Key_ constant's text equals the field of the same name, so renaming a field without
     * updating its key splits the two apart.
     */
    public static final String Key_ID = "ID";
    public static final String Key_Picture = "Picture";
    public static final String Key_Code_Tarafh = "Code_Tarafh";
    public static final String Key_CustomerDesc = "CustomerDesc";
    public static final String Key_CodeUser = "CodeUser";
    public static final String Key_DateF = "DateF";
    public static final String Key_CodeMhazineh = "CodeMhazineh";
    public static final String Key_Code = "Code";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_Gatee = "Gatee";
    public static final String Key_Takhfif = "Takhfif";
    public static final String Key_CodeSandogh = "CodeSandogh";
    public static final String Key_KarParDaz = "KarParDaz";
    public static final String Key_Date_Reg = "Date_Reg";
    public static final String Key_Date_Edit = "Date_Edit";
    public static final String Key_BazarYab = "BazarYab";
    public static final String Key_StateSanad = "StateSanad";
    public static final String Key_Code_Hs_Sanad_An = "Code_Hs_Sanad_An";
    public static final String Key_SeriFactor = "SeriFactor";
    public static final String Key_SaveCase = "SaveCase";
    public static final String Key_IsSanadUpdated = "IsSanadUpdated";
    public static final String Key_State = "State";
    public static final String Key_SalMali = "SalMali";
    public static final String Key_CodeAnbarMoghabel = "CodeAnbarMoghabel";
    public static final String Key_CodeHsSanad = "CodeHsSanad";
    public static final String Key_AddressTahvilKala = "AddressTahvilKala";
    public static final String Key_AddressTahvilFactor = "AddressTahvilFactor";
    public static final String Key_IsEbtal = "IsEbtal";
    public static final String Key_CodeUserInsert = "CodeUserInsert";
    public static final String Key_InsertTime = "InsertTime";
    public static final String Key_CodeUserUpdate = "CodeUserUpdate";
    public static final String Key_EditTime = "EditTime";
    public static final String Key_CodeUserGhatie = "CodeUserGhatie";
    public static final String Key_MablagBazarYab = "MablagBazarYab";
    public static final String Key_MablaghMaliat = "MablaghMaliat";
    public static final String Key_MablaghAvarez = "MablaghAvarez";

    private String AddressTahvilFactor;
    private String AddressTahvilKala;
    private Long BazarYab;
    private Long Code;
    private Long CodeAnbarMoghabel;
    /**
     * CodeHsSanad and CodeMhazineh are primitive longs, so they read 0 until set and can never
     * hold null, unlike the other code fields.
     */
    private long CodeHsSanad;
    private long CodeMhazineh;
    private Long CodeSandogh;
    private String CodeUser;
    private Long CodeUserGhatie;
    private Long CodeUserInsert;
    private Long CodeUserUpdate;
    private Long Code_Hs_Sanad_An;
    private Long Code_Tarafh;
    private String CustomerDesc;
    private String DateF;
    private String Date_Edit;
    private String Date_Reg;
    private String EditTime;
    /**
     * Gatee, IsEbtal and IsSanadUpdated are primitives and read false until set.
     */
    private boolean Gatee;
    private Long ID;
    private String InsertTime;
    private boolean IsEbtal;
    private boolean IsSanadUpdated;
    private String KarParDaz;
    private Long MablagBazarYab;
    private String MablaghAvarez;
    private String MablaghMaliat;
    /**
     * Picture is stored as given: the setter keeps the caller's array and the getter hands back
     * that same array, so changes to it change this record.
     */
    private byte[] Picture;
    private Long SalMali;
    private String SaveCase;        // exposed as money code
    private Long SeriFactor;
    private Integer State;              // document type
    private Integer StateSanad;
    private double Takhfif;
    private String Tozihat;
    /**
     * V_NameTarafH, V_SumMablagh and V_Takhfif_Riz have no Key_ constant and are not read by
     * toInsertFactorHeader.
     */
    private String V_NameTarafH;
    private Long V_SumMablagh;
    private Long V_Takhfif_Riz;
    private Long ParentState;

    public String getAddressTahvilFactor() {
        return AddressTahvilFactor;
    }

    public String getAddressTahvilKala() {
        return AddressTahvilKala;
    }

    public Long getBazarYab() {
        return BazarYab;
    }

    public Long getCode() {
        return Code;
    }

    public Long getCodeAnbarMoghabel() {
        return CodeAnbarMoghabel;
    }

    /**
     * Boxes the primitive field, so this never returns null and returns 0 for an unset value.
     */
    public Long getCodeHsSanad() {
        return CodeHsSanad;
    }

    public Long getCodeMhazineh() {
        return CodeMhazineh;
    }

    public Long getCodeSandogh() {
        return CodeSandogh;
    }

    public String getCodeUser() {
        return CodeUser;
    }

    public Long getCodeUserGhatie() {
        return CodeUserGhatie;
    }

    public Long getCodeUserInsert() {
        return CodeUserInsert;
    }

    public Long getCodeUserUpdate() {
        return CodeUserUpdate;
    }

    public Long getCode_Hs_Sanad_An() {
        return Code_Hs_Sanad_An;
    }

    public Long getCode_Tarafh() {
        return Code_Tarafh;
    }

    public String getCustomerDesc() {
        return CustomerDesc;
    }

    public String getDateF() {
        return DateF;
    }

    public String getDate_Edit() {
        return Date_Edit;
    }

    public String getDate_Reg() {
        return Date_Reg;
    }

    public String getEditTime() {
        return EditTime;
    }

    public boolean getGatee() {
        return Gatee;
    }

    public Long getID() {
        return ID;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public boolean getIsEbtal() {
        return IsEbtal;
    }

    public boolean getIsSanadUpdated() {
        return IsSanadUpdated;
    }

    public String getKarParDaz() {
        return KarParDaz;
    }

    public Long getMablagBazarYab() {
        return MablagBazarYab;
    }

    private String getMablaghAvarez() {
        return MablaghAvarez;
    }

    public String getMablaghMaliat() {
        return MablaghMaliat;
    }

    /**
     * Reads SaveCase, whose column key is Key_SaveCase, so code that works by column name must use
     * "SaveCase" rather than the accessor name.
     */
    public String getMoneyCode() {
        return SaveCase;
    }

    public static String getTablename() {
        return tablename;
    }

    public String getNameTarafH() {
        return V_NameTarafH;
    }

    public Long getParentState() {
        return ParentState;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getPicture() {
        return Picture;
    }

    public Long getSalMali() {
        return SalMali;
    }

    public Long getSeriFactor() {
        return SeriFactor;
    }

    public Integer getState() {
        return State;
    }

    public Integer getStateSanad() {
        return StateSanad;
    }

    public double getTakhfif() {
        return Takhfif;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public Long getV_SumMablagh() {
        return V_SumMablagh;
    }

    public Long getV_Takhfif_Riz() {
        return V_Takhfif_Riz;
    }

    public void setAddressTahvilFactor(String addressTahvilFactor) {
        AddressTahvilFactor = addressTahvilFactor;
    }

    public void setAddressTahvilKala(String addressTahvilKala) {
        AddressTahvilKala = addressTahvilKala;
    }

    public void setBazarYab(Long bazarYab) {
        BazarYab = bazarYab;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCodeAnbarMoghabel(Long codeAnbarMoghabel) {
        CodeAnbarMoghabel = codeAnbarMoghabel;
    }

    /**
     * The Long argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCodeHsSanad(Long codeHsSanad) {
        CodeHsSanad = codeHsSanad;
    }


    public void setCodeSandogh(Long codeSandogh) {
        CodeSandogh = codeSandogh;
    }

    /**
     * Same rule as setCodeHsSanad: a null argument throws NullPointerException on unboxing.
     */
    public void setCodeMhazineh(Long codeMhazineh) {
        CodeMhazineh = codeMhazineh;
    }

    public void setCodeUser(String codeUser) {
        CodeUser = codeUser;
    }

    public void setCodeUserGhatie(Long codeUserGhatie) {
        CodeUserGhatie = codeUserGhatie;
    }

    public void setCodeUserInsert(Long codeUserInsert) {
        CodeUserInsert = codeUserInsert;
    }

    public void setCodeUserUpdate(Long codeUserUpdate) {
        CodeUserUpdate = codeUserUpdate;
    }

    public void setCode_Hs_Sanad_An(Long code_Hs_Sanad_An) {
        Code_Hs_Sanad_An = code_Hs_Sanad_An;
    }

    public void setCode_Tarafh(Long code_Tarafh) {
        Code_Tarafh = code_Tarafh;
    }

    public void setCustomerDesc(String customerDesc) {
        CustomerDesc = customerDesc;
    }

    public void setDateF(String dateF) {
        DateF = dateF;
    }

    public void setDate_Edit(String date_Edit) {
        Date_Edit = date_Edit;
    }

    public void setDate_Reg(String date_Reg) {
        Date_Reg = date_Reg;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
    }

    public void setGatee(boolean gatee) {
        Gatee = gatee;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public void setIsEbtal(boolean isEbtal) {
        IsEbtal = isEbtal;
    }

    public void setIsSanadUpdated(boolean isSanadUpdated) {
        IsSanadUpdated = isSanadUpdated;
    }

    public void setKarParDaz(String karParDaz) {
        KarParDaz = karParDaz;
    }

    public void setMablagBazarYab(Long mablagBazarYab) {
        MablagBazarYab = mablagBazarYab;
    }

    private void setMablaghAvarez(String mablaghAvarez) {
        MablaghAvarez = mablaghAvarez;
    }

    public void setMablaghMaliat(String mablaghMaliat) {
        MablaghMaliat = mablaghMaliat;
    }

    public void setMoneyCode(String moneyCode) {
        SaveCase = moneyCode;
    }

    public void setNameTarafH(String nameTarafH) {
        V_NameTarafH = nameTarafH;
    }

    public void setParentState(Long parentState) {
        ParentState = parentState;
    }

    public void setPicture(byte[] picture) {
        Picture = picture;
    }

    public void setSalMali(Long salMali) {
        SalMali = salMali;
    }

    public void setSeriFactor(Long seriFactor) {
        SeriFactor = seriFactor;
    }

    public void setState(Integer state) {
        State = state;
    }

    public void setStateSanad(Integer stateSanad) {
        StateSanad = stateSanad;
    }

    public void setTakhfif(double takhfif) {
        Takhfif = takhfif;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setV_SumMablagh(Long v_SumMablagh) {
        V_SumMablagh = v_SumMablagh;
    }

    public void setV_Takhfif_Riz(Long v_Takhfif_Riz) {
        V_Takhfif_Riz = v_Takhfif_Riz;
    }

    /**
     * Creates a new FactorHeader for insertion. Code becomes the factor number, State the document
     * type, Code_Tarafh the customer code, Tozihat the summary, DateF the factor date and BazarYab
     * the marketer code. Discount, cash box, amounts, picture and the other fields are not sent.
     */
    public FactorHeader toInsertFactorHeader() {
        FactorHeader factorHeader = new FactorHeader();
        // The serial is set to the fixed value -1 on every call, whatever the record holds.
        factorHeader.setFactorSerial(-1L);
        factorHeader.setFactorNumber(this.Code);
        factorHeader.setDocumentTypeCode(this.State);

        factorHeader.setCustomerCode(this.Code_Tarafh);
        // The delivery address comes from AddressTahvilKala; AddressTahvilFactor is not sent.
        factorHeader.setProductDeliveryAddress(this.AddressTahvilKala);
        factorHeader.setSummery(this.Tozihat);
        factorHeader.setFactorDatePersian(this.DateF);
        factorHeader.setCustomerDesc(this.CustomerDesc);
        factorHeader.setMarketerCode(this.BazarYab);

        // The store code 1 and currency code 98 are fixed on every call, so differing values must
        // be set on the result afterwards.
        factorHeader.setStoreCode(1L);
        // Uses InsertTime even when EditTime is set, so an edited factor still sends its insert
        // time.
        factorHeader.setFactorTime(InsertTime);
        factorHeader.setCurrencyCode(98);

        return factorHeader;
    }
}
