/*
 * Holds one row of the Money table and adds two static lookups that query that table through the
 * shared DatabaseHelper instance. Each lookup fetches the Money rows whose Code matches the given
 * text. It uses a value from the row only when exactly one row comes back, and otherwise returns a
 * default. The instance accessors just store and return fields.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import app.database.DatabaseHelper;

import app.util.format.PriceFormatter;

import android.content.Context;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class Money implements Serializable
{
    public static final String tablename = "Money";
    public static final String Key_Code = "Code";
    public static final String Key_Name = "Name";
    public static final String Key_Symbol = "Symbol";
    public static final String Key_IsDecimal = "IsDecimal";
    public static final String Key_IsActive = "IsActive";
    private Integer Code;
    private String Name;
    private String Symbol;
    private boolean IsDecimal;
    private boolean IsActive;
    /**
     * V_DecimalCount is a primitive int with no Key_ constant, so it starts at 0. Its getter boxes
     * it to Integer and its setter unboxes the argument, so setV_DecimalCount(null) throws
     * NullPointerException.
     */
    private int V_DecimalCount;

    /**
     * Builds a filter from Key_Code plus an equals sign and moneyCode via
     * PriceFormatter.buildFilter, then returns the Symbol of the single matching row. Zero
     * matches, more than one match or a null list all give an empty string. A lone row whose
     * Symbol is null gives null.
     */
    public static String getMoneySymbolByCode(Context context, String moneyCode) {
        String symbol="";
        DatabaseHelper db= DatabaseHelper.getInstance(context);
        ArrayList<Money> moneys=db.selectList(Money.class,null, PriceFormatter.buildFilter(Key_Code+"=", moneyCode),null);
        if (moneys!=null && moneys.size()==1) {
            symbol=moneys.get(0).getSymbol();
        }
        return symbol;
    }

    /**
     * Runs the same query as getMoneySymbolByCode and returns the IsDecimal flag of the single
     * matching row. It returns false when there are zero rows, several rows or no result list.
     */
    public static boolean isMoneyDecimal(Context context, String moneyCode) {
        boolean isDecimal=false;
        DatabaseHelper db= DatabaseHelper.getInstance(context);
        ArrayList<Money> moneys=db.selectList(Money.class,null, PriceFormatter.buildFilter(Key_Code+"=", moneyCode),null);
        if (moneys!=null && moneys.size()==1) {
            isDecimal=moneys.get(0).isDecimal();
        }
        return isDecimal;
    }

    public Integer getCode() {
        return this.Code;
    }

    public void setCode(Integer Code) {
        this.Code = Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSymbol() {
        return this.Symbol;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public boolean isDecimal() {
        return this.IsDecimal;
    }

    public void setDecimal(boolean IsDecimal) {
        this.IsDecimal = IsDecimal;
    }

    public boolean getIsActive() {
        return this.IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public Integer getV_DecimalCount() {
        return V_DecimalCount;
    }

    public void setV_DecimalCount(Integer v_DecimalCount) {
        V_DecimalCount = v_DecimalCount;
    }
}
