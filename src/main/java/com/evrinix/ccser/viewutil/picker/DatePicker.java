/*
 * Shows the platform date dialog, limited to a year range, and reports the chosen date as
 * zero-padded strings. The fields keep the month 1-based, and show converts it to the dialog's
 * 0-based month and back. The listener is called only if it implements OnYearMonthDayPickListener;
 * a plain OnDatePickListener receives nothing.
 */
package com.evrinix.ccser.viewutil.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择：回调的年、月、日为补零的文字，如 "2001"、"03"、"07"。
 */
public class DatePicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity mActivity;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private int mYear, mMonth, mDay;
    private OnDatePickListener mListener;

    public DatePicker(Activity activity) {
        mActivity = activity;
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added here and subtracted again in show.
        mMonth = now.get(Calendar.MONTH) + 1;
        mDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        mListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, day) -> {
            if (mListener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) mListener).onDatePicked(String.valueOf(year), two(month + 1), two(day));
            }
        }, mYear, mMonth - 1, mDay);
        Calendar min = Calendar.getInstance();
        // The allowed dates run from 1 January of the start year at 00:00:00 to 31 December of the
        // end year at 23:59:59.
        min.set(mStartYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(mEndYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }

    /**
     * Pads to two digits, so 3 gives "03" and 12 stays "12". The fixed locale keeps ASCII digits
     * whatever the device language. DateTimePicker uses this helper too.
     */
    static String two(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }
}
