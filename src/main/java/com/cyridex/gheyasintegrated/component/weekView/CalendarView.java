/*
 * A one-week strip of a Jalali month: seven day cells show the week containing a given date, with
 * the month name and year above. Swipes call shiftMonth, which steps the strip one week back or
 * forward inside the current year. updateDays fills the cells and stores each in-month day number
 * as that cell's tag, leaving cells of neighbouring months untagged. selectDay, getPreviousView,
 * getNextView and shiftMonth all read those tags. The boxed fields year, month, selectedDay and
 * selectedMonth are shared by these methods and are first set by showToday at the end of the
 * constructor.
 */
package com.cyridex.gheyasintegrated.component.weekView;

import app.calendar.ShamsiCalendar;
import app.callbacks.MultiCallback;
import app.date.JalaliDate;
import app.ui.actions.ActionClickListener2;
import app.ui.actions.CashDeskFieldClickListener;
import app.ui.actions.ClickActionListener;
import app.ui.actions.ClickDispatcher2;
import app.weekview.WeekViewCallback;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyridex.gheyasintegrated.component.lineartouch.LinearTouch;
import com.cyridex.gheyasintegrated.component.lineartouch.SwipeListener;
import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

public class CalendarView extends LinearTouch {
    public static final int DEFAULT_STATE = 0;

    /**
     * Changed by selectDay and shiftMonth after showToday sets them; the getters unbox these
     * fields, so they must not be read before construction finishes.
     */
    public Integer year, month, selectedDay, selectedMonth;

    public final MaterialTextView monthTitle;
    public final String[] monthNames;

