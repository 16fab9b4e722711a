/*
 * Holds one record of five values (a name, an integer ID, a count, a price and a transaction date
 * kept as text) as a mutable bean with one getter and setter per field and no other logic.
 */
package com.cyridex.gheyasintegrated.data.source;

import androidx.annotation.Keep;

@Keep
public class FactorChart {

    /**
     * Count and Price are primitives, so they read 0.0 until set, while ID is boxed and stays
     * null.
     */
    private double Count;
    private Integer ID;
    private String Name;
    private double Price;
    private String TransactDate;

    public double getCount() {
        return Count;
    }

    public Integer getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public double getPrice() {
        return Price;
    }

    public String getTransactDate() {
        return TransactDate;
    }

    public void setCount(double count) {
        Count = count;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setTransactDate(String transactDate) {
        TransactDate = transactDate;
    }
}
