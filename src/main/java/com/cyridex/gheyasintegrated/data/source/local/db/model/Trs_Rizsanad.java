/*
 * Holds one Trs_Rizsanad record: an amount, codes that point to a bank, a cash box, a party and
 * other records, and three V_ name fields. It turns the record into the remote PaymentItem or
 * ReceiptItem. Callers fill it through setters, V_ names included, before converting, because both
 * conversions copy those names into the bank and cash objects exactly as they find them. The two
 * conversions follow the same steps and differ only in the remote types they build.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.BankPayment;
import com.cyridex.gheyasintegrated.data.source.remote.obj.BankReceipt;
import com.cyridex.gheyasintegrated.data.source.remote.obj.CashPayment;
import com.cyridex.gheyasintegrated.data.source.remote.obj.CashReceipt;
import com.cyridex.gheyasintegrated.data.source.remote.obj.PaymentItem;
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReceiptItem;

import java.io.Serializable;

@Keep
public class Trs_Rizsanad implements Serializable {

    private Long CodeSanads;
    private Long CodeRiz;
    /**
     * Mablagh is a boxed Double, so it can be null. Both conversions pass it on as the amount
     * without change, whether it is null or not.
     */
    private Double Mablagh;
    private Long CodeBank;
    private String Date_Paygri;
    private String Code_Paygri;
    private Long CodeSandog;
    private Long Code_Check_Dar;
    private Long Code_Check_Par;
    private Long StateCheque;
    private Long CodeHazinehDaramad;
    /**
     * CodeMarkazHazineh, CodeTafsil and CodeMoain are Integer, while the other codes are Long.
     * Their setters take the matching boxed type, so a Long value must be narrowed before it is
     * set.
     */
    private Integer CodeMarkazHazineh;
    private Long CodeTarafHesab;
    private Long CodeProject;
    private Integer CodeTafsil;
    private Integer CodeMoain;
    private Long CodemabnaRiz;
    private Long CodeNoeAmaliyat;
    private String Sumery;

    /**
     * The V_ name fields are read only by the two conversions, which place each name next to its
     * code. A name left null stays null in the result.
     */
    private String V_TarafHName;

    private String V_BankName;

    private String V_SandoghName;

    private Long CodeLinkRiz;



    public Long getCodeBank() {
        return CodeBank;
    }

    public Long getCodeHazinehDaramad() {
        return CodeHazinehDaramad;
    }

    public Long getCodeLinkRiz() {
        return CodeLinkRiz;
    }

    public Integer getCodeMarkazHazineh() {
        return CodeMarkazHazineh;
    }

    public Integer getCodeMoain() {
        return CodeMoain;
    }

    public Long getCodeNoeAmaliyat() {
        return CodeNoeAmaliyat;
    }

    public Long getCodeProject() {
        return CodeProject;
    }

    public Long getCodeRiz() {
        return CodeRiz;
    }

    public Long getCodeSanads() {
        return CodeSanads;
    }

    public Long getCodeSandog() {
        return CodeSandog;
    }

    public Integer getCodeTafsil() {
        return CodeTafsil;
    }

    public Long getCodeTarafHesab() {
        return CodeTarafHesab;
    }

    public Long getCode_Check_Dar() {
        return Code_Check_Dar;
    }

    public Long getCode_Check_Par() {
        return Code_Check_Par;
    }

    public String getCode_Paygri() {
        return Code_Paygri;
    }

    public Long getCodemabnaRiz() {
        return CodemabnaRiz;
    }

    public String getDate_Paygri() {
        return Date_Paygri;
    }

    public Double getMablagh() {
        return Mablagh;
    }

    public Long getStateCheque() {
        return StateCheque;
    }

    public String getSumery() {
        return Sumery;
    }

    public String getV_BankName() {
        return V_BankName;
    }

    public String getV_SandoghName() {
        return V_SandoghName;
    }

    public String getV_TarafHName() {
        return V_TarafHName;
    }

    public void setCodeBank(Long codeBank) {
        CodeBank = codeBank;
    }

    public void setCodeHazinehDaramad(Long codeHazinehDaramad) {
        CodeHazinehDaramad = codeHazinehDaramad;
    }

    public void setCodeLinkRiz(Long codeLinkRiz) {
        CodeLinkRiz = codeLinkRiz;
    }

    public void setCodeMarkazHazineh(Integer codeMarkazHazineh) {
        CodeMarkazHazineh = codeMarkazHazineh;
    }

    public void setCodeMoain(Integer codeMoain) {
        CodeMoain = codeMoain;
    }

    public void setCodeNoeAmaliyat(Long codeNoeAmaliyat) {
        CodeNoeAmaliyat = codeNoeAmaliyat;
    }

    public void setCodeProject(Long codeProject) {
        CodeProject = codeProject;
    }

    public void setCodeRiz(Long codeRiz) {
        CodeRiz = codeRiz;
    }

    public void setCodeSanads(Long codeSanads) {
        CodeSanads = codeSanads;
    }

    public void setCodeSandog(Long codeSandog) {
        CodeSandog = codeSandog;
    }

    public void setCodeTafsil(Integer codeTafsil) {
        CodeTafsil = codeTafsil;
    }

    public void setCodeTarafHesab(Long codeTarafHesab) {
        CodeTarafHesab = codeTarafHesab;
    }

    public void setCode_Check_Dar(Long code_Check_Dar) {
        Code_Check_Dar = code_Check_Dar;
    }

    public void setCode_Check_Par(Long code_Check_Par) {
        Code_Check_Par = code_Check_Par;
    }

    public void setCode_Paygri(String code_Paygri) {
        Code_Paygri = code_Paygri;
    }

    public void setCodemabnaRiz(Long codemabnaRiz) {
        CodemabnaRiz = codemabnaRiz;
    }

    public void setDate_Paygri(String date_Paygri) {
        Date_Paygri = date_Paygri;
    }

    public void setMablagh(Double mablagh) {
        Mablagh = mablagh;
    }

    public void setStateCheque(Long stateCheque) {
        StateCheque = stateCheque;
    }

    public void setSumery(String sumery) {
        Sumery = sumery;
    }

    public void setV_BankName(String v_BankName) {
        V_BankName = v_BankName;
    }

    public void setV_SandoghName(String v_SandoghName) {
        V_SandoghName = v_SandoghName;
    }

    public void setV_TarafHName(String v_TarafHName) {
        V_TarafHName = v_TarafHName;
    }


    /**
     * Builds a new PaymentItem whose amount is Mablagh. The bank part and the cash part are
     * decided separately: a non-null CodeBank adds a bank part, a non-null CodeSandog adds a cash
     * part, both add both, and neither leaves an item with only the amount.
     */
    public PaymentItem toPaymentItem (){

        PaymentItem paymentItem = new PaymentItem();

        paymentItem.setAmount(Mablagh);
        // This branch needs CodeTarafHesab to be non-null, because toString is called on it. A
        // record with CodeBank 5 and CodeTarafHesab null throws NullPointerException here. With
        // CodeTarafHesab 120 and CodeBank 5, the constructor gets null, "120", V_TarafHName, "5"
        // and V_BankName.
        if(CodeBank !=null)
            paymentItem.setBank(new
                    BankPayment(null
                    ,CodeTarafHesab.toString(),V_TarafHName,CodeBank.toString(),V_BankName));
        // Has the same CodeTarafHesab precondition as the bank branch. The codes become decimal
        // strings, so CodeSandog 3 is passed as "3", followed by V_SandoghName.
        if(CodeSandog !=null)
            paymentItem.setCash(new CashPayment(CodeTarafHesab.toString(),V_TarafHName,CodeSandog.toString(),V_SandoghName));

        return paymentItem;

    }

    /**
     * Works like toPaymentItem but builds a ReceiptItem, using BankReceipt and CashReceipt with
     * the same argument order. The same record therefore gives matching bank and cash parts in
     * either direction.
     */
    public ReceiptItem toReceiptItem (){

        ReceiptItem receiptItem = new ReceiptItem();

        receiptItem.setAmount (Mablagh);
        // A bank part is added only for a non-null CodeBank, and CodeTarafHesab must then be
        // non-null or toString throws.
        if(CodeBank !=null)
            receiptItem.setBank(new
                    BankReceipt(null
                    , CodeTarafHesab.toString(),V_TarafHName, CodeBank.toString(),V_BankName));
        // Added on its own rule, separate from the bank branch, so a record with both CodeBank and
        // CodeSandog set gets both parts.
        if(CodeSandog !=null)
            receiptItem.setCash(new CashReceipt(CodeTarafHesab.toString(),V_TarafHName, CodeSandog.toString(),V_SandoghName));

        return receiptItem;

    }


}
