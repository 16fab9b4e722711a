/*
 * Holds one product's pricing data: identifiers, unit, price, tax, toll and discount amounts, the
 * quantity picked, barcodes and a thumbnail, all read and written through plain accessors with no
 * checks. Three converters copy chosen fields into other shapes: toArticle and toInvoiceItem build
 * outgoing items, and toRowData builds a printable row whose getA4StringModel or getA8StringModel
 * later produces the column strings. Totals such as sumPrice and productTaxToll are never computed
 * here, so a caller must set them before converting or null is copied through. Equality and
 * hashing use only Barcodes, Code, Id, Name, Price and UnitName.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.cyridexLongegrated.data.source.remote.obj.InvoiceItem;
import com.cyridex.gheyasintegrated.data.source.remote.obj.Artikle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public class ProductPrice implements Serializable, Cloneable {
    private Long Code;
    private String Id;
    private String Name;
    private Long UnitCode;
    private String UnitName;
    private Double Price;

    /**
     * Quantity of this product in the current selection; a primitive starting at 0, it becomes the
     * Artikle amount, the InvoiceItem qty and the RowData count.
     */
    private double count = 0D;

    private float RemainAmount;

    private List<ProductUnitPrice> SecondUnits;
    /**
     * Starts as an empty list, so a new instance has barcodes to compare and hash even when none
     * were set; setBarcodes replaces the list itself rather than its contents.
     */
    private List<Barcode> Barcodes = new ArrayList<>();

    private Long Stock;

    private Double Tax;
    private Double Discount;
    private Double Toll;

    private String DiscountName;
    private int DiscountType;

    private Boolean IsWeightBarcode;

    private Long UnitDecimalCount;

    private Double MainPrice;
    private Double totalPrice;
    private Boolean TaxInPrice;
    private int TaxTypeCode;
    private Double OrderCountAlarm;

    private List<ProductDiscount> DiscountList;

    private String StateSerial;
    private String StateSerialName;
    private Long CodePart;

    private String description;

    private byte[] thumbnail;

    /**
     * sumPrice goes to both Artikle and InvoiceItem, while productTaxToll is the only one of these
     * four that reaches RowData, where it feeds the tax column and the A4 row total.
     */
    private Double sumPrice;
    private Double productTax;
    private Double productToll;
    private Double productTaxToll;

    private int barcodeFoundStatus;
    /**
     * Stored as a primitive, so isManualNoTax never returns null even though its type is Boolean,
     * and it reads false until set; setManualNoTax unboxes its argument.
     */
    private boolean manualNoTax;

    public ProductPrice() {
    }

    /**
     * Object.clone gives a shallow copy: the clone shares the SecondUnits, Barcodes and
     * DiscountList lists and the thumbnail array with the original, so editing one of those in
     * place shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two products match when their barcode lists hold equal elements in the same order and Code,
     * Id, Name, Price and UnitName are equal, with null equal to null; count, stock, tax and the
     * rest play no part, so the same product at different quantities compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        ProductPrice productPrice = (ProductPrice) obj;

        if (obj == null) return false;

        return Barcodes.equals(productPrice.Barcodes)
               && Objects.equals(Code, productPrice.Code)
               && Objects.equals(Id, productPrice.Id)
               && Objects.equals(Name, productPrice.Name)
               && Objects.equals(Price, productPrice.Price)
               && Objects.equals(UnitName, productPrice.UnitName);
    }

    /**
     * Hashes the same six fields as equals, keeping the two consistent; because all six have
     * setters, changing one while the object sits in a HashSet or as a HashMap key leaves it filed
     * under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(Barcodes, Code, Id, Name, Price, UnitName);
    }

    public Long getArticleBaseCode() {
        return ArticleBaseCode;
    }

    public void setArticleBaseCode(Long articleBaseCode) {
        ArticleBaseCode = articleBaseCode;
    }

    private Long ArticleBaseCode;

    public int getBarcodeFoundStatus() {
        return barcodeFoundStatus;
    }

    public void setBarcodeFoundStatus(int barcodeFoundStatus) {
        this.barcodeFoundStatus = barcodeFoundStatus;
    }

    private String Barcode;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public List<Barcode> getBarcodes() {
        return Barcodes;
    }

    public void setBarcodes(List<Barcode> barcodes) {
        Barcodes = barcodes;
    }

    public Long getCode() {
        return Code;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public Long getCodePart() {
        return CodePart;
    }

    public void setCodePart(Long codePart) {
        CodePart = codePart;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getDiscount() {
        return Discount;
    }

    public void setDiscount(Double discount) {
        Discount = discount;
    }

    public List<ProductDiscount> getDiscountList() {
        return DiscountList;
    }

    public void setDiscountList(List<ProductDiscount> discountList) {
        DiscountList = discountList;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public void setDiscountName(String discountName) {
        DiscountName = discountName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Double getMainPrice() {
        return MainPrice;
    }

    public void setMainPrice(Double mainPrice) {
        MainPrice = mainPrice;
    }

    public Boolean isManualNoTax() {
        return manualNoTax;
    }

    public void setManualNoTax(Boolean manualNoTax) {
        this.manualNoTax = manualNoTax;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Double getOrderCountAlarm() {
        return OrderCountAlarm;
    }

    public void setOrderCountAlarm(Double orderCountAlarm) {
        OrderCountAlarm = orderCountAlarm;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public Double getProductTax() {
        return productTax;
    }

    public void setProductTax(Double productTax) {
        this.productTax = productTax;
    }

    public Double getProductTaxToll() {
        return productTaxToll;
    }

    public void setProductTaxToll(Double productTaxToll) {
        this.productTaxToll = productTaxToll;
    }

    public Double getProductToll() {
        return productToll;
    }

    public void setProductToll(Double productToll) {
        this.productToll = productToll;
    }

    public float getRemainAmount() {
        return RemainAmount;
    }

    public void setRemainAmount(float remainAmount) {
        RemainAmount = remainAmount;
    }

    public List<ProductUnitPrice> getSecondUnits() {
        return SecondUnits;
    }

    public void setSecondUnits(List<ProductUnitPrice> secondUnits) {
        SecondUnits = secondUnits;
    }

    public String getStateSerial() {
        return StateSerial;
    }

    public void setStateSerial(String stateSerial) {
        StateSerial = stateSerial;
    }

    public String getStateSerialName() {
        return StateSerialName;
    }

    public void setStateSerialName(String stateSerialName) {
        StateSerialName = stateSerialName;
    }

    public Long getStock() {
        return Stock;
    }

    public void setStock(Long stock) {
        Stock = stock;
    }

    public Double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public Double getTax() {
        return Tax;
    }

    public void setTax(Double tax) {
        Tax = tax;
    }

    public Boolean isTaxInPrice() {
        return TaxInPrice;
    }

    public void setTaxInPrice(Boolean taxInPrice) {
        TaxInPrice = taxInPrice;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Double getToll() {
        return Toll;
    }

    public void setToll(Double toll) {
        Toll = toll;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(Long unitCode) {
        UnitCode = unitCode;
    }

    public Long getUnitDecimalCount() {
        return UnitDecimalCount;
    }

    public void setUnitDecimalCount(Long unitDecimalCount) {
        UnitDecimalCount = unitDecimalCount;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public Boolean isWeightBarcode() {
        return IsWeightBarcode;
    }

    public void setWeightBarcode(Boolean weightBarcode) {
        IsWeightBarcode = weightBarcode;
    }

    /**
     * Copies Tax, Toll, Code, Id, UnitCode, Discount, sumPrice, count and description; Price,
     * MainPrice and the barcode data are not carried, and the index is left null.
     */
    public Artikle toArticle() {
        Artikle item = new Artikle();
        item.setIndex(null);
        item.setTax(Tax);
        item.setToll(Toll);
        item.setProductCode(Code);
        item.setProductId(Id);
        item.setUnitCode(UnitCode);
        item.setDiscount(Discount);
        item.setSumPrice(sumPrice);
        item.setAmount(count);
        item.setSummery(description);
        return item;
    }

    /**
     * Code goes into both the product code and the item's own code; quantity comes from count and
     * the line amount from sumPrice, so an item built before sumPrice is set carries null there.
     */
    public InvoiceItem toInvoiceItem() {
        InvoiceItem item = new InvoiceItem();
        item.setProductCode(Code);
        item.setProductId(Id);
        item.setUnitCode(UnitCode);
        item.setQty(count);
        item.setSumPrice(sumPrice);
        item.setDiscount(Discount);
        item.setTax(Tax);
        item.setToll(Toll);
        item.setCode(Code);
        return item;
    }


    /**
     * row is the caller's row number. Name fills both NameKala and Detail, and the tax figure is
     * productTaxToll rather than Tax or Toll; with Price 1000, count 2, productTaxToll 180 and
     * Discount 50, the A4 model of the result totals 1000*2 + 180 - 50 = 2130.
     */
    public RowData toRowData(int row) {
        RowData rowData = new RowData();
        rowData.setRow(row);
        rowData.setNameKala(getName());
        rowData.setDetail(Name);
        rowData.setCount(count);
        rowData.setUnitName(UnitName);
        rowData.setPrice(Price);
        rowData.setTaxToll(productTaxToll);
        rowData.setDiscount(Discount);

        return rowData;
    }


}
