/*
 * Pairs a Key string with a Customer object. Both are null until their setters are called, and
 * getCustomer returns that same object.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class CustomerModel  {
    private String Key;
    private Customer customer;
    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
