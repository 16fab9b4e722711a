/*
 * Holds two percentage strings and a SalMali string. The percentages default to "0", and their
 * setters turn null or empty input back into "0".
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Tax implements Serializable {

    private String PercentMaliat = "0";

    private String PercentAvarez = "0";

    private String SalMali;

    public String getPercentAvarez() {
        return PercentAvarez;
    }
    public String getPercentMaliat() {
        return PercentMaliat;
    }
    public String getSalMali() {
        return SalMali;
    }

    public void setPercentAvarez(String percentAvarez) {
        // Null or "" becomes "0"; "9" stays "9". A blank string such as " " is not empty, so it is
        // kept.
        if(percentAvarez !=null && percentAvarez.isEmpty()==false)
            PercentAvarez = percentAvarez;
        else
            PercentAvarez = "0";

    }
    /**
     * Applies the same rule as setPercentAvarez, so getPercentMaliat never returns null or "".
     */
    public void setPercentMaliat(String percentMaliat) {
        if(percentMaliat !=null && percentMaliat.isEmpty()==false)
            PercentMaliat = percentMaliat;
        else
            PercentMaliat = "0";
    }
    public void setSalMali(String salMali) {
        SalMali = salMali;
    }



}
