/*
 * Serializable bean for a record that holds several numeric codes, a cheque number and serial,
 * three dates stored as text, an amount, a state and a boolean flag. It has no logic beyond one
 * getter and setter per field. Every field is boxed, so each one starts as null and may still be
 * null when read.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CHAK implements Serializable {
    /**
     * Because HavalaKard, the Integer codes and the Long codes are boxed, unboxing them without a
     * null check, for example in an if condition or in arithmetic, throws NullPointerException.
     */
    private Boolean HavalaKard;
    private Integer MarkazHazineh;
    private Integer ProjectNo;
    private Integer SerialCheque;
    private Integer State;
    private Long Chk_No;
    private Long Code;
    private Long Code_Dastachak;
    private Long Code_TarafH;
    /**
     * The three dates are plain strings; nothing here parses, validates or orders them.
     */
    private String Date_Sabt;
    private String Date_Sodor;
    private String Date_Vosul;
    /**
     * Summery and Tozihat are separate text fields; setting one never touches the other.
     */
    private String Summery;
    private String Tozihat;

    /**
     * Mablagh is a Double, so an amount that was never set reads null rather than 0.0, and callers
     * can tell an absent amount from zero.
     */
    private Double Mablagh;

    public Long getChk_No() {
        return Chk_No;
    }

    public Long getCode() {
        return Code;
    }

    public Long getCode_Dastachak() {
        return Code_Dastachak;
    }

    public Long getCode_TarafH() {
        return Code_TarafH;
    }

    public String getDate_Sabt() {
        return Date_Sabt;
    }

    public String getDate_Sodor() {
        return Date_Sodor;
    }

    public String getDate_Vosul() {
        return Date_Vosul;
    }

    public Boolean getHavalaKard() {
        return HavalaKard;
    }

    public Double getMablagh() {
        return Mablagh;
    }

    public Integer getMarkazHazineh() {
        return MarkazHazineh;
    }

    public Integer getProjectNo() {
        return ProjectNo;
    }

    public Integer getSerialCheque() {
        return SerialCheque;
    }

    public Integer getState() {
        return State;
    }

    public String getSummery() {
        return Summery;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public void setChk_No(Long chk_No) {
        Chk_No = chk_No;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCode_Dastachak(Long code_Dastachak) {
        Code_Dastachak = code_Dastachak;
    }

    public void setCode_TarafH(Long code_TarafH) {
        Code_TarafH = code_TarafH;
    }

    public void setDate_Sabt(String date_Sabt) {
        Date_Sabt = date_Sabt;
    }

    public void setDate_Sodor(String date_Sodor) {
        Date_Sodor = date_Sodor;
    }

    public void setDate_Vosul(String date_Vosul) {
        Date_Vosul = date_Vosul;
    }

    public void setHavalaKard(Boolean havalaKard) {
        HavalaKard = havalaKard;
    }

    public void setMablagh(Double mablagh) {
        Mablagh = mablagh;
    }

    public void setMarkazHazineh(Integer markazHazineh) {
        MarkazHazineh = markazHazineh;
    }

    public void setProjectNo(Integer projectNo) {
        ProjectNo = projectNo;
    }

    public void setSerialCheque(Integer serialCheque) {
        SerialCheque = serialCheque;
    }

    public void setState(Integer state) {
        State = state;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }
}
