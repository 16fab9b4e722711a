/*
 * Holds one product row: Code and Shenaseh, Name and L_Name, the Code_grp group and ParentCode,
 * BuyPrice, EshopPrice and Cover_Price, CanSale, IsInEshop, IsServices and other boolean flags,
 * the PicThumb bytes, the Sefaresh limits, Unit, ten KalaShExtCols text columns and more text
 * attributes. The static constants give the table name and column names. toRemoteProduct copies a
 * subset of the fields into a RemoteProduct and turns the mashmol_Maleyat flag into a tax type
 * code. The class is Serializable, and fields are interleaved with accessors, so some fields are
 * declared below the methods that use them.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProduct;

import java.io.Serializable;

@Keep
public class Kala implements Serializable {
    /**
     * Each Key_ value is spelled exactly as its field, including the lower-case mashmol_Maleyat
     * next to the capitalised Mashmol_Avarez. Keep the key and the field in step when renaming
     * either one.
     */
    public static final String tablename = "Kala";
    public static final String Key_Code = "Code";
    public static final String Key_Code_grp = "Code_grp";
    public static final String Key_Shenaseh = "Shenaseh";
    public static final String Key_Name = "Name";
    public static final String Key_CanSale = "CanSale";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_PicThumb = "PicThumb";
    public static final String Key_IsInEshop = "IsInEshop";
    public static final String Key_EshopPrice = "EshopPrice";

    public static final String Key_VahedHajm = "VahedHajm";
    public static final String Key_KalaShExtCols1 = "KalaShExtCols1";
    public static final String Key_Cover_Price = "Cover_Price";
    public static final String Key_Gafaseh = "Gafaseh";
    public static final String Key_HasPourcent = "HasPourcent";
    public static final String Key_IsBarcodeVazni = "IsBarcodeVazni";
    public static final String Key_IsServices = "IsServices";
    public static final String Key_KalaShExtCols2 = "KalaShExtCols2";
    public static final String Key_KalaShExtCols3 = "KalaShExtCols3";
    public static final String Key_KalaShExtCols4 = "KalaShExtCols4";
    public static final String Key_KalaShExtCols5 = "KalaShExtCols5";
    public static final String Key_KalaShExtCols6 = "KalaShExtCols6";
    public static final String Key_KalaShExtCols7 = "KalaShExtCols7";
    public static final String Key_KalaShExtCols8 = "KalaShExtCols8";
    public static final String Key_KalaShExtCols9 = "KalaShExtCols9";
    public static final String Key_KalaShExtCols10 = "KalaShExtCols10";
    public static final String Key_Made = "Made";
    public static final String Key_Model = "Model";
    public static final String Key_No_Fany = "No_Fany";
    public static final String Key_PPC_Kh = "PPC_Kh";
    public static final String Key_VahedVazn = "VahedVazn";
    public static final String Key_mashmol_Maleyat = "mashmol_Maleyat";
    public static final String Key_BuyPrice = "BuyPrice";
    public static final String Key_L_Name = "L_Name";
    public static final String Key_Mashmol_Avarez = "Mashmol_Avarez";
    public static final String Key_Name_Basteh = "Name_Basteh";
    public static final String Key_Sefaresh_Max = "Sefaresh_Max";
    public static final String Key_Sefaresh_Min = "Sefaresh_Min";
    public static final String Key_Sefaresh_Sagf = "Sefaresh_Sagf";
    public static final String Key_Unit = "Unit";
    public static final String Key_ParentCode = "ParentCode";

    private String Gafaseh;
    private boolean HasPourcent;
    private boolean IsBarcodeVazni;
    private boolean IsServices;
    private String KalaShExtCols1;
    private String KalaShExtCols2;
    private String KalaShExtCols3;
    private String KalaShExtCols4;
    private String KalaShExtCols5;
    private String KalaShExtCols6;
    private String KalaShExtCols7;
    private String KalaShExtCols8;
    private String KalaShExtCols9;
    private String KalaShExtCols10;
    private String Made;
    private String Model;
    private String No_Fany;
    private Long PPC_Kh;
    private String VahedHajm;
    private Double BuyPrice;
    private String VahedVazn;
    /**
     * The three Sefaresh fields are boxed and start null, but their getters return a primitive
     * double, so reading one before it is set throws NullPointerException. Their setters take a
     * primitive, so they cannot put the value back to null.
     */
    private Double Sefaresh_Min;
    private Double Sefaresh_Max;
    private Double Sefaresh_Sagf;
    /**
     * Unit is a boxed code that toRemoteProduct sends as text via toString, so 7 becomes "7". A
     * null Unit throws NullPointerException there.
     */
    private Long Unit;
    private Long ParentCode;
    /**
     * V_NameGroup and V_UnitName have no Key_ constant and toRemoteProduct does not use them. They
     * are filled only through their setters.
     */
    private String V_NameGroup;
    private String V_UnitName;

    public void setParentCode(Long parentCode) {
        ParentCode = parentCode;
    }

    public void setPicThumb(byte[] picThumb) {
        PicThumb = picThumb;
    }

    public void setCode(Long code) {
        this.Code = code;
    }

    public void setMade(String made) {
        Made = made;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setNo_Fany(String no_Fany) {
        No_Fany = no_Fany;
    }

    public void setPPC_Kh(Long PPC_Kh) {
        this.PPC_Kh = PPC_Kh;
    }

    public void setVahedHajm(String vahedHajm) {
        VahedHajm = vahedHajm;
    }

    public Double getBuyPrice() {
        return BuyPrice;
    }

    public String getVahedVazn() {
        return VahedVazn;
    }

    public boolean getMashmol_Maleyat() {
        return mashmol_Maleyat;
    }

    public void setVahedVazn(String VahedVazn) {
        this.VahedVazn = VahedVazn;
    }

    public void setMashmol_Maleyat(boolean mashmol_Maleyat) {
        this.mashmol_Maleyat = mashmol_Maleyat;
    }

    public void setBuyPrice(Double buyPrice) {
        BuyPrice = buyPrice;
    }

    /**
     * This field is separate from Mashmol_Avarez below despite the similar name. The two differ in
     * the case of their first letter and have separate keys, and only this one affects
     * toRemoteProduct.
     */
    private boolean mashmol_Maleyat;

    private boolean Mashmol_Avarez;

    public boolean getMashmol_Avarez() {
        return Mashmol_Avarez;
    }

    public void setMashmol_Avarez(boolean mashmol_Avarez) {
        Mashmol_Avarez = mashmol_Avarez;
    }

    public void setEshopPrice(Double eshopprice) {
        EshopPrice = eshopprice;
    }

    /**
     * PicThumb holds raw image bytes. The setter keeps the caller's array reference, and
     * toRemoteProduct does not send it.
     */
    private byte[] PicThumb;


    private String Name;
    private String Shenaseh;
    private Long Code_grp;
    /**
     * toRemoteProduct sends EshopPrice as the sale price. Cover_Price is a separate Long that it
     * does not send.
     */
    private Double EshopPrice;
    private Long Cover_Price;
    private String L_Name;

    public byte[] getPicThumb() {

        return PicThumb;
    }

    private boolean CanSale;
    private String Tozihat;
    private boolean IsInEshop;
    private Long Code;

    public String getV_NameGroup() {
        return V_NameGroup;
    }

    public void setV_NameGroup(String v_NameGroup) {
        V_NameGroup = v_NameGroup;
    }

    public Long getParentCode() {
        return ParentCode;
    }

    public Long getUnit() {
        return Unit;
    }

    public void setUnit(Long unit) {
        Unit = unit;
    }

    public double getSefaresh_Min() {
        return Sefaresh_Min;
    }

    public void setSefaresh_Min(double sefaresh_Min) {
        Sefaresh_Min = sefaresh_Min;
    }

    public double getSefaresh_Max() {
        return Sefaresh_Max;
    }

    public void setSefaresh_Max(double sefaresh_Max) {
        Sefaresh_Max = sefaresh_Max;
    }

    public double getSefaresh_Sagf() {
        return Sefaresh_Sagf;
    }

    public void setSefaresh_Sagf(double sefaresh_Sagf) {
        Sefaresh_Sagf = sefaresh_Sagf;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public boolean getIsInEshop() {
        return IsInEshop;
    }

    public Double getEshopPrice() {
        return EshopPrice;
    }

    public Long getCode() {
        return Code;
    }

    public boolean getCanSale() {
        return CanSale;
    }

    public void setCode_grp(Long code_grp) {
        this.Code_grp = code_grp;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setHasPourcent(boolean hasPourcent) {
        HasPourcent = hasPourcent;
    }

    public void setShenaseh(String shenaseh) {
        Shenaseh = shenaseh;
    }

    public void setName_Basteh(String name_basteh) {
        Name_Basteh = name_basteh;
    }

    public String getName_Basteh() {
        return Name_Basteh;
    }

    private String Name_Basteh;

    public void setCanSale(boolean canSale) {
        CanSale = canSale;
    }

    public void setIsInEshop(boolean IsInEshop) {
        this.IsInEshop = IsInEshop;
    }

    public Long getCode_grp() {
        return Code_grp;
    }

    public String getName() {
        return Name;
    }

    public boolean getHasPourcent() {
        return HasPourcent;
    }

    public void setIsServices(boolean isServices) {
        IsServices = isServices;
    }

    public boolean getIsServices() {
        return IsServices;
    }

    public String getShenaseh() {
        return Shenaseh;
    }

    public boolean getIsBarcodeVazni() {
        return IsBarcodeVazni;
    }

    public void setIsBarcodeVazni(boolean barcodeVazni) {
        IsBarcodeVazni = barcodeVazni;
    }

    public Long getCover_Price() {
        return Cover_Price;
    }

    public String getGafaseh() {
        return Gafaseh;
    }

    public String getKalaShExtCols1() {
        return KalaShExtCols1;
    }

    public String getKalaShExtCols2() {
        return KalaShExtCols2;
    }

    public String getKalaShExtCols3() {
        return KalaShExtCols3;
    }

    public String getKalaShExtCols4() {
        return KalaShExtCols4;
    }

    public String getKalaShExtCols5() {
        return KalaShExtCols5;
    }

    public String getKalaShExtCols6() {
        return KalaShExtCols6;
    }

    public String getKalaShExtCols7() {
        return KalaShExtCols7;
    }

    public String getKalaShExtCols8() {
        return KalaShExtCols8;
    }

    public String getKalaShExtCols9() {
        return KalaShExtCols9;
    }

    public String getKalaShExtCols10() {
        return KalaShExtCols10;
    }

    public String getL_Name() {
        return L_Name;
    }

    public String getMade() {
        return Made;
    }

    public String getModel() {
        return Model;
    }

    public String getNo_Fany() {
        return No_Fany;
    }

    public Long getPPC_Kh() {
        return PPC_Kh;
    }

    public String getVahedHajm() {
        return VahedHajm;
    }

    public void setCover_Price(Long cover_Price) {
        Cover_Price = cover_Price;
    }

    public void setGafaseh(String gafaseh) {
        Gafaseh = gafaseh;
    }

    public void setKalaShExtCols1(String kalaShExtCols1) {
        KalaShExtCols1 = kalaShExtCols1;
    }

    public void setKalaShExtCols2(String kalaShExtCols2) {
        KalaShExtCols2 = kalaShExtCols2;
    }

    public void setKalaShExtCols3(String kalaShExtCols3) {
        KalaShExtCols3 = kalaShExtCols3;
    }

    public void setKalaShExtCols4(String kalaShExtCols4) {
        KalaShExtCols4 = kalaShExtCols4;
    }

    public void setKalaShExtCols5(String kalaShExtCols5) {
        KalaShExtCols5 = kalaShExtCols5;
    }

    public void setKalaShExtCols6(String kalaShExtCols6) {
        KalaShExtCols6 = kalaShExtCols6;
    }

    public void setKalaShExtCols7(String kalaShExtCols7) {
        KalaShExtCols7 = kalaShExtCols7;
    }

    public void setKalaShExtCols8(String kalaShExtCols8) {
        KalaShExtCols8 = kalaShExtCols8;
    }

    public void setKalaShExtCols9(String kalaShExtCols9) {
        KalaShExtCols9 = kalaShExtCols9;
    }

    public void setKalaShExtCols10(String kalaShExtCols10) {
        KalaShExtCols10 = kalaShExtCols10;
    }

    public void setL_Name(String l_Name) {
        L_Name = l_Name;
    }

    public void setV_UnitName(String name) {
        V_UnitName = name;
    }

    public String getV_UnitName() {
        return V_UnitName;
    }

    /**
     * Builds the upload object from a fixed subset of fields. Fields left out include L_Name,
     * PicThumb, Cover_Price, Gafaseh, Made, Model, PPC_Kh, VahedHajm, VahedVazn, Name_Basteh, the
     * KalaShExtCols, the Sefaresh limits, HasPourcent, IsBarcodeVazni, Mashmol_Avarez, ParentCode
     * and the V_ names. Code_grp and Unit must be set first, since both are turned to text with
     * toString.
     */
    public RemoteProduct toRemoteProduct() {
        RemoteProduct product = new RemoteProduct();
        product.setBuyPrice(BuyPrice);
        product.setSalePrice(EshopPrice);
        // Turns the group code into text, so 12 becomes "12"; a null Code_grp throws
        // NullPointerException here.
        product.setGroupCode(Code_grp.toString());
        // Shenaseh is sent as the id, while the numeric Code goes out separately as the code.
        product.setId(Shenaseh);
        product.setTechnicalCode(No_Fany);
        product.setCode(Code);
        product.setName(Name);
        product.setSummary(Tozihat);
        product.setUnitCode(Unit.toString());
        product.setCanSale(CanSale);
        product.setIsServices(IsServices);
        product.setIsInEShop(IsInEshop);
        // Every product is sent with a one-element store list holding "1", whatever the row
        // contains.
        product.setStores(new String[]{"1"});
        // A true mashmol_Maleyat gives tax type code "20" and false gives "1"; Mashmol_Avarez has
        // no effect on the code.
        if (mashmol_Maleyat) {
            product.setTaxTypeCode("20");
        } else {
            product.setTaxTypeCode("1");
        }
        return product;
    }
}
