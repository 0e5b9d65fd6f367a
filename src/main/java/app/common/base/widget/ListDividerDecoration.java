/*
 * The divider drawable is a plain filled rectangle sized size by size pixels;
 * DividerItemDecoration reads its height for vertical lists and its width for horizontal ones, so
 * size is the thickness either way.
 */
package app.common.base.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线，size 为线的粗细（像素）
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation, int size) {
        super(context, orientation);
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFE5E5E5);
        line.setSize(size, size);
        setDrawable(line);
    }
}
