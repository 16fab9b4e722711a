/*
 * Holds Name, UserName, PassWord and TelNo, all given to the only constructor, so every instance
 * must be created with all four values. Each can be changed later through its setter.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

@Keep
public class WebUser {

    private String Name;
    private String UserName;
    private String PassWord;
    private String TelNo;
    /**
     * Every instance carries AppCode 5, which has no accessor to read or change it.
     */
    private int AppCode=5;

    public WebUser(String name,String userName,String passWord,String telNo){
        Name=name;
        UserName=userName;
        PassWord=passWord;
        TelNo=telNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public String getTelNo() {
        return TelNo;
    }

    public void setTelNo(String telNo) {
        TelNo = telNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
