package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FactorTypes implements Serializable {
    private Integer Code;
    private String Name;
    private Integer CodeMoadel;

    public Integer getCodeMoadel() {
        return CodeMoadel;
    }
}
