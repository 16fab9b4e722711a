/*
 * Holds one product's data as a serializable bean and supplies a comparator that orders products
 * by name. Unlike the table models beside it, it declares no tablename or Key_ constants. The
 * accessors store and return values without checks or conversion, and isDeleted is kept on the
 * object like any other field.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Comparator;

@Keep
public class ProductModel implements Serializable {
    /**
     * Code, CodeCategory and MarketId are boxed Long and may be null. ParentCode and KalaOrder,
     * further down, are primitive int fields that start at 0.
     */
    private Long Code;
    private String Unit;
    private String Name;
    private String Description;
    /**
     * EshopPrice, Discount, Count and BuyPrice are primitive double, so an unset value reads as
     * 0.0 rather than null.
     */
    private double EshopPrice;
    private Long CodeCategory;
    private String MoneyCode;
    private String Date;
    private double Discount;
    private double Count;
    private double BuyPrice;
    /**
     * CanSale, IsKalaUnitFloat and the two Mashmol_ flags are primitives that default to false.
     * Their getters use the is prefix, and isKalaUnitFloat and setKalaUnitFloat drop the Is from
     * the field name.
     */
    private boolean CanSale;
    private boolean IsKalaUnitFloat;
    private boolean Mashmol_Maleyat;
    private boolean Mashmol_Avarez;
    /**
     * Maliat and Avarez are boxed Double, so unlike the boolean flags above they can be null and
     * need a check before unboxing.
     */
    private Double Maliat;
    private Double Avarez;
    private Long MarketId;
    private String Barcode;
    private int KalaOrder;
    private int ParentCode;
    private String Id;
    /**
     * Picture is held by reference: getPicture returns the field's own array, and setPicture keeps
     * the caller's array, so outside changes to either array show up here.
     */
    private byte[] Picture;

    private boolean isDeleted;



    public Long getCode() {
        return this.Code;
    }

    public void setCode(Long Code) {
        this.Code = Code;
    }

    public String getUnit() {
        return this.Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public double getEshopPrice() {
        return this.EshopPrice;
    }

    public void setEshopPrice(double EshopPrice) {
        this.EshopPrice = EshopPrice;
    }

    public Long getCodeCategory() {
        return this.CodeCategory;
    }

    public void setCodeCategory(Long CodeCategory) {
        this.CodeCategory = CodeCategory;
    }

    public String getMoneyCode() {
        return this.MoneyCode;
    }

    public void setMoneyCode(String MoneyCode) {
        this.MoneyCode = MoneyCode;
    }

    public String getDate() {
        return this.Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public double getDiscount() {
        return this.Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public double getCount() {
        return this.Count;
    }

    public void setCount(double Count) {
        this.Count = Count;
    }

    public double getBuyPrice() {
        return this.BuyPrice;
    }

    public void setBuyPrice(double BuyPrice) {
        this.BuyPrice = BuyPrice;
    }

    public boolean isCanSale() {
        return this.CanSale;
    }

    public void setCanSale(boolean CanSale) {
        this.CanSale = CanSale;
    }

    public boolean isKalaUnitFloat() {
        return this.IsKalaUnitFloat;
    }

    public void setKalaUnitFloat(boolean KalaUnitFloat) {
        this.IsKalaUnitFloat = KalaUnitFloat;
    }

    public boolean isMashmol_Maleyat() {
        return this.Mashmol_Maleyat;
    }

    public void setMashmol_Maleyat(boolean Mashmol_Maleyat) {
        this.Mashmol_Maleyat = Mashmol_Maleyat;
    }

    public boolean isMashmol_Avarez() {
        return this.Mashmol_Avarez;
    }

    public void setMashmol_Avarez(boolean Mashmol_Avarez) {
        this.Mashmol_Avarez = Mashmol_Avarez;
    }

    public Double getMaliat() {
        return this.Maliat;
    }

    public void setMaliat(Double Maliat) {
        this.Maliat = Maliat;
    }

    public Double getAvarez() {
        return this.Avarez;
    }

    public void setAvarez(Double Avarez) {
        this.Avarez = Avarez;
    }

    public Long getMarketId() {
        return this.MarketId;
    }

    public void setMarketId(Long MarketId) {
        this.MarketId = MarketId;
    }

    public String getBarcode() {
        return this.Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public int getKalaOrder() {
        return this.KalaOrder;
    }

    public void setKalaOrder(int KalaOrder) {
        this.KalaOrder = KalaOrder;
    }

    public int getParentCode() {
        return this.ParentCode;
    }

    public void setParentCode(int ParentCode) {
        this.ParentCode = ParentCode;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public byte[] getPicture() {
        return this.Picture;
    }

    public void setPicture(byte[] Picture) {
        this.Picture = Picture;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Returns a new anonymous comparator on every call, ordering by String.compareTo on getName.
     * That method compares UTF-16 code units, so upper-case Latin letters sort before lower-case
     * ones; for example, "Zed" comes before "apple" because 'Z' is 90 and 'a' is 97. If either
     * product's name is null, the comparison throws NullPointerException.
     */
    public static Comparator<ProductModel> getProductModelComparator() {
        return new Comparator<ProductModel>() {
            @Override
            public int compare(ProductModel o1, ProductModel o2) {
                return o1.getName().compareTo(o2.getName());
            }
        };
    }
}
