/*
 * Serializable bean that carries bank and account fields alongside POS device fields, with two
 * converters that copy a subset of them into remote objects. toRemoteBank sends the address, name,
 * Tozihat text and code. toRemotePos sends code, name, PosType and the parent code and name.
 * Account numbers, shaba code, cash account, port settings and phone stay local and reach neither
 * remote object. Some accessor names differ from the field they touch, so a search by field name
 * can miss them.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteBank;
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemotePos;

import java.io.Serializable;

@Keep
public class BANK implements Serializable {
    private String Address;
    private String HesabModatDar;
    private String Hesab_DarJaryan;
    private String Name;
    private String Name_Shobe;
    private String NoeeHesab;
    private String Tozihat;
    /**
     * irBankCode, PosType and PortSpeed are primitive ints and read 0 until set, unlike the boxed
     * Code and ParentCode, which start null.
     */
    private int irBankCode;
    /**
     * Code is passed unchanged to both remote objects, so a null here leaves the remote code null.
     */
    private Long Code;
    private String HesabNaghdi;
    private int PosType;
    private String PortName;
    private String accountNo;
    private String creditCardNo;
    private String shabaCode;
    private int PortSpeed;
    private String TelPhon;
    private String V_ParentName;
    /**
     * ParentCode and V_ParentName are read only by toRemotePos, where they become the POS's bank
     * account reference.
     */
    private Long ParentCode;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddress() {
        return Address;
    }

    public Long getCode() {
        return Code;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    /**
     * Reads HesabNaghdi despite the different spelling; setHeasabNaghdi is the matching setter.
     */
    public String getHeasabNaghdi() {
        return HesabNaghdi;
    }

    public String getHesabModatDar() {
        return HesabModatDar;
    }

    public String getHesab_DarJaryan() {
        return Hesab_DarJaryan;
    }

    public int getIrBankCode() {
        return irBankCode;
    }

    public String getName() {
        return Name;
    }

    public String getName_Shobe() {
        return Name_Shobe;
    }

    public String getNoeeHesab() {
        return NoeeHesab;
    }

    public Long getParentCode() {
        return ParentCode;
    }

    /**
     * Reads PortSpeed; the accessor pair is spelled getPortSped and setPortSped.
     */
    public int getPortSped() {
        return PortSpeed;
    }

    public int getPosType() {
        return PosType;
    }

    /**
     * Reads PortName; the accessor pair is spelled getPrtName and setPrtName.
     */
    public String getPrtName() {
        return PortName;
    }

    public String getShabaCode() {
        return shabaCode;
    }

    public String getTelPhon() {
        return TelPhon;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public String getV_ParentName() {
        return V_ParentName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public void setHeasabNaghdi(String heasabNaghdi) {
        HesabNaghdi = heasabNaghdi;
    }

    public void setHesabModatDar(String hesabModatDar) {
        HesabModatDar = hesabModatDar;
    }

    public void setHesab_DarJaryan(String hesab_DarJaryan) {
        Hesab_DarJaryan = hesab_DarJaryan;
    }

    public void setIrBankCode(int irBankCode) {
        this.irBankCode = irBankCode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setName_Shobe(String name_Shobe) {
        Name_Shobe = name_Shobe;
    }

    public void setNoeeHesab(String noeeHesab) {
        NoeeHesab = noeeHesab;
    }

    public void setParentCode(Long parentCode) {
        ParentCode = parentCode;
    }

    public void setPortSped(int portSped) {
        PortSpeed = portSped;
    }

    public void setPosType(int posType) {
        PosType = posType;
    }

    public void setPrtName(String prtName) {
        PortName = prtName;
    }

    public void setShabaCode(String shabaCode) {
        this.shabaCode = shabaCode;
    }

    public void setTelPhon(String telPhon) {
        TelPhon = telPhon;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setV_ParentName(String v_ParentName) {
        V_ParentName = v_ParentName;
    }

    /**
     * Builds a fresh RemoteBank from five values, with Tozihat becoming the summary; every other
     * field of this record is dropped.
     */
    public RemoteBank toRemoteBank() {
        RemoteBank remoteBank = new RemoteBank();
        remoteBank.setAddress(this.Address);
        // The active flag is always true here, since this class has no field to take it from.
        remoteBank.setIsActive(true);
        remoteBank.setName(this.Name);
        remoteBank.setSummary(this.Tozihat);
        remoteBank.setCode(this.Code);
        return remoteBank;
    }

    /**
     * Builds a fresh RemotePos that shares Code, Name and Tozihat with toRemoteBank but also links
     * the POS to its bank account.
     */
    public RemotePos toRemotePos() {
        RemotePos remotePos = new RemotePos();
        remotePos.setCode(this.Code);
        remotePos.setName(this.Name);

        // The account link comes from the parent fields, not from accountNo, which this conversion
        // never reads.
        remotePos.setBankAccountCode(this.ParentCode);
        remotePos.setBankAccountName(this.V_ParentName);
        // PosType goes through as the remote type, so an unset record sends 0.
        remotePos.setType(this.PosType);
        remotePos.setSummary(this.Tozihat);
        remotePos.setIsActive(true);

        return remotePos;
    }
}
