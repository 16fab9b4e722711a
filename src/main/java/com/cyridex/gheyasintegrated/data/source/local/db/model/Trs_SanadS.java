/*
 * Holds one Trs_SanadS record: codes, dates kept as strings, a summary, the name V_TarafHName and
 * an isUpdated flag. Each is read and written through a plain accessor with no checks.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Trs_SanadS implements Serializable {


    /**
     * Boxed types let unset values stay null. CodeHs_Sanad and Salmali are Integer, while the
     * other codes are Long.
     */
    private Long Code;
    private String Date;
    private Integer CodeHs_Sanad;
    private Long FactorCode;
    private Long Usercode;
    private String Summery;
    private Long CodeAtfSanad;
    private String RegDate;
    private Integer Salmali;

    private String V_TarafHName;

    /**
     * Starts false. Its accessors are isUpdated() and setUpdated(boolean), not getIsUpdated or
     * setIsUpdated, so any code that looks for the get/set pattern used by the other fields will
     * not find them.
     */
    private boolean isUpdated;



    public Long getCode() {  return Code;  }
    public Long getCodeAtfSanad() { return CodeAtfSanad;    }
    public Integer getCodeHs_Sanad() { return CodeHs_Sanad; }
    public String getDate() {   return Date; }
    public Long getFactorCode() {  return FactorCode;   }
    public String getRegDate() {  return RegDate; }
    public Integer getSalmali() {   return Salmali; }
    public String getSummery() {    return Summery;   }
    public Long getUsercode() {    return Usercode;   }
    public String getV_TarafHName() {    return V_TarafHName;    }

    public boolean isUpdated() {    return isUpdated;    }


    public void setCode(Long code) {  Code = code;  }
    public void setCodeAtfSanad(Long codeAtfSanad) { CodeAtfSanad = codeAtfSanad;   }
    public void setCodeHs_Sanad(Integer codeHs_Sanad) {   CodeHs_Sanad = codeHs_Sanad;  }
    public void setDate(String date) {   Date = date;  }
    public void setFactorCode(Long factorCode) {   FactorCode = factorCode;   }
    public void setRegDate(String regDate) {   RegDate = regDate; }
    public void setSalmali(Integer salmali) {   Salmali = salmali;   }
    public void setSummery(String summery) {   Summery = summery;   }
    public void setUpdated(boolean updated) { isUpdated = updated;   }

    public void setUsercode(Long usercode) {    Usercode = usercode;   }
    public void setV_TarafHName(String v_TarafHName) {    V_TarafHName = v_TarafHName; }





}
