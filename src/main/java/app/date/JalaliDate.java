/*
 * The constructor turns today's Gregorian date into dayNumber, and setDate turns a Jalali year,
 * month and day into it. Both then fill the Gregorian fields, then the Jalali year with its March
 * start, and finally the Jalali month and day, in that order, since each step reads fields the one
 * before set.
 */
package app.date;

import java.util.Calendar;

/**
 * A Jalali date and its Gregorian date, both tied to dayNumber, the Julian day number. A new
 * instance holds today.
 */
public class JalaliDate {

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097,
            2192, 2262, 2324, 2394, 2456, 3178};

    public int year;
    public int month;
    public int day;

    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;

    public int dayNumber;

    // Day of March on which the Jalali year starts, and the year's place in the leap cycle.
    public int marchDay;
    public int leap;

    public JalaliDate() {
        Calendar calendar = Calendar.getInstance();
        dayNumber = gregorianToDayNumber(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        computeGregorianDate();
        computeJalaliYear();
        computeJalaliMonthAndDay();
    }

    public void setDate(int year, int month, int day) {
        computeCycle(year);
        // Months one to six have 31 days and the rest have 30, so month/7*(month-7) drops one day
        // for each month past the sixth: month 9 gives 248-2=246 days before it.
        dayNumber = gregorianToDayNumber(gregorianYear, 3, marchDay) + (month - 1) * 31 - month / 7 * (month - 7) + day - 1;
        computeGregorianDate();
        computeJalaliYear();
        computeJalaliMonthAndDay();
    }

    public void computeGregorianDate() {
        // Undoes gregorianToDayNumber, working in 1461-day four-year blocks and in 153-day
        // five-month groups counted from March.
        int j = 4 * dayNumber + 139361631;
        j = j + (4 * dayNumber + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        gregorianDay = i % 153 / 5 + 1;
        gregorianMonth = i / 153 % 12 + 1;
        // (8-month)/6 is 1 for January and February, which the March-based count placed in the
        // year before.
        gregorianYear = j / 1461 - 100100 + (8 - gregorianMonth) / 6;
    }

    public void computeJalaliYear() {
        computeCycle(gregorianYear - 621);
    }

    public void computeJalaliMonthAndDay() {
        int k = dayNumber - gregorianToDayNumber(gregorianYear, 3, marchDay);
        if (k >= 0) {
            if (k <= 185) {
                month = 1 + k / 31;
                day = k % 31 + 1;
                return;
            }
            k -= 186;
        } else {
            // A day before this year's March start falls in the previous Jalali year. Adding 179,
            // or 180 when leap is 1, puts k in that year's second half: k=-1 gives month 12, day
            // 29 when leap isn't 1.
            year -= 1;
            k += 179;
            if (leap == 1) {
                k += 1;
            }
        }
        month = 7 + k / 30;
        day = k % 30 + 1;
    }

    private void computeCycle(int jalaliYear) {
        year = jalaliYear;
        gregorianYear = jalaliYear + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jalaliYear < jm) {
                break;
            }
            leapJ = leapJ + jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jalaliYear - jp;
        leapJ = leapJ + n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ += 1;
        }
        int leapG = gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150;
        marchDay = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        // Java's % keeps the sign, so a (n+1)%33 of 0 yields -1, which is then mapped to 4.
        leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
    }

    private static int gregorianToDayNumber(int year, int month, int day) {
        int d = (year + (month - 8) / 6 + 100100) * 1461 / 4 + (153 * ((month + 9) % 12) + 2) / 5 + day - 34840408;
        return d - (year + 100100 + (month - 8) / 6) / 100 * 3 / 4 + 752;
    }
}
