/*
 * Holds one printable invoice row (name, detail, count, unit, price, tax-toll and discount
 * amounts, row number) and turns it into a list of cell strings for a printed table. Both
 * getA4StringModel and getA8StringModel first load header titles from the string array
 * pdf_utils_header_discount into static keys, then walk the caller's header list and add one cell
 * per header that matches a key. The resulting list follows the header order and skips headers
 * that match no key. The A4 layout adds tax and converts count digits, while the A8 layout has
 * fewer columns and no tax.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import app.ui.binding.NumberFormatter;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyridex.sefaro.R;

import digits.PairItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class RowData {

    /**
     * Shared by every instance and overwritten on each createHeaderKeyWord call; they are null
     * until the first call, and the equals checks in the model methods would then throw, which is
     * why both methods call it first.
     */
    private static String Key_Additives;
    private static String Key_Row;
    private static String Key_Unit;
    private static String Key_Count;
    public static String Key_TotalNet;
    private static String Key_PPU;
    private static String Key_Description;
    private static String Key_Discount;

    /**
     * ساخت نام کلید های هدر
     */
    private void createHeaderKeyWord(Context context) {
        // The array needs at least eight entries, indexes 0 to 7, or get throws; if two entries
        // are equal, the key tested first in a model method's if chain claims every header with
        // that title.
        List<String> headerItems = Arrays.asList(context.getResources().getStringArray(R.array.pdf_utils_header_discount));
        Key_TotalNet = String.valueOf(context.getResources().getStringArray(R.array.pdf_utils_header_discount)[0]);
        Key_Additives = headerItems.get(1);
        Key_Discount = headerItems.get(2);
        Key_PPU = headerItems.get(3);
        Key_Unit = headerItems.get(4);
        Key_Count = headerItems.get(5);
        Key_Description = headerItems.get(6);
        Key_Row = headerItems.get(7);

    }

    /**
     * از این تابع در مدل A4 استفاده میشه
     */
    public List<String> getA4StringModel(Context context, List<String> headerItems) {
        createHeaderKeyWord(context);
        List<String> list = new ArrayList<>();
        // A null Price or Count makes the product 0, and a null tax-toll or discount counts as 0;
        // for example Price 250, Count 4, taxToll 90 and Discount 0 give 1000 + 90 - 0 = 1090,
        // which goes into the Key_Row cell.
        double total;
        Double F1;
        if (getPrice() != null && getCount() != null) {
            F1 = getPrice() * getCount();
        } else {
            F1 = 0D;
        }

        total = F1 + (getTaxToll() != null ? getTaxToll() : 0D) - (getDiscount() != null ? getDiscount() : 0D);

        for (String key : headerItems) {
            if (Key_TotalNet.equals(key)) {//ستونر خالص ردیف کالا
                // getRow must be non-null here, since toString is called on it.
                list.add(getRow().toString());

            } else if (Key_Additives.equals(key)) {//ستونر اضافات نام کالا
                list.add(getDetail());

            } else if (Key_Discount.equals(key)) {//ستون تعداد کالا
                // Allows up to three fraction digits and drops trailing zeros, so 2.5 gives 2.5
                // and 3.0 gives 3.
                DecimalFormat countFormatter = new DecimalFormat("##.###");
                List<Character> layoutCodes = PairItem.layoutCodes;
                String countString = countFormatter.format(getCount());
                StringBuilder sb = new StringBuilder();
                // Characters between '۰' and '۹' are swapped for the PairItem.replacements entry
                // at the index that character has in PairItem.layoutCodes; every other character,
                // such as the separator, is copied unchanged.
                for (Character character : countString.toCharArray()) {
                    if (character < '۰' || character > '۹') {//0 to 9
                        sb.append(character);
                    } else {
                        sb.append(PairItem.replacements.get(layoutCodes.indexOf(character)));
                    }
                }
                list.add(sb.toString());

            } else if (Key_PPU.equals(key)) {//ستون نام واحد کالا
                list.add(getUnitName());

            } else if (Key_Unit.equals(key)) {//ستون مبلغ واحد کالا
                // When Price is null the empty string still passes through the String overload of
                // format, so this cell is whatever that overload returns for it.
                String toRoundedNumber3="";
                if (getPrice() != null) {


                    toRoundedNumber3 = NumberFormatter.getInstance().format(getPrice(), true);

                }
                toRoundedNumber3 = NumberFormatter.getInstance().format(toRoundedNumber3, true);

                list.add(toRoundedNumber3);

            } else if (Key_Count.equals(key)) {//ستون تخفیف کالا
                String discount = "";
                // A zero discount is treated like a missing one, leaving the empty string for the
                // String overload.
                if (getDiscount() != null && getDiscount() != 0) {

                        discount = NumberFormatter.getInstance().format(getDiscount(), true);

                }
                discount = NumberFormatter.getInstance().format(discount, true);
                list.add(discount);


            } else if (Key_Description.equals(key)) {//ستون مالیات بر ارزش افزوده کلا
                String amount = "";
                // Unlike the discount cell, a zero tax-toll is still formatted as a number.
                if (getTaxToll() != null) {
                    amount = NumberFormatter.getInstance().format(getTaxToll(), true);
                }
                amount = NumberFormatter.getInstance().format(amount, true);
                list.add(amount);

            } else if (Key_Row.equals(key)) {//ستون کل کالا
                String total1 = NumberFormatter.getInstance().format(total, true);
                list.add(total1);
            }

        }
        return list;
    }

    public List<String> getA8StringModel(Context context, List<String> headerItems) {
        createHeaderKeyWord(context);
        List<String> list = new ArrayList<>();


        // Tax-toll is left out of this total: Price 500, Count 3 and Discount 100 give 1500 - 100
        // = 1400. Price, Count and Discount are unboxed directly, so all three must be non-null
        // before this method is called.
        Double total, F1, F2;
        F1 = getPrice() * getCount();
        F2 = getDiscount();
        total = F1 - F2;


        for (String key : headerItems) {
            if (Key_Additives.equals(key)) {//ستونر اضافات نام کالا
                list.add(getDetail());

            } else if (Key_Discount.equals(key)) {//ستون تعداد کالا
                // Allows one fraction digit with half-even rounding, so 1.75 gives 1.8 and 3.0
                // gives 3; unlike the A4 count, the digits are not passed through PairItem.
                DecimalFormat countFormatter = new DecimalFormat("##.#");
                String countString = countFormatter.format(getCount());
                list.add(countString);


            } else if (Key_Row.equals(key)) {//ستون کل کالا
                String toRoundedNumber4 = NumberFormatter.getInstance().format(total, true);
                list.add(toRoundedNumber4);

            } else if (Key_Unit.equals(key)) {//ستون مبلغ واحد کالا
                String priceStr="";
                if (getPrice() != 0) {

                    priceStr = NumberFormatter.getInstance().format(getPrice(), true);

                }
                priceStr = NumberFormatter.getInstance().format(priceStr, true);
                list.add(priceStr);

            } else if (Key_Count.equals(key)) {//ستون تخفیف کالا
                String diccString = "";
                if (getDiscount() != 0) {

                    diccString = NumberFormatter.getInstance().format(getDiscount(), true);

                }
                diccString = NumberFormatter.getInstance().format(diccString, true);

                list.add(diccString);


            }
        }


        return list;
    }

    private String NameKala;
    private String Detail;
    private Double Count;
    private String UnitName;
    private Double Price;
    private Double taxToll;
    private Double Discount;
    private Integer Row;


    public RowData() {
    }


    public Double getCount() {
        return Count;
    }

    public String getDetail() {
        return Detail;
    }

    public Double getDiscount() {
        return Discount;
    }

    public String getNameKala() {
        return NameKala;
    }

    public Double getPrice() {
        return Price;
    }

    public Integer getRow() {
        return Row;
    }

    public Double getTaxToll() {
        return taxToll;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setCount(Double count) {
        Count = count;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setDiscount(Double discount) {
        Discount = discount;
    }

    public void setNameKala(String nameKala) {
        NameKala = nameKala;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public void setRow(Integer row) {
        Row = row;
    }

    public void setTaxToll(Double taxToll) {
        this.taxToll = taxToll;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }
}
