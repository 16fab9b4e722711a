/*
 * Serializable bean holding two int numbers (AzNo and TaNo), a size value, its own code, a bank
 * code with a stored bank name, a print form string and a text field. It offers only getters and
 * setters.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DASTACHAK implements Serializable {
    /**
     * AzNo and TaNo are primitive ints and read 0 until set, unlike the boxed BigOrNo, Code and
     * Code_Bank, which start null.
     */
    private int AzNo;
    private Integer BigOrNo;
    private Long Code;
    private Long Code_Bank;
    private String Name;
    private String Tozihat;
    private int TaNo;
    /**
     * V_BankName is stored independently of Code_Bank; nothing here keeps the name in step with
     * the code.
     */
    private String V_BankName;
    private String PrintForm;

    public int getAzNo() {
        return AzNo;
    }

    public Integer getBigOrNo() {
        return BigOrNo;
    }

    public Long getCode() {
        return Code;
    }

    public Long getCode_Bank() {
        return Code_Bank;
    }

    public String getName() {
        return Name;
    }

    public String getPrintForm() {
        return PrintForm;
    }

    public int getTaNo() {
        return TaNo;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public String getV_BankName() {
        return V_BankName;
    }

    public void setAzNo(int azNo) {
        AzNo = azNo;
    }

    public void setBigOrNo(Integer bigOrNo) {
        BigOrNo = bigOrNo;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCode_Bank(Long code_Bank) {
        Code_Bank = code_Bank;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrintForm(String printForm) {
        PrintForm = printForm;
    }

    public void setTaNo(int taNo) {
        TaNo = taNo;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setV_BankName(String v_BankName) {
        V_BankName = v_BankName;
    }
}
