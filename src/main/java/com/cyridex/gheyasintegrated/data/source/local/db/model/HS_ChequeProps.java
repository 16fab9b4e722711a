/*
 * Carries one cheque record: its Code and CodeTarafH, the cheque number, the DateSabt,
 * DateSarResid, DateVosol and DateDaryaft strings, the bank and branch names, the Mablagh amount,
 * the LastState and CheckType codes, Tozihat, LastModifyDate and the *Etc text fields. It is
 * Serializable, and its accessors only store and return values, with no checks. Numbers use boxed
 * Long and Double, so any of them can be null.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes copies serialized earlier fail to load.
 */
@Keep
public class HS_ChequeProps implements Serializable {

    private Long Code;
    private Long CodeTarafH;
    private String ChkNo;
    /**
     * Dates are kept as free text and are neither checked nor parsed here. Comparing them, for
     * example DateSarResid against DateVosol, needs parsing by the caller.
     */
    private String DateSabt;
    private String DateSarResid;
    private String DateVosol;
    private String DateDaryaft;
    private String NameBank;
    /**
     * Mablagh is a boxed Double. Unboxing getMablagh() into a double while the field is unset
     * throws NullPointerException.
     */
    private Double Mablagh;
    private String NameShobeh;
    private Long LastState;
    private Long CheckType;
    private String Tozihat;
    private String LastModifyDate;
    private String SerialMadrakEtc;
    private String NameTarafhEtc;
    private String TelEtc;
    private String AddressEtc;

    public String getAddressEtc() {
        return AddressEtc;
    }

    public Long getCheckType() {
        return CheckType;
    }

    public String getChkNo() {
        return ChkNo;
    }

    public Long getCode() {
        return Code;
    }

    public Long getCodeTarafH() {
        return CodeTarafH;
    }

    public String getDateDaryaft() {
        return DateDaryaft;
    }

    public String getDateSabt() {
        return DateSabt;
    }

    public String getDateSarResid() {
        return DateSarResid;
    }

    public String getDateVosol() {
        return DateVosol;
    }

    public String getLastModifyDate() {
        return LastModifyDate;
    }

    public Long getLastState() {
        return LastState;
    }

    public Double getMablagh() {
        return Mablagh;
    }

    public String getNameBank() {
        return NameBank;
    }

    public String getNameShobeh() {
        return NameShobeh;
    }

    public String getNameTarafhEtc() {
        return NameTarafhEtc;
    }

    public String getSerialMadrakEtc() {
        return SerialMadrakEtc;
    }

    public String getTelEtc() {
        return TelEtc;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public void setAddressEtc(String addressEtc) {
        AddressEtc = addressEtc;
    }

    public void setCheckType(Long checkType) {
        CheckType = checkType;
    }

    public void setChkNo(String chkNo) {
        ChkNo = chkNo;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCodeTarafH(Long codeTarafH) {
        CodeTarafH = codeTarafH;
    }

    public void setDateDaryaft(String dateDaryaft) {
        DateDaryaft = dateDaryaft;
    }

    public void setDateSabt(String dateSabt) {
        DateSabt = dateSabt;
    }

    public void setDateSarResid(String dateSarResid) {
        DateSarResid = dateSarResid;
    }

    public void setDateVosol(String dateVosol) {
        DateVosol = dateVosol;
    }

    public void setLastModifyDate(String lastModifyDate) {
        LastModifyDate = lastModifyDate;
    }

    public void setLastState(Long lastState) {
        LastState = lastState;
    }

    public void setMablagh(Double mablagh) {
        Mablagh = mablagh;
    }

    public void setNameBank(String nameBank) {
        NameBank = nameBank;
    }

    public void setNameShobeh(String nameShobeh) {
        NameShobeh = nameShobeh;
    }

    public void setNameTarafhEtc(String nameTarafhEtc) {
        NameTarafhEtc = nameTarafhEtc;
    }

    public void setSerialMadrakEtc(String serialMadrakEtc) {
        SerialMadrakEtc = serialMadrakEtc;
    }

    public void setTelEtc(String telEtc) {
        TelEtc = telEtc;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }
}
