package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Sl_DefaultElements implements Serializable {
    private Integer CodeRiz;
    private int Radif;
    private String TypeName;
    private String Qty;
    private int StateSabt;
    private int SalMali;

    public int getRadif() {
        return Radif;
    }

    public void setRadif(int radif) {
        Radif = radif;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public int getStateSabt() {
        return StateSabt;
    }

    public void setStateSabt(int stateSabt) {
        StateSabt = stateSabt;
    }

    public int getSalMali() {
        return SalMali;
    }

    public void setSalMali(int salMali) {
        SalMali = salMali;
    }
}
