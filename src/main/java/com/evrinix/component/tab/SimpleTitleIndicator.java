/*
 * Draws a tab title strip whose tabs are built from a shared layout, with the selected tab marked
 * by a filled band along the bottom edge. Both paints are set up once at construction, either from
 * default values or from the inherited footer fields. onDraw recomputes the band's position on
 * every frame from the inherited scroll and selection state. getTitleView and getNumView reach
 * into tabs that createTabView has already built, looked up by child index.
 */
package com.evrinix.component.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.component.R;

public class SimpleTitleIndicator extends TitleIndicator {

    private static final String TAG = "SimpleTitleIndicator";
    private boolean DEBUG = LibConfigs.isDebugLog();
    private Paint mPaintFooterLine;
    private Paint mPaintFooterTriangle;
    private Context mContext;
    private Path mPath = new Path();
    private LayoutInflater mInflater;

    /**
     * 平均每个tab的宽度
     */
    private int mPerItemWidth = 0;

    public SimpleTitleIndicator(Context context) {
        super(context);
        // mContext must be assigned before initDraw runs, because initDraw reads it to get the
        // LayoutInflater that createTabView uses later.
        mContext = context;
        initDraw(4.0f, 0xFFFFC445);
    }

    public SimpleTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Uses the inherited footer height and color as they stand once the superclass constructor
        // has returned.
        initDraw(mFooterLineHeight, mFooterColor);
    }

    private void initDraw(float height, int color) {
        mPaintFooterLine = new Paint();
        mPaintFooterLine.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFooterLine.setStrokeWidth(height);
        mPaintFooterLine.setColor(color);

        mPaintFooterTriangle = new Paint();
        mPaintFooterTriangle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFooterTriangle.setColor(color);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw underline
        int reWidth = 0;
        if (mTotal != 0) {
            mPerItemWidth = getWidth() / mTotal;
            // The band is one tab wide and slides with the scroll offset, using integer division
            // throughout. For example, width 1000 and four tabs give 250 per tab; with tab 1
            // selected, no page margin and mCurrentScroll 1500, reWidth is (1500 - 1000) / 4 =
            // 125, so the band spans x 375 to 625.
            reWidth = (mCurrentScroll - mSelectedTab * (getWidth() + (mViewPager != null ? mViewPager.getPageMargin() : 0))) / mTotal;
        } else {
            // With zero tabs the whole width is one slot, and the raw scroll becomes the offset.
            mPerItemWidth = getWidth();
            reWidth = mCurrentScroll;
        }

        // Rewinding the reused path ensures each frame draws only the current band.
        mPath.rewind();

        //top and botton 1px to avoid anti-alias
        float left = mSelectedTab * mPerItemWidth + 0.0f + reWidth;
        float right = (mSelectedTab + 1) * mPerItemWidth - 0.0f + reWidth;
        // The band sits just above the footer line height and is mFooterTriangleHeight tall, with
        // both edges drawn 1px lower.
        float top = getHeight() - mFooterLineHeight - mFooterTriangleHeight;
        float bottom = getHeight() - mFooterLineHeight;
        mPath.moveTo(left, top + 1);
        mPath.lineTo(right, top + 1);
        mPath.lineTo(right, bottom + 1);
        mPath.lineTo(left, bottom + 1);
        mPath.close();

        canvas.drawPath(mPath, mPaintFooterTriangle);
    }

    @Override
    protected View createTabView(int position, ViewGroup parent, String text, String textNum, int iconResId,
                                 boolean isShowTip) {
        final View tabView = mInflater.inflate(R.layout.tab_title_flow_indicator, parent, false);
        final TextView title = tabView.findViewById(R.id.tab_title);
        final TextView num = tabView.findViewById(R.id.tv_num);
        final View tvTip = tabView.findViewById(R.id.tab_title_tips);
        if (mTextColor != null) {
            title.setTextColor(mTextColor);
        }
        if(mTextSizeNormal > 0){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSizeNormal);
        }
        title.setText(text);

        if (iconResId > 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        }
        if (isShowTip) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(textNum)) {
            num.setVisibility(View.VISIBLE);
            num.setText(textNum);
        } else {
            num.setVisibility(View.GONE);
        }

        // Inflating with a parent but without attaching is what gives the view layout params at
        // all. The cast then requires the parent to produce LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return tabView;
    }

    public TextView getTitleView(int position) {
        View rootView = getChildAt(position);
        return rootView.findViewById(R.id.tab_title);
    }

    public TextView getNumView(int position) {
        View rootView = getChildAt(position);
        return rootView.findViewById(R.id.tv_num);
    }
}
