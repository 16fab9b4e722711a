/*
 * Holds one row as seven nullable boxed values: sanadCode, nameTarafH, two Long counts (bank and
 * cash), a Double sum, a date string and codeNoeAmaliyat, each with a plain getter and setter. Two
 * rows are equal when every field matches, and hashCode is built from the same fields, so rows
 * behave as values in sets, maps or list comparisons.
 */
package com.cyridex.gheyasintegrated.presentation.treasury.objects;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class TreasuryListItem {
    private Long sanadCode;
    private String nameTarafH;
    private Long bankCount;
    private Long cashCount;
    private Double sum;
    private String date;
    private Long codeNoeAmaliyat;

    public Long getBankCount(){
        return bankCount;
    }
    public Long getCashCount(){
        return cashCount;
    }
    public void setBankCount(Long value){
        bankCount=value;
    }
    public void setCashCount(Long value){
        cashCount=value;
    }
    public String getDate(){
        return date;
    }
    public void setDate(String s){
        date=s;
    }
    public String getNameTarafH(){
        return nameTarafH;
    }
    public void setNameTarafH(String value){
        nameTarafH=value;
    }
    public Double getSum(){
        return sum;
    }
    public void setSum(Double value){
        sum=value;
    }
    public Long getSanadCode(){
        return sanadCode;
    }
    public void setSanadCode(Long l){
        sanadCode=l;
    }
    public void setCodeNoeAmaliyat(Long l){
        codeNoeAmaliyat=l;
    }
    public Long getCodeNoeAmaliyat(){
        return codeNoeAmaliyat;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test is false for null, so a null argument returns false without a
        // separate check.
        if (!(obj instanceof TreasuryListItem)) return false;
        TreasuryListItem item=(TreasuryListItem) obj;
        // Objects.equals treats two nulls as equal, and for sum it uses Double.equals, so NaN
        // equals NaN while 0.0 and -0.0 are different.
        return Objects.equals(sanadCode, item.sanadCode)&&Objects.equals(nameTarafH, item.nameTarafH)&&Objects.equals(bankCount, item.bankCount)&&
                Objects.equals(cashCount, item.cashCount)&&Objects.equals(sum, item.sum)&&Objects.equals(date, item.date)&&Objects.equals(codeNoeAmaliyat, item.codeNoeAmaliyat);
    }

    @Override
    public int hashCode() {
        // This must hash exactly the fields compared in equals; a field added to one but not the
        // other breaks hash-based lookups.
        return Objects.hash(sanadCode, nameTarafH, bankCount, cashCount, sum, date, codeNoeAmaliyat);
    }
}
