/*
 * Chains the platform date dialog into a 24-hour time dialog and reports the result as five
 * zero-padded strings. The date dialog's callback opens the time dialog, and only the time dialog
 * calls the listener, so cancelling either step reports nothing. The selected values start at the
 * current moment, with the month kept 1-based as in DatePicker, whose two helper does the padding.
 */
package com.evrinix.ccser.viewutil.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import java.util.Calendar;

/**
 * 年月日与时分选择：先选日期再选时间，回调的各项为补零的文字，如 "2020"、"03"、"07"、"09"、"05"。
 */
public class DateTimePicker {

    /** 年月日 + 时分 */
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity mActivity;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private OnDateTimePickListener mListener;

    public DateTimePicker(Activity activity, int mode) {
        mActivity = activity;
        Calendar now = Calendar.getInstance();
        // Starts at the current date and time; a later setSelectedItem overrides it.
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        mListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, day) ->
                new TimePickerDialog(mActivity, (timeView, hour, minute) -> {
                    if (mListener instanceof OnYearMonthDayTimePickListener) {
                        ((OnYearMonthDayTimePickListener) mListener).onDateTimePicked(String.valueOf(year),
                                DatePicker.two(month + 1), DatePicker.two(day), DatePicker.two(hour), DatePicker.two(minute));
                    }
                }, mHour, mMinute, true).show(), mYear, mMonth - 1, mDay);
        Calendar min = Calendar.getInstance();
        min.set(mStartYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        // Uses the same year bounds as DatePicker. Only the date is limited; the time dialog has
        // no range.
        max.set(mEndYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }
}
