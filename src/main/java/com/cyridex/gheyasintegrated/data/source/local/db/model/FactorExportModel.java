/*
 * Turns one invoice's stored text values into a report row whose columns follow a caller-supplied
 * list of header labels. The labels are read from a string-array resource into static fields, and
 * each label's position in that array decides which value it picks. The resource order and this
 * class must therefore stay in step.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyridex.sefaro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class FactorExportModel {

    /**
     * The label fields are static, so every instance shares them. They stay null until the first
     * getReportStingModel call, and each call overwrites them.
     */
    public static String Key_Invoice_Num;
    private static String Key_Invoice_Desc;
    private static String Key_Invoice_Date;
    private static String Key_Customer;
    private static String Key_Discount;
    private static String Key_Tax_Toll;
    private static String Key_Price;
    private String id;
    private String date;
    private String detail;
    private String customerName;
    private String discount;
    private String taxToll;
    private String price;

    /**
     * The array must hold at least seven entries, or get(6) throws IndexOutOfBoundsException.
     */
    private void createHeaderKeyWord(Context context) {
        List<String> keyList = Arrays.asList(context.getResources().getStringArray(R.array.report_pdf_util_header));
        Key_Invoice_Num = keyList.get(0);
        Key_Invoice_Date = keyList.get(1);
        Key_Invoice_Desc = keyList.get(2);
        Key_Customer = keyList.get(3);
        Key_Discount = keyList.get(4);
        Key_Tax_Toll = keyList.get(5);
        Key_Price = keyList.get(6);
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getReportStingModel(Context context, List<String> valueslList) {

        // Loading must come first: the labels start null, so the equals calls below would
        // otherwise throw NullPointerException.
        createHeaderKeyWord(context);
        ArrayList<String> list = new ArrayList<String>();

        // The output follows the input order: labels at array positions 6 then 0 give [price, id].
        // An unknown or null label adds nothing, and a repeated label adds its value again.
        for (String valueType : valueslList) {

            if (Key_Invoice_Num.equals(valueType)) {
                list.add(getId());

            } else if (Key_Invoice_Date.equals(valueType)) {
                list.add(getDate());

            } else if (Key_Invoice_Desc.equals(valueType)) {
                list.add(getDetail());

            } else if (Key_Customer.equals(valueType)) {
                list.add(getCustomerName());

            } else if (Key_Discount.equals(valueType)) {
                list.add(getDiscount());

            } else if (Key_Tax_Toll.equals(valueType)) {
                list.add(getTaxToll());

            } else if (Key_Price.equals(valueType)) {
                list.add(getPrice());
            }
        }

        return list;
    }

    public String getTaxToll() {
        return taxToll;
    }

}
