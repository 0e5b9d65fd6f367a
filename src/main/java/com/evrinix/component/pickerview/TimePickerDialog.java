/*
 * Builds a dialog in code with a title, a system DatePicker, a 24-hour TimePicker only for
 * Type.ALL, and cancel and confirm buttons. Builder collects the bounds, the starting value, the
 * type and the listener, and the private constructor keeps the Builder for the confirm click. On
 * confirm the dialog is dismissed first. getSelectedMillseconds then reads the pickers and clamps
 * the value into the bounds before it is passed to the listener. Cancel only dismisses.
 */
package com.evrinix.component.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evrinix.component.pickerview.data.Type;
import com.evrinix.component.utils.DensityUtils;

import java.util.Calendar;

/**
 * 日期（时间）选择框：在最小与最大时间之间选择，确定后回调毫秒值
 */
public class TimePickerDialog extends Dialog {
    /**
     * Shown above the pickers; its text is set only through setTimeTitle.
     */
    private final TextView mTitle;
    private final DatePicker mDatePicker;
    /**
     * This is null for YEAR_MONTH_DAY, and getSelectedMillseconds relies on that to leave the hour
     * and minute at zero.
     */
    private final TimePicker mTimePicker;

    public interface OnDateSetListener {
        void onDateSet(TimePickerDialog dialog, long millseconds);
    }

    private TimePickerDialog(Builder b) {
        super(b.context);
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dip2px(context, 12);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        root.addView(mTitle);

        Calendar current = Calendar.getInstance();
        // A start value of zero or less means now.
        current.setTimeInMillis(b.currentMillseconds > 0 ? b.currentMillseconds : System.currentTimeMillis());
        mDatePicker = new DatePicker(context);
        mDatePicker.setCalendarViewShown(false);
        // Zero, the builder default, means no bound is set on the picker; the same holds for the
        // maximum below.
        if (b.minMillseconds > 0) {
            mDatePicker.setMinDate(b.minMillseconds);
        }
        if (b.maxMillseconds > 0) {
            mDatePicker.setMaxDate(b.maxMillseconds);
        }
        // Calendar.MONTH and DatePicker both count months from 0, so the month passes through
        // unchanged.
        mDatePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        root.addView(mDatePicker);
        if (b.type == Type.ALL) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(true);
            mTimePicker.setHour(current.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(current.get(Calendar.MINUTE));
            root.addView(mTimePicker);
        } else {
            mTimePicker = null;
        }

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setText("确定");
        // The listener runs after dismiss. When no listener is set, confirm only closes the
        // dialog.
        sure.setOnClickListener(v -> {
            dismiss();
            if (b.callBack != null) {
                b.callBack.onDateSet(this, getSelectedMillseconds(b));
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private long getSelectedMillseconds(Builder b) {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, so seconds and milliseconds are always 0. Without a time
        // picker the hour and minute are 0 too, so picking a day in YEAR_MONTH_DAY yields local
        // midnight of that day.
        c.clear();
        c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mTimePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
            c.set(Calendar.MINUTE, mTimePicker.getMinute());
        }
        long millis = c.getTimeInMillis();
        // The pickers bound only the date, so the time of day can still fall outside the range.
        // For example, with the minimum at 10:30 and the user picking 10:00 on that day, the
        // result becomes the minimum. When the minimum is unset (0), the final max has no effect
        // on later times.
        if (b.maxMillseconds > 0) {
            millis = Math.min(millis, b.maxMillseconds);
        }
        return Math.max(millis, b.minMillseconds);
    }

    public void setTimeTitle(String title) {
        mTitle.setText(title);
    }

    public static class Builder {
        private final Context context;
        private OnDateSetListener callBack;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;
        private Type type = Type.ALL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * 数字框是否循环滚动（系统选择器不区分，保留调用）
         */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerDialog build() {
            return new TimePickerDialog(this);
        }
    }
}
