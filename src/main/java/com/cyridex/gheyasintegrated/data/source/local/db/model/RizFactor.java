/*
 * Holds one row of the RizFactor table: codes, numbers, dates kept as strings, amounts and
 * quantities, plus three V_ fields (item name, unit name, thumbnail) that have no column constant.
 * tablename and the Key_ constants give the table and column names, each string identical to the
 * field it pairs with, for code that addresses the table by name. Every accessor reads or writes
 * one field directly, with no checks or derived values.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

@Keep
public class RizFactor {

    /**
     * This column constant sits apart from the rest, above the fields, but follows the same rule:
     * its value equals the field name Code_kala.
     */
    public static final String Key_Code_kala = "Code_kala";
    private String Active_Date;
    private String Active_No;
    /**
     * The only primitive among the row fields, so it reads false until set, while every other row
     * field reads null when its column was never filled.
     */
    private boolean CanBeMabna;
    private Long Code;
    /**
     * CodeRizMabna, Code_Hs_SanadAn, Code_SrvPerson and SalMali are Integer while the other codes
     * are Long, so only the latter hold values beyond Integer range.
     */
    private Integer CodeRizMabna;
    private Long Code_Anbar;
    private Integer Code_Hs_SanadAn;
    private Integer Code_SrvPerson;
    private Long Code_Unit;
    private Long Code_kala;
    private Long Factor_No;
    /**
     * Prices, amounts and quantities are all Double, so fractional quantities and package counts
     * fit.
     */
    private Double Fi;
    private Double Fi_forush;
    private Double GeymatTamamShodeh;
    private Double MablaghAvarez;
    private Double MablaghMaliyat;
    private Double Qty;
    private Integer SalMali;
    private Double SumMablagh;
    private Double Tadad_Basteh;
    private Double Takhfif_Riz;
    private String Tozihat;

    /**
     * These three have no Key_ constant, so they are not among the named columns; their accessors
     * drop the V_ prefix, as getKalaName, getUnitName and getPicThumb.
     */
    private String V_kalaName;
    private String V_unitName;
    private byte[] V_picThumb;

    public RizFactor() {
    }

    /*************************** Database relative part ****************************/
    public static final String tablename = "RizFactor";

    /**
     * With tablename above, these and Key_Code_kala name twenty-two columns, one per field except
     * the three V_ fields; renaming a field does not update its constant.
     */
    public static final String Key_Code = "Code";
    public static final String Key_Code_SrvPerson = "Code_SrvPerson";
    public static final String Key_Factor_No = "Factor_No";
    public static final String Key_SalMali = "SalMali";
    public static final String Key_Code_Anbar = "Code_Anbar";
    public static final String Key_Active_Date = "Active_Date";
    public static final String Key_Code_Hs_SanadAn = "Code_Hs_SanadAn";
    public static final String Key_Code_Unit = "Code_Unit";
    public static final String Key_CanBeMabna = "CanBeMabna";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_CodeRizMabna = "CodeRizMabna";
    public static final String Key_Tadad_Basteh = "Tadad_Basteh";
    public static final String Key_Active_No = "Active_No";
    public static final String Key_Fi = "Fi";
    public static final String Key_Qty = "Qty";
    public static final String Key_Fi_forush = "Fi_forush";
    public static final String Key_Takhfif_Riz = "Takhfif_Riz";
    public static final String Key_MablaghAvarez = "MablaghAvarez";
    public static final String Key_MablaghMaliyat = "MablaghMaliyat";
    public static final String Key_GeymatTamamShodeh = "GeymatTamamShodeh";
    public static final String Key_SumMablagh = "SumMablagh";

    /**
     * All getters come first, then all setters; each passes its field through unchanged, so an
     * unset wrapper field comes back as null.
     */
    public String getActive_Date() {
        return Active_Date;
    }

    public String getActive_No() {
        return Active_No;
    }

    /**
     * Named get rather than is and returns the primitive flag, false when never set.
     */
    public boolean getCanBeMabna() {
        return CanBeMabna;
    }

    public Long getCode() {
        return Code;
    }

    public Integer getCodeRizMabna() {
        return CodeRizMabna;
    }

    public Long getCode_Anbar() {
        return Code_Anbar;
    }

    public Integer getCode_Hs_SanadAn() {
        return Code_Hs_SanadAn;
    }

    public Integer getCode_SrvPerson() {
        return Code_SrvPerson;
    }

    public Long getCode_Unit() {
        return Code_Unit;
    }

    public Long getCode_kala() {
        return Code_kala;
    }

    public Long getFactor_No() {
        return Factor_No;
    }

    public Double getFi() {
        return Fi;
    }

    public Double getFi_forush() {
        return Fi_forush;
    }

    public Double getGeymatTamamShodeh() {
        return GeymatTamamShodeh;
    }

    public String getKalaName() {
        return V_kalaName;
    }

    public Double getMablaghAvarez() {
        return MablaghAvarez;
    }

    public Double getMablaghMaliyat() {
        return MablaghMaliyat;
    }

    public byte[] getPicThumb() {
        return V_picThumb;
    }

    public Double getQty() {
        return Qty;
    }

    public Integer getSalMali() {
        return SalMali;
    }

    public Double getSumMablagh() {
        return SumMablagh;
    }

    public Double getTadad_Basteh() {
        return Tadad_Basteh;
    }

    public Double getTakhfif_Riz() {
        return Takhfif_Riz;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public String getUnitName() {
        return V_unitName;
    }

    public void setActive_Date(String active_Date) {
        Active_Date = active_Date;
    }

    public void setActive_No(String active_No) {
        Active_No = active_No;
    }

    /**
     * Takes a primitive, so null cannot be passed here, unlike the wrapper-typed setters, which
     * accept null.
     */
    public void setCanBeMabna(boolean mabna) {
        CanBeMabna = mabna;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCodeRizMabna(Integer codeRizMabna) {
        CodeRizMabna = codeRizMabna;
    }

    public void setCode_Anbar(Long code_Anbar) {
        Code_Anbar = code_Anbar;
    }

    public void setCode_Hs_SanadAn(Integer code_Hs_SanadAn) {
        Code_Hs_SanadAn = code_Hs_SanadAn;
    }

    public void setCode_SrvPerson(Integer code_SrvPerson) {
        Code_SrvPerson = code_SrvPerson;
    }

    public void setCode_Unit(Long code_Unit) {
        Code_Unit = code_Unit;
    }

    public void setCode_kala(Long code_kala) {
        Code_kala = code_kala;
    }

    public void setFactor_No(Long factor_No) {
        Factor_No = factor_No;
    }

    public void setFi(Double fi) {
        Fi = fi;
    }

    public void setFi_forush(Double fi_forush) {
        Fi_forush = fi_forush;
    }

    public void setGeymatTamamShodeh(Double geymatTamamShodeh) {
        GeymatTamamShodeh = geymatTamamShodeh;
    }

    public void setKalaName(String kalaName) {
        this.V_kalaName = kalaName;
    }

    public void setMablaghAvarez(Double mablaghAvarez) {
        MablaghAvarez = mablaghAvarez;
    }

    public void setMablaghMaliyat(Double mablaghMaliyat) {
        MablaghMaliyat = mablaghMaliyat;
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array show through
     * getPicThumb.
     */
    public void setPicThumb(byte[] v_picThumb) {
        this.V_picThumb = v_picThumb;
    }

    public void setQty(Double qty) {
        Qty = qty;
    }

    public void setSalMali(Integer salMali) {
        SalMali = salMali;
    }

    public void setSumMablagh(Double sumMablagh) {
        SumMablagh = sumMablagh;
    }

    public void setTadad_Basteh(Double tadad_Basteh) {
        Tadad_Basteh = tadad_Basteh;
    }

    public void setTakhfif_Riz(Double takhfif_Riz) {
        Takhfif_Riz = takhfif_Riz;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setUnitName(String unitName) {
        this.V_unitName = unitName;
    }
}
