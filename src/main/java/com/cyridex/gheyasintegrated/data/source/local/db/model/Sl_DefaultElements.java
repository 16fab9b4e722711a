/*
 * Serializable rate record with boxed, nullable fields behind getters and setters that keep values
 * exactly as given.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One tax or toll rate of a fiscal year; Qty holds the percentage as text, such as "9%".
 */
@Keep
public class Sl_DefaultElements implements Serializable
{
    /**
     * Integer fields are boxed and read as null until set.
     */
    private Integer CodeRiz;
    private Integer Radif;
    private String TypeName;
    /**
     * Because Qty is text, its percent sign must be stripped and the rest parsed before
     * arithmetic: "9%" is not a number as it stands.
     */
    private String Qty;
    private Integer StateSabt;
    private Integer SalMali;

    public Integer getCodeRiz() {
        return this.CodeRiz;
    }

    public void setCodeRiz(Integer CodeRiz) {
        this.CodeRiz = CodeRiz;
    }

    public Integer getRadif() {
        return this.Radif;
    }

    public void setRadif(Integer Radif) {
        this.Radif = Radif;
    }

    public String getTypeName() {
        return this.TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getQty() {
        return this.Qty;
    }

    /**
     * No format check happens, so any string, or null, is stored.
     */
    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public Integer getStateSabt() {
        return this.StateSabt;
    }

    public void setStateSabt(Integer StateSabt) {
        this.StateSabt = StateSabt;
    }

    public Integer getSalMali() {
        return this.SalMali;
    }

    public void setSalMali(Integer SalMali) {
        this.SalMali = SalMali;
    }
}
