/*
 * Holds one row of the Kala_Unit table as a serializable bean. Its Key_ strings spell out the
 * field names and tablename names the table, so callers can build column references from
 * constants. The accessors read and write fields without checks. V_DecimalCount is the one field
 * with no Key_ constant. toRemoteUnit is the only method with logic, copying four fields into a
 * new RemoteUnit.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteUnit;

import java.io.Serializable;

@Keep
public class Kala_Unit implements Serializable {
    public static final String tablename = "Kala_Unit";
    public static final String Key_Code="Code";
    public static final String Key_Name="Name";
    public static final String Key_ParentCode="ParentCode";
    public static final String Key_Model="Model";
    public static final String Key_Made="Made";
    public static final String Key_Gafaseh="Gafaseh";
    public static final String Key_Unit="Unit";
    public static final String Key_Tozihat="Tozihat";
    public static final String Key_Sefaresh_Sagf="Sefaresh_Sagf";
    public static final String Key_Sefaresh_Min="Sefaresh_Min";
    public static final String Key_Sefaresh_Max="Sefaresh_Max";
    public static final String Key_No_Fany="No_Fany";
    public static final String Key_L_Name="L_Name";
    public static final String Key_Code_grp="Code_grp";
    public static final String Key_Type="Type";

    /**
     * Code, ParentCode and Code_grp are boxed Long, so they start as null and must be checked
     * before being unboxed.
     */
    private Long Code;
    private String Name;
    private Long ParentCode;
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
    private Long Code_grp;
    /**
     * Type starts at 1 rather than null, so a freshly built object returns 1 from getType until
     * setType is called; setType(null) can still clear it.
     */
    private Long Type=1L;
    /**
     * V_DecimalCount is the only field here without a Key_ constant, so there is no column-name
     * string paired with it; like the other boxed fields it starts as null.
     */
    private Long V_DecimalCount;

    public Long getCode() {
        return this.Code;
    }

    public void setCode(Long Code) {
        this.Code = Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Long getParentCode() {
        return this.ParentCode;
    }

    public void setParentCode(Long ParentCode) {
        this.ParentCode = ParentCode;
    }

    public String getModel() {
        return this.Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getMade() {
        return this.Made;
    }

    public void setMade(String Made) {
        this.Made = Made;
    }

    public String getGafaseh() {
        return this.Gafaseh;
    }

    public void setGafaseh(String Gafaseh) {
        this.Gafaseh = Gafaseh;
    }

    public String getUnit() {
        return this.Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getTozihat() {
        return this.Tozihat;
    }

    public void setTozihat(String Tozihat) {
        this.Tozihat = Tozihat;
    }

    public String getSefaresh_Sagf() {
        return this.Sefaresh_Sagf;
    }

    public void setSefaresh_Sagf(String Sefaresh_Sagf) {
        this.Sefaresh_Sagf = Sefaresh_Sagf;
    }

    public String getSefaresh_Min() {
        return this.Sefaresh_Min;
    }

    public void setSefaresh_Min(String Sefaresh_Min) {
        this.Sefaresh_Min = Sefaresh_Min;
    }

    public String getSefaresh_Max() {
        return this.Sefaresh_Max;
    }

    public void setSefaresh_Max(String Sefaresh_Max) {
        this.Sefaresh_Max = Sefaresh_Max;
    }

    public String getNo_Fany() {
        return this.No_Fany;
    }

    public void setNo_Fany(String No_Fany) {
        this.No_Fany = No_Fany;
    }

    public String getL_Name() {
        return this.L_Name;
    }

    public void setL_Name(String L_Name) {
        this.L_Name = L_Name;
    }

    public Long getCode_grp() {
        return this.Code_grp;
    }

    public void setCode_grp(Long Code_grp) {
        this.Code_grp = Code_grp;
    }

    public Long getType() {
        return this.Type;
    }

    public void setType(Long Type) {
        this.Type = Type;
    }

    public Long getV_DecimalCount() {
        return V_DecimalCount;
    }

    public void setV_DecimalCount(Long v_DecimalCount) {
        V_DecimalCount = v_DecimalCount;
    }

    /**
     * Passes Name, Tozihat, V_DecimalCount and Code to the RemoteUnit constructor in that order,
     * with null for the last two arguments. ParentCode, Model, Made, Gafaseh, Unit, the Sefaresh_
     * fields, No_Fany, L_Name, Code_grp and Type are dropped. Code goes fourth even though it is
     * the first field, because the call follows the constructor's parameter order; swapping those
     * parameters would misplace values without any compile error when the types match.
     */
    public RemoteUnit toRemoteUnit(){
        return new RemoteUnit(this.Name, this.Tozihat, this.V_DecimalCount, this.Code, null, null);
    }
}
