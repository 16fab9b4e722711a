package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HS_SalMali implements Serializable {
    private Integer Code;
    private String Tozihat;
    private String Start_Date;
    private String End_Date;
    private boolean IsReadOnly;
    private boolean IsActive;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }
}
