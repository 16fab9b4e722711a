package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * An invoice type: Code is the Factor.State it stands for, CodeMoadel its kind for printing.
 */
@Keep
public class FactorTypes implements Serializable
{
    private Integer Code;
    private Integer CodeMoadel;

    public Integer getCode() {
        return this.Code;
    }

    public void setCode(Integer Code) {
        this.Code = Code;
    }

    public Integer getCodeMoadel() {
        return this.CodeMoadel;
    }

    public void setCodeMoadel(Integer CodeMoadel) {
        this.CodeMoadel = CodeMoadel;
    }
}
