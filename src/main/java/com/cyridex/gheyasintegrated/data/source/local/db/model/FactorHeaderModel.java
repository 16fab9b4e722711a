/*
 * Carries the header of one factor as plain strings: the customer name, mobile number and national
 * id, the delivery address, a description, the date, id, type and footer text, and the money
 * figures (discount, tax, total, payable, paid, remaining) plus priceInPersian. The accessors
 * store and return values unchanged, with no parsing, checks or defaults, so a field read before
 * it is set is null. @Keep stops code shrinking from removing the class.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

@Keep
public class FactorHeaderModel {
    /**
     * Fields named with a leading capital (DeliveryAdd, Description, FactorDate, FactorId,
     * FactorTyp) differ from their setter parameters by case, so those setters assign without
     * this.
     */
    private String customerMobileNo,customerName,customerNationalId,DeliveryAdd,Description,discountTotal,FactorDate,factorFooter,FactorId,FactorTyp;


    /**
     * Amounts are text, not numbers, and nothing here links them: priceRemained is not derived
     * from payAblePrice and pricePaid, nor priceTotal from the discount and tax. The caller keeps
     * them consistent and parses them before doing any arithmetic.
     */
    private String payAblePrice,priceInPersian,pricePaid,priceRemained,priceTotal,TaxTollTotal;

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNationalId() {
        return customerNationalId;
    }

    public String getDeliveryAdd() {
        return DeliveryAdd;
    }

    public String getDescription() {
        return Description;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public String getFactorDate() {
        return FactorDate;
    }

    public String getFactorFooter() {
        return factorFooter;
    }

    public String getFactorId() {
        return FactorId;
    }

    public String getFactorTyp() {
        return FactorTyp;
    }

    public String getPayAblePrice() {
        return payAblePrice;
    }

    public String getPriceInPersian() {
        return priceInPersian;
    }

    public String getPricePaid() {
        return pricePaid;
    }

    public String getPriceRemained() {
        return priceRemained;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public String getTaxTollTotal() {
        return TaxTollTotal;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNationalId(String customerNationalId) {
        this.customerNationalId = customerNationalId;
    }

    public void setDeliveryAdd(String deliveryAdd) {
        DeliveryAdd = deliveryAdd;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setFactorDate(String factorDate) {
        FactorDate = factorDate;
    }

    public void setFactorFooter(String factorFooter) {
        this.factorFooter = factorFooter;
    }

    public void setFactorId(String factorId) {
        FactorId = factorId;
    }

    public void setFactorTyp(String factorTyp) {
        FactorTyp = factorTyp;
    }

    public void setPayAblePrice(String payAblePrice) {
        this.payAblePrice = payAblePrice;
    }

    public void setPriceInPersian(String priceInPersian) {
        this.priceInPersian = priceInPersian;
    }

    public void setPricePaid(String pricePaid) {
        this.pricePaid = pricePaid;
    }

    public void setPriceRemained(String priceRemained) {
        this.priceRemained = priceRemained;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setTaxTollTotal(String taxTollTotal) {
        TaxTollTotal = taxTollTotal;
    }
}
