/*
 * Data holder for a CustomerID, Name, TelNo, Email, RelatedID and PhoneModel, all strings that
 * stay null until set. @Keep stops code shrinking from removing or renaming it.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class Customer {
    private String CustomerID;
    private String Name;
    private String TelNo;
    private String Email;
    private String RelatedID;
    /**
     * Every instance starts with AppCode 5, and no accessor exists, so only reflective access can
     * read or change it.
     */
    private Integer AppCode=5;
    private String PhoneModel;
    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }


    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoneModel(String phoneModel) {
        PhoneModel = phoneModel;
    }

    public String getRelatedID() {
        return RelatedID;
    }


    public void setRelatedID(String relatedID) {
        RelatedID = relatedID;

    }

    public String getTelNo() {
        return TelNo;
    }

    public void setTelNo(String telNo) {
        TelNo = telNo;

    }

    public String getPhoneModel() {
        return PhoneModel;
    }
}
