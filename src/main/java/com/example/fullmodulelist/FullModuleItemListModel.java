package com.example.fullmodulelist;

import java.io.Serializable;

/**
 * A row of the module list. FullModuleListTools fills it from any model through JSON, so the field
 * names follow the database models' names (Code, Name, ID).
 */
public class FullModuleItemListModel implements Serializable {

    private String Code;
    private String Name;
    private String ID;
    private String ImgAddress;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return ID;
    }

    public String getImgAddress() {
        return ImgAddress;
    }
}
