/*
 * Builds a bottom-anchored dialog entirely in code: an optional grey title row, one row per item
 * with a thin divider before each, a grey gap, and a cancel row. Every row tap goes through click,
 * which dismisses the dialog and then reports the row index to the single listener. The cancel
 * row, the back key and an outside touch all report -1. The window gets a transparent background,
 * bottom gravity and full width, so the white column sits flush at the bottom of the screen.
 */
package com.evrinix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.component.utils.DensityUtils;

import java.util.List;

/**
 * 底部弹出的操作列表：点选第 i 项回调 which=i，点“取消”回调 which=-1
 */
public class ActionSheet extends Dialog {
    /**
     * May be null; every callback site checks it first.
     */
    private final OnClickListener mListener;

    public ActionSheet(Context context, String title, List<String> items, OnClickListener listener) {
        // Passes no item colour and textSize 0, so rows use the default dark colour and 16sp.
        this(context, title, items, listener, null, 0);
    }

    public ActionSheet(Context context, String title, List<String> items, String itemColor, OnClickListener listener,
                       float textSize) {
        this(context, title, items, listener, itemColor, textSize);
    }

    /**
     * @param itemColor 条目文字颜色，如 "#6C6C6C"
     * @param textSize  条目文字大小（px），0 用默认
     */
    public ActionSheet(Context context, String title, List<String> items, OnClickListener listener,
                       String itemColor, float textSize) {
        super(context);
        mListener = listener;
        // Must come before setContentView below, because the platform rejects window feature
        // requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The title row is built with textSize 0, so it always renders at the default 16sp
        // whatever textSize is passed.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = createItem(context, title, 0xff999999, 0);
            root.addView(titleView);
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // itemColor fails the constructor.
        int color = TextUtils.isEmpty(itemColor) ? 0xff333333 : Color.parseColor(itemColor);
        // items must not be null. Each item is preceded by a divider, so even a sheet without a
        // title shows a line above its first item.
        for (int i = 0; i < items.size(); i++) {
            // Copies i into an effectively final local for the lambda; with three items the rows
            // report 0, 1 and 2.
            final int which = i;
            addDivider(root);
            TextView item = createItem(context, items.get(i), color, textSize);
            item.setOnClickListener(v -> click(which));
            root.addView(item);
        }
        View gap = new View(context);
        gap.setBackgroundColor(0xffeeeeee);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 6)));
        // Uses the item text size but always the default dark colour, never itemColor.
        TextView cancel = createItem(context, "取消", 0xff333333, textSize);
        cancel.setOnClickListener(v -> click(-1));
        root.addView(cancel);
        setContentView(root);
        // Handles back-key and outside-touch cancellation. dismiss() in click does not fire this
        // listener, so a row tap produces one callback, not two.
        setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onClick(this, -1);
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Dismisses before notifying, so the sheet is already closing when the listener runs.
     */
    private void click(int which) {
        dismiss();
        if (mListener != null) {
            mListener.onClick(this, which);
        }
    }

    /**
     * A textSize above 0 is taken as pixels; 0 or a negative value falls back to 16sp. The 14dp
     * padding on every side sets the row height.
     */
    private static TextView createItem(Context context, String text, int color, float textSize) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        int pad = DensityUtils.dip2px(context, 14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static void addDivider(LinearLayout root) {
        View line = new View(root.getContext());
        line.setBackgroundColor(0xffeeeeee);
        // One pixel tall, not one dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
