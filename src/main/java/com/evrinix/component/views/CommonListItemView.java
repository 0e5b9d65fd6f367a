/*
 * A settings-style row built entirely in code: a vertical layout holding a horizontal row with a
 * one-pixel divider beneath it. From start to end, the row holds an optional left icon, a title
 * with an optional detail line filling the remaining width, optional right text, a hidden switch
 * and a right arrow. Setters toggle the visibility of each part, and attaching a switch listener
 * swaps the arrow for the switch. Only android:text and android:src are read from XML.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.DensityUtils;

/**
 * 设置项样式的一行：左图标、标题与描述、右文字、右图标（默认箭头）、开关、底部分割线。
 * 布局中可用 android:text 设标题、android:src 设左图标。
 */
public class CommonListItemView extends LinearLayout {
    public static final int STYLE_SIMPLE = 1;
    public static final int STYLE_DETAIL = 2;
    /**
     * The index order here matches the getText(0) and getDrawable(1) reads in the constructor.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.src};

    private final ImageView mLeftIcon;
    private final TextView mTextView;
    private final TextView mDetailText;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private final SwitchButton mSwitch;
    private final View mLine;

    public CommonListItemView(Context context) {
        this(context, null);
    }

    public CommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = DensityUtils.dip2px(context, 15);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(DensityUtils.dip2px(context, 48));
        row.setPadding(pad, 0, pad, 0);
        // Height 0 with weight 1 lets the row fill whatever height the item is given, while the
        // 48dp minimum keeps it tall enough when wrapped.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mLeftIcon = new ImageView(context);
        mLeftIcon.setVisibility(GONE);
        int icon = DensityUtils.dip2px(context, 40);
        LayoutParams iconLp = new LayoutParams(icon, icon);
        iconLp.rightMargin = DensityUtils.dip2px(context, 10);
        row.addView(mLeftIcon, iconLp);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setTextColor(0xFF333333);
        mDetailText = new TextView(context);
        mDetailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDetailText.setTextColor(0xFF999999);
        mDetailText.setVisibility(GONE);
        texts.addView(mTextView);
        texts.addView(mDetailText);
        // Zero width with weight 1 makes the text column take the space left after the right-hand
        // items, pushing them to the end.
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightText = new TextView(context);
        mRightText.setTextColor(0xFF999999);
        mRightText.setVisibility(GONE);
        row.addView(mRightText);
        mSwitch = new SwitchButton(context);
        mSwitch.setVisibility(GONE);
        row.addView(mSwitch);
        mRightIcon = new ImageView(context);
        // Rotating the platform down arrow by -90 degrees makes it point to the end, giving the
        // default chevron.
        mRightIcon.setImageResource(android.R.drawable.arrow_down_float);
        mRightIcon.setRotation(-90);
        row.addView(mRightIcon);

        mLine = new View(context);
        mLine.setBackgroundColor(0xFFEEEEEE);
        mLine.setVisibility(GONE);
        // The divider height is one raw pixel, not dp.
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        if (attrs != null) {
            // Attributes are read after all children exist, so the title and left icon can be
            // applied directly.
            TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence text = ta.getText(0);
            if (text != null) {
                mTextView.setText(text);
            }
            Drawable src = ta.getDrawable(1);
            if (src != null) {
                mLeftIcon.setImageDrawable(src);
                mLeftIcon.setVisibility(VISIBLE);
            }
            ta.recycle();
        }
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public TextView getTextView() {
        return mTextView;
    }

    /**
     * Also shows the detail line, so no separate setStyle call is needed.
     */
    public void setDetailText(CharSequence text) {
        mDetailText.setText(text);
        mDetailText.setVisibility(VISIBLE);
    }

    public TextView getDetailText() {
        return mDetailText;
    }

    public void setDetailTextVisibility(int visibility) {
        mDetailText.setVisibility(visibility);
    }

    /**
     * 1 单行，2 带描述的两行
     */
    public void setStyle(int style) {
        // Only toggles the detail line. Any value other than STYLE_DETAIL, including STYLE_SIMPLE,
        // hides it.
        mDetailText.setVisibility(style == STYLE_DETAIL ? VISIBLE : GONE);
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
    }

    public CharSequence getRightText() {
        return mRightText.getText();
    }

    public TextView getRightTextView() {
        return mRightText;
    }

    public void setRightIconVisibility(int visibility) {
        mRightIcon.setVisibility(visibility);
    }

    public void setRightIconResource(int resId) {
        // Resets the rotation given to the default arrow so the new image is drawn upright.
        mRightIcon.setRotation(0);
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(VISIBLE);
    }

    public ImageView getRightImageView() {
        return mRightIcon;
    }

    public void setLeftIconResource(int resId) {
        mLeftIcon.setImageResource(resId);
        mLeftIcon.setVisibility(VISIBLE);
    }

    /**
     * 网络图片作左图标，circle 为 true 时裁成圆形
     */
    public void setLeftIconResource(String url, boolean circle) {
        // GlideUtils does the loading, and the icon is made visible right away, whenever the image
        // arrives.
        if (circle) {
            GlideUtils.loadCircleImage(getContext(), url, mLeftIcon);
        } else {
            GlideUtils.loadImage(getContext(), url, mLeftIcon);
        }
        mLeftIcon.setVisibility(VISIBLE);
    }

    public ImageView getLeftImageView() {
        return mLeftIcon;
    }

    public void setLeftIconVisibility(int visibility) {
        mLeftIcon.setVisibility(visibility);
    }

    public void setLeftIconSize(int size) {
        // The cast holds because the icon was added to the row with LinearLayout params.
        LayoutParams lp = (LayoutParams) mLeftIcon.getLayoutParams();
        lp.width = size;
        lp.height = size;
        mLeftIcon.setLayoutParams(lp);
    }

    public SwitchButton getSwitch() {
        return mSwitch;
    }

    /**
     * 设置开关监听时显示开关，隐藏右箭头
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The arrow is hidden here, and noSwitch does not bring it back; it only hides the switch.
        mSwitch.setOnCheckedChangeListener(listener);
        mSwitch.setVisibility(VISIBLE);
        mRightIcon.setVisibility(GONE);
    }

    public void noSwitch() {
        mSwitch.setVisibility(GONE);
    }

    public void setSwitchButtonBg(int colorRes) {
        mSwitch.setBackColorRes(colorRes);
    }

    public void setViewLineHorizontalVisibility(int visibility) {
        // The divider starts hidden, so callers must show it explicitly.
        mLine.setVisibility(visibility);
    }
}
