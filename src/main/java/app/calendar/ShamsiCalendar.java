package app.calendar;

import app.date.JalaliDate;

/**
 * Today's Jalali date with a zero-based month.
 */
public class ShamsiCalendar {

    public int year;
    public int month;
    public int day;

    public ShamsiCalendar() {
        JalaliDate today = new JalaliDate();
        this.year = today.year;
        this.month = today.month - 1;
        this.day = today.day;
    }
}
