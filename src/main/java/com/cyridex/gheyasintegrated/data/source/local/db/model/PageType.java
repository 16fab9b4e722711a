/*
 * Lists the page layouts as enum constants. Each constant carries a numeric Code, a display Name,
 * a size label and a premium flag, all set once by the constructor and never changed afterwards.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

public enum  PageType {
    /**
     * Codes run from 0 to 11 in declaration order, so Code equals ordinal() for every constant.
     * Only A4Type0 and FiveCMType1 have premium set to false.
     */
    A4Type0(0,"A4 \u0633\u0627\u062f\u0647","A4",false),
    A4Type1(1,"A4 \u0646\u0648\u0639 \u0627\u0648\u0644","A4",true),
    A4Type2(2,"A4 \u0646\u0648\u0639 \u062f\u0648\u0645","A4",true),
    A4Type3(3,"A4 \u0646\u0648\u0639 \u0633\u0648\u0645","A4",true),
    A5Type1(4,"A5 \u0646\u0648\u0639 \u0627\u0648\u0644","A5",true),
    A5Type2(5,"A5 \u0646\u0648\u0639 \u062f\u0648\u0645","A5",true),
    A5Type2H(6,"A5 \u0646\u0648\u0639 \u062f\u0648\u0645\u060c \u0627\u0641\u0642\u06cc","A5",true),
    A5Type3(7,"A5 \u0646\u0648\u0639 \u0633\u0648\u0645","A5",true),
    A5Type3H(8,"A5 \u0646\u0648\u0639 \u0633\u0648\u0645 \u0627\u0641\u0642\u06cc","A5",true),
    EightCMType1(9,"8 \u0633\u0627\u0646\u062a\u06cc \u0646\u0648\u0639 \u0627\u0648\u0644","8 cm",true),
    SixCMType1(10,"6 \u0633\u0627\u0646\u062a\u06cc \u0646\u0648\u0639 \u0627\u0648\u0644","6 cm",true),
    FiveCMType1(11,"5 \u0633\u0627\u0646\u062a\u06cc \u0646\u0648\u0639 \u0627\u0648\u0644","5 cm",false);

    /**
     * The Name field is separate from the enum's built-in name(), which returns the constant's
     * identifier, such as A4Type1, rather than this label.
     */
    public final String Name;
    public final String size;
    public final int Code;
    public final boolean premium;
    PageType(int Code, String Name, String size, boolean premium) {
        this.Code=Code;
        this.Name=Name;
        this.size=size;
        this.premium=premium;
    }
}
