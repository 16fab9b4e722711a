/*
 * Holds one row of the Kala_Grp table as a plain serializable bean. The static Key_ strings repeat
 * each field's name, one per stored field, and tablename names the table, so callers can refer to
 * columns through constants instead of string literals. Values go in and out only through the
 * getter and setter pairs, which do no checks or conversion. toRemoteProductGroup is the one
 * method with logic: it turns a local row into a RemoteProductGroup object.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProductGroup;

import java.io.Serializable;

@Keep
public class Kala_Grp implements Serializable
{
    /**
     * Table name string that sits beside the column-name constants below, so table and columns are
     * both available from this class.
     */
    public static final String tablename = "Kala_Grp";
    public static final String Key_Code = "Code";
    public static final String Key_Name = "Name";
    public static final String Key_ParentCode = "ParentCode";
    public static final String Key_ParentDesc = "ParentDesc";
    public static final String Key_ID = "ID";
    public static final String Key_Model = "Model";
    public static final String Key_Made = "Made";
    public static final String Key_Gafaseh = "Gafaseh";
    public static final String Key_Unit = "Unit";
    public static final String Key_Tozihat = "Tozihat";
    public static final String Key_Sefaresh_Sagf = "Sefaresh_Sagf";
    public static final String Key_Sefaresh_Min = "Sefaresh_Min";
    public static final String Key_Sefaresh_Max = "Sefaresh_Max";
    public static final String Key_No_Fany = "No_Fany";
    public static final String Key_L_Name = "L_Name";
    public static final String Key_Code_grp = "Code_grp";
    public static final String Key_IsServices = "IsServices";

    /**
     * Code, ParentCode and Code_grp are boxed Long, so a row may hold null there, and unboxing
     * them into a long without a check throws NullPointerException.
     */
    private Long Code;
    private String Name;
    private Long ParentCode;
    private String ParentDesc;
    private String ID;
    private String Model;
    private String Made;
    private String Gafaseh;
    private String Unit;
    private String Tozihat;
    private String Sefaresh_Sagf;
    private String Sefaresh_Min;
    private String Sefaresh_Max;
    private String No_Fany;
    private String L_Name;
    private Long  Code_grp;
    /**
     * IsServices is a primitive, so it is false until set and can never hold null.
     */
    private boolean IsServices;

    public Long getCode() { return Code; }

    public void setCode(Long code) { Code = code; }

    public String getName() { return Name; }

    public void setName(String Name) { this.Name = Name; }

    public Long getParentCode() { return ParentCode; }

    public void setParentCode(Long ParentCode) { this.ParentCode = ParentCode; }

    public String getParentDesc() { return ParentDesc; }

    public void setParentDesc(String ParentDesc) { this.ParentDesc = ParentDesc; }

    public String getID() { return ID; }

    public void setID(String ID) { this.ID = ID; }

    public String getModel() { return Model; }

    public void setModel(String Model) { this.Model = Model; }

    public String getMade() { return Made; }

    public void setMade(String Made) { this.Made = Made; }

    public String getGafaseh() { return Gafaseh; }

    public void setGafaseh(String Gafaseh) { this.Gafaseh = Gafaseh; }

    public String getUnit() { return Unit; }

    public void setUnit(String Unit) { this.Unit = Unit; }

    public String getTozihat() { return Tozihat; }

    public void setTozihat(String Tozihat) { this.Tozihat = Tozihat; }

    public String getSefaresh_Sagf() { return Sefaresh_Sagf; }

    public void setSefaresh_Sagf(String Sefaresh_Sagf) { this.Sefaresh_Sagf = Sefaresh_Sagf; }

    public String getSefaresh_Min() { return Sefaresh_Min; }

    public void setSefaresh_Min(String Sefaresh_Min) { this.Sefaresh_Min = Sefaresh_Min; }

    public String getSefaresh_Max() { return Sefaresh_Max; }

    public void setSefaresh_Max(String Sefaresh_Max) { this.Sefaresh_Max = Sefaresh_Max; }

    public String getNo_Fany() {
        return No_Fany;
    }

    public void setNo_Fany(String No_Fany) { this.No_Fany = No_Fany; }

    public String getL_Name() { return L_Name; }

    public void setL_Name(String L_Name) { this.L_Name = L_Name;
    }

    public Long getCode_grp() { return Code_grp; }

    public void setCode_grp(Long Code_grp) { this.Code_grp = Code_grp; }

    public boolean getIsServices() { return IsServices; }

    public void setIsServices(boolean IsServices) { this.IsServices = IsServices; }


    /**
     * Passes Code, Name, ParentCode, ID and L_Name to the RemoteProductGroup constructor in that
     * argument order, with null in the fifth, sixth and eighth slots. ParentDesc, Model, Made,
     * Gafaseh, Unit, Tozihat, the Sefaresh_ fields, No_Fany, Code_grp and IsServices are not
     * carried over. The call is positional, so reordering the constructor's parameters would
     * silently change which value lands where.
     */
    public RemoteProductGroup toRemoteProductGroup(){
        return new RemoteProductGroup(Code, Name, ParentCode, ID, null, null, L_Name, null);
    }
}