    public final String[] weekNames;
    /**
     * The seven day cells in column order; index 0 is column 1, and the methods below convert with
     * count - 1.
     */
    public final ArrayList dayViews = new ArrayList();
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final TextView todayView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_calendar, this);

        this.previousButton = this.findViewById(R.id.calendar_month_previous_linear);
        this.nextButton = this.findViewById(R.id.calendar_month_next_linear);

        this.monthTitle = this.findViewById(R.id.calendar_month_txt_view);

        MaterialTextView firstDay = this.findViewById(R.id.calendar_week_day_1);
        MaterialTextView secondDay = this.findViewById(R.id.calendar_week_day_2);
        MaterialTextView thirdDay = this.findViewById(R.id.calendar_week_day_3);
        MaterialTextView fourthDay = this.findViewById(R.id.calendar_week_day_4);
        MaterialTextView fifthDay = this.findViewById(R.id.calendar_week_day_5);
        MaterialTextView sixthDay = this.findViewById(R.id.calendar_week_day_6);
        MaterialTextView seventhDay = this.findViewById(R.id.calendar_week_day_7);

        this.dayViews.add(firstDay);
        this.dayViews.add(secondDay);
        this.dayViews.add(thirdDay);
        this.dayViews.add(fourthDay);
        this.dayViews.add(fifthDay);
        this.dayViews.add(sixthDay);
        this.dayViews.add(seventhDay);

        for (Iterator it = dayViews.iterator(); it.hasNext(); ) {
            TextView textView = (TextView) it.next();
            textView.setOnClickListener(new ClickActionListener(18, (CalendarView) this));
        }

        // updateDays indexes weekNames by column number 1 to 7, so the array needs at least eight
        // entries; index 0 is never read.
        this.monthNames = this.getResources().getStringArray(R.array.month_names);
        this.weekNames = this.getResources().getStringArray(R.array.week_names);

        this.setOnSwipeListener(new MultiCallback(9, CalendarView.this));

        this.previousButton.setOnClickListener(new ClickDispatcher2(23, CalendarView.this));
        this.nextButton.setOnClickListener(new ActionClickListener2(16, CalendarView.this));
        this.todayView = this.findViewById(R.id.calendar_week_today_txt);
        // The today shortcut shows today's Jalali day number; selectDay decides whether it is
        // visible.
        this.todayView.setText(String.valueOf(new JalaliDate().day));
        this.todayView.setOnClickListener(new CashDeskFieldClickListener(19, CalendarView.this));
        // Must run last: it needs todayView and dayViews ready, and it sets the date fields every
        // other method reads.
        this.showToday();
    }

    public int getMonth() {
        return this.month.intValue();
    }

    public void setMonth(int value) {
        this.month = Integer.valueOf(value);
    }

    public int getYear() {
        return this.year.intValue();
    }

    public void setYear(int value) {
        this.year = Integer.valueOf(value);
    }

    /**
     * month is 1-based, so month 1 reads monthNames[0].
     */
    private String getCurrentMonth() {
        return this.monthNames[this.month.intValue() - 1];
    }

    /**
     * Returns {column, day} for the first tagged cell, which is the earliest in-month day on
     * screen, or {0, 0} when no cell is tagged.
     */
    public int[] getPreviousView() {
        for (int i = 1; i < 8; i++) {
            View c = (MaterialTextView) this.dayViews.get(i - 1);
            if (c.getTag() != null) {
                return new int[]{i, Integer.parseInt(c.getTag().toString())};
            }
        }
        return new int[]{0, 0};
    }

    /**
     * Mirror of getPreviousView that scans from column 7 down, giving the latest in-month day
     * shown.
     */
    private int[] getNextView() {
        for (int i = 7; i > 0; i--) {
            View c = (MaterialTextView) this.dayViews.get(i - 1);
            if (c.getTag() != null) {
                return new int[]{i, (Integer) c.getTag()};
            }
        }
        return new int[]{0, 0};
    }

    /**
     * Resets to today: the selection and the shown month become today's and the strip is rebuilt
     * around today. The highlighted cell is then passed to selectDay, which restyles every cell
     * and sets the shortcut's visibility.
     */
    public final void showToday() {
        this.todayView.setVisibility(View.GONE);

        JalaliDate tenDigitDate = new JalaliDate();

        this.year = Integer.valueOf(tenDigitDate.year);
        this.month = Integer.valueOf(tenDigitDate.month);
        this.selectedMonth = this.month;
        this.selectedDay = Integer.valueOf(tenDigitDate.day);

        this.updateDays(this.year, this.month, this.selectedDay, false);

        this.selectDay(this.getSelectedDayView());
    }

    /**
     * Ignores null and untagged cells, so days of neighbouring months cannot be selected. Every
     * tagged cell is reset first, with the outline circle restored only on today's day when the
     * shown month is today's month. The given cell then gets the filled circle, and its tag
     * becomes selectedDay.
     */
    public final void selectDay(View view) {
        if (((View) view) == null || view.getTag() == null) {
            return;
        }
        TextView option2 = (TextView) view;

        JalaliDate tenDigitDate = new JalaliDate();
        for (int i = 1; i < 8; i++) {
            MaterialTextView option = (MaterialTextView) this.dayViews.get(i - 1);
            if (option.getTag() != null) {
                if (tenDigitDate.month == this.month.intValue() && option.getTag().equals(tenDigitDate.day)) {
                    option.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_view));
                } else {
                    option.setBackgroundDrawable(null);
                }
                option.setTextColor(getResources().getColor(R.color.black_tundora));
            }
        }

        option2.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.circle_fill_view));
        option2.setTextColor(getResources().getColor(R.color.md_white_1000));

        this.selectedDay = (Integer) view.getTag();
        this.selectedMonth = this.month;

        // ShamsiCalendar's month is compared as month + 1 against selectedMonth; the shortcut is
        // hidden only when the selected day matches today.
        if (this.selectedDay == (new ShamsiCalendar().day)
                && this.selectedMonth == (new ShamsiCalendar().month + 1)) {
            this.todayView.setVisibility(View.GONE);
        } else {
            this.todayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zero-pads to two digits: 7 becomes 07, while 12 stays 12.
     */
    public String getDayTwoDigits() {
        String day = this.selectedDay >= 10 ? this.selectedDay + "" : "0" + this.selectedDay;

        return day;
    }

    public String getSelectedMonthTwoDigits() {
        String month = this.selectedMonth >= 10 ? this.selectedMonth + "" : "0" + this.selectedMonth;

        return month;
    }

    /**
     * Example: year 1402, selectedMonth 3 and selectedDay 7 give 1402/03/07. It pairs year with
     * selectedMonth, which can differ from the month on screen.
     */
    public String getCurrentDateTenDigits() {
        return this.year + "/" + this.getSelectedMonthTwoDigits() + "/" + this.getDayTwoDigits();
    }

    /**
     * Example: 1402 % 100 gives 2, an int with no padding.
     */
    public int getYearTwoDigits() {
        return this.year % 100;
    }

    public void setWeekViewCallback(WeekViewCallback callback) {
    }

    public int getDay() {
        return this.selectedDay.intValue();
    }

    public void setDay(int value) {
        this.selectedDay = Integer.valueOf(value);
    }

    /**
     * Returns the last cell that has any background, either the filled selection circle or today's
     * outline circle, or null when neither is on screen.
     */
    public View getSelectedDayView() {
        MaterialTextView option = null;
        for (Object day : this.dayViews) {
            MaterialTextView candidate = (MaterialTextView) day;
            if (candidate.getBackground() != null) {
                option = candidate;
            }
        }
        return option;
    }

    /**
     * Rebuilds the seven cells for the week holding (year, month, day). The date is moved back to
     * the week's first column and then forward until it reaches the requested month, and that
     * column becomes startDayOfWeek. Earlier columns show previous-month days untagged in a fixed
     * color; later columns show in-month days tagged with their number. Days past the month's end
     * wrap into the next month, untagged. fromNext only flips the slide animation's start side.
     */
    public final void updateDays(Integer year, Integer month, Integer day, boolean fromNext) {
        JalaliDate tenDigitDate = new JalaliDate();
        tenDigitDate.setDate(year, month, day);

        // dayNumber % 7 is mapped to a 1-based column: remainders 0 to 4 give columns 3 to 7, 5
        // gives column 1 and 6 gives column 2. Example: remainder 1 gives column 4, so the date
        // moves back 3 days to column 1.
        int wd = (tenDigitDate.dayNumber % 7);
        switch (wd) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                wd = wd + 3;
                break;
            case 5:
                wd = 1;
                break;
            case 6:
                wd = 2;
                break;
            default:
                wd = 0;
                break;
        }

        if (wd > 1) {
            tenDigitDate.dayNumber -= (wd - 1);
            tenDigitDate.computeGregorianDate();
            tenDigitDate.computeJalaliYear();
            tenDigitDate.computeJalaliMonthAndDay();
        }

        // k is the day of the month shown in the current column, and m is the length of the first
        // column's month, used to wrap k.
        int i = 1;
        int k = tenDigitDate.day;
        int m = daysInMonth(tenDigitDate.year, tenDigitDate.month);

        // Walks forward at most seven days until the date reaches the requested month or later.
        // Example: if column 1 is day 30 of a 31-day month and the requested month's 1st falls two
        // days later, the walk stops at column 3.
        while (i < 8) {
            if (tenDigitDate.year >= year && tenDigitDate.month >= month) {
                break;
            }
            tenDigitDate.dayNumber++;
            tenDigitDate.computeGregorianDate();
            tenDigitDate.computeJalaliYear();
            tenDigitDate.computeJalaliMonthAndDay();
            i++;
        }
        // Same mapping as above: startDayOfWeek is the column where the requested month's days
        // begin, or 1 when the week starts inside that month.
        int firstDayOfWeek = (tenDigitDate.dayNumber % 7);
        int startDayOfWeek = 0;
        switch (firstDayOfWeek) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                startDayOfWeek = firstDayOfWeek + 3;
                break;
            case 5:
                startDayOfWeek = 1;
                break;
            case 6:
                startDayOfWeek = 2;
                break;
        }
        JalaliDate today = new JalaliDate();


        // One shared 100 ms slide, entering from 50 px right, or from 50 px left when fromNext is
        // true.
        Animation anim = new TranslateAnimation(
                !fromNext ? 50 : -50, 0,
                0, 0);
        anim.setDuration(100);
        // Previous-month columns keep the first line of their current text and replace only the
        // day line. Continuing the example, columns 1 and 2 show 30 and 31, and k then passes m
        // and wraps to 1 for column 3.
        for (int count = 1; count < startDayOfWeek; count++) {
            MaterialTextView textView2 = (MaterialTextView) this.dayViews.get(count - 1);
            String content2 = textView2.getText().toString();
            String day2 = content2.split("\n")[0];
            textView2.startAnimation(anim);
            textView2.setTag(null);
            if (k > m) {
                k = 1;
            }
            textView2.setText(day2 + "\n" + (k < 10 ? "0" + k : k));
            textView2.setBackgroundDrawable(null);
            textView2.setTextColor(Color.parseColor("#ffbdc3c7"));
            k++;
            if (k > m) {
                k = 1;
            }
        }

        // When k exceeds m the column belongs to the next month. Example: in a 30-day month whose
        // week starts on day 28, columns 1 to 3 show 28, 29 and 30 tagged, and columns 4 to 7 show
        // 01 to 04 untagged.
        for (int count = startDayOfWeek; count < 8; count++) {
            MaterialTextView textView2 = (MaterialTextView) dayViews.get(count - 1);
            if (k > m) {
                String content2 = textView2.getText().toString();
                String day2 = content2.split("\n")[0];
                int nextMonthDay = k - m;
                textView2.startAnimation(anim);
                textView2.setTag(null);
                textView2.setText(day2 + "\n" + (nextMonthDay < 10 ? "0" + nextMonthDay : nextMonthDay));
                textView2.setBackgroundDrawable(null);
                textView2.setTextColor(Color.parseColor("#ffbdc3c7"));
            } else {
                // The selection circle is drawn only when the shown month equals selectedMonth.
                // Failing that, today's outline is drawn when the shown month is today's month.
                // Highlighted cells skip the slide animation.
                if (this.month.equals(this.selectedMonth) && k == this.selectedDay) {
                    textView2.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.circle_fill_view));
                    textView2.setTextColor(getResources().getColor(R.color.md_white_1000));
                } else if (today.month == this.month.intValue() && today.day == k) {
                    textView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_view));
                    textView2.setTextColor(getResources().getColor(R.color.black_tundora));
                } else {
                    textView2.setBackgroundDrawable(null);
                    textView2.setTextColor(getResources().getColor(R.color.black_tundora));
                    textView2.startAnimation(anim);
                }
                textView2.setText(this.weekNames[count] + "\n" + (k < 10 ? "0" + k : k) + "");
                textView2.setTag(k);
            }
            ++k;
        }

        // The title uses the stored month field, which shiftMonth updates, together with the year
        // argument.
        String monthName = this.getCurrentMonth();

        this.monthTitle.setText(monthName + " " + year);
    }

    /**
     * Moves the strip one week. Forward takes the last in-month day on screen and steps one day
     * past it; backward takes the first and steps one day before it. The stored month changes only
     * when that edge day is the month's last or first day. Moving past the end of month 12 or
     * before the start of month 1 is refused, so the year never changes here.
     */
    public static void shiftMonth(CalendarView calendarView, SwipeListener.SwipeDirection direction) {
        JalaliDate tenDigitDate = new JalaliDate();
        boolean newer = direction == SwipeListener.SwipeDirection.Next;

        if (newer) {
            // Example: month 3 has 31 days. If the last tagged cell shows 31, the next date is
            // month 4 day 1 and month becomes 4. If it shows 25, the date is day 26 and month
            // stays 3.
            int daysCount = daysInMonth(calendarView.year, calendarView.month);
            int[] nextView = calendarView.getNextView();

            if (calendarView.month.intValue() == 12 && nextView[1] == daysCount) {
                return;
            }

            tenDigitDate.setDate(calendarView.year, calendarView.month, nextView[1]);
            tenDigitDate.dayNumber++;
            tenDigitDate.computeGregorianDate();
            tenDigitDate.computeJalaliYear();
            tenDigitDate.computeJalaliMonthAndDay();

            if (nextView[1] == daysCount) {
                calendarView.month = calendarView.month + 1;
            }

        } else {

            int[] previousView = calendarView.getPreviousView();

            if (calendarView.month.intValue() == 1 && previousView[1] == 1) {
                return;
            }

            tenDigitDate.setDate(calendarView.year, calendarView.month, previousView[1]);
            tenDigitDate.dayNumber--;
            tenDigitDate.computeGregorianDate();
            tenDigitDate.computeJalaliYear();
            tenDigitDate.computeJalaliMonthAndDay();
            if (previousView[1] == 1) {
                calendarView.month -= 1;
            }
        }
        calendarView.updateDays(tenDigitDate.year, tenDigitDate.month, tenDigitDate.day, newer ? true : false);
    }

    /**
     * Months below 7, including zero or negative values, get 31 days; months 7 to 11 and any above
     * 12 get 30. Only month 12 uses the year, through the leap computation below.
     */
    public static int daysInMonth(int year, int month) {
        JalaliDate tenDigitDate = new JalaliDate();
        int days;
        if (month < 7) {
            days = 31;
        } else {
            if (month == 12) {
                // leap check for the last month using the break-year table of the 33-year cycle
                int[] breaks = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324,
                        2394, 2456, 3178};
                tenDigitDate.gregorianYear = year + 621;
                int cycle = breaks[0];
                int jp = -14;
                int i = 1;
                int breakNext;
                int jump;
                // Advances cycle to the last break year not above year, adding each completed span
                // between breaks into jp. jump is left as the length of the span that holds year.
                do {
                    breakNext = breaks[i];
                    jump = breakNext - cycle;
                    if (year >= breakNext) {
                        jp = jump % 33 / 4 + jump / 33 * 8 + jp;
                        cycle = breakNext;
                    }
                } while (++i < 20 && year >= breakNext);
                int n = year - cycle;
                int leapCount = (n % 33 + 3) / 4 + n / 33 * 8 + jp;
                if (jump % 33 == 4 && jump - n == 4) {
                    leapCount++;
                }
                int gy = tenDigitDate.gregorianYear;
                tenDigitDate.marchDay = leapCount + 20 - (gy / 4 - (gy / 100 + 1) * 3 / 4 - 150);
                // leap is derived from n, the years since cycle, reduced modulo 33 and then 4; a
                // result of -1 is turned into 4.
                tenDigitDate.leap = (((jump - n < 6 ? n - jump + (jump + 4) / 33 * 33 : n) + 1) % 33 - 1) % 4;
                if (tenDigitDate.leap == -1) {
                    tenDigitDate.leap = 4;
                }
                int leap = tenDigitDate.leap;
                // Month 12 gets 29 days unless the leap value is 0.
                if (leap != 0) {
                    return 29;
                }
            }
            days = 30;
        }
        return days;
    }

}
