/*
 * Draws a vertical strip of index labels, one row per string, each row mTextSize pixels tall, with
 * the block of rows offset downward by mStartHeight. On down and move events it maps the finger's
 * y position to a row, shows that row's label in an overlay TextView, and reports the row to an
 * optional listener. On up or cancel it hides the overlay again. init must run before any touch
 * event, because it creates the overlay. setIndexers reads getHeight() to compute the vertical
 * offset, so it gives a centered result only after layout.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.component.R;

public class SectionIndexView extends View {
    /**
     * Top offset of the first row, written only by setIndexers; until that call it stays 0, so
     * rows start at the top edge.
     */
    private float mStartHeight;
    /**
     * Recorded during measurement and used by onDraw to center each label horizontally.
     */
    private int mViewWidth;
    private TextView mFloatView;
    private Paint mPaint;
    private OnIndexSelectListener mSelectListener;
    private Rect mTextBound;
    private String[] mIndex;
    private float mTextSize;
    /**
     * True from a down or move event until up or cancel; onDraw uses it to paint the gray
     * backdrop.
     */
    private boolean mTouched;
    private int fontColor=Color.BLACK;
    public interface OnIndexSelectListener
    {
        void onItemSelect(int position, String indexString);
    }

    public boolean isUnderTouch()
    {
        return mTouched;
    }
    public SectionIndexView(Context context) {
        super(context);
        initDraw();
    }

    public SectionIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDraw();
    }

    private void initDraw()
    {
        mPaint = new Paint();
        mTextBound = new Rect();
    }

    /**
     * Inflates the overlay into the given parent and keeps it hidden; textSize is the row height,
     * while glyphs are drawn at three quarters of it.
     */
    public void init(ViewGroup parentViewGroup, String[] indexStr, float textSize)
    {
        mTextSize = textSize;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mFloatView = (TextView) inflater.inflate(R.layout.overlay_indexview, parentViewGroup, false);
        parentViewGroup.addView(mFloatView);
        mFloatView.setVisibility(INVISIBLE);
        mIndex = indexStr;
    }

    public void setSelectListener(OnIndexSelectListener selectlistener)
    {
        mSelectListener = selectlistener;
    }

    public void setIndexers(String[] indexStr)
    {
        mIndex = indexStr;
        // Example: height 600, 26 labels, textSize 20 gives (600 - 520) / 2 = 40. Before layout
        // getHeight() is 0, so the offset comes out negative.
        mStartHeight = (getHeight() - (mTextSize * mIndex.length)) / 2.0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec)
    {
        int result = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY)
        {
            result = size;
        }
        else
        {
            // Outside EXACTLY mode the width is the spec size plus padding; under AT_MOST the
            // clamp brings it back to the spec size.
            int finalMeasureSpec = size + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST)
            {
                finalMeasureSpec = Math.min(finalMeasureSpec, size);
            }
            result = finalMeasureSpec;
        }
        mViewWidth = result;
        return result;
    }

    private int measureHeight(int heightMeasureSpec)
    {
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY)
        {
            result = size;
        }
        else
        {
            int finalMeasureSpec = size + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST)
            {
                finalMeasureSpec = Math.min(finalMeasureSpec, size);
            }
            result = finalMeasureSpec;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (mIndex == null) return;
        if(mTouched)
        {
            // Translucent black wash shown while the strip is being touched.
            int grayColor = 0x30000000;
            canvas.drawColor(grayColor);
        }
        for (int i = 0; i < mIndex.length; i++)
        {
            mPaint.setColor(fontColor);
            mPaint.setTextSize(mTextSize * 3 / 4);
            mPaint.setTypeface(Typeface.DEFAULT);
            mPaint.getTextBounds(mIndex[i], 0, mIndex[i].length(), mTextBound);
            final float x = mViewWidth / 2.0f - mTextBound.width() / 2.0f;
            // The row center plus half the glyph height is used as the baseline. With textSize 20,
            // i = 2, glyph height 10 and offset 40: 10 + 40 + 5 + 40 = 95.
            final float y = mTextSize / 2.0f + mTextSize * i + mTextBound.height() / 2.0f + mStartHeight;
            canvas.drawText(mIndex[i], x, y, mPaint);
            // The paint is reset after each label, which is why color, size and typeface are set
            // again at the top of every pass.
            mPaint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        final int action = event.getAction();
        switch(action)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            {
                // Map the touch position to the index row under the finger
                int selectedIndex = (int) ((event.getY() - mStartHeight) / mTextSize);
                // Example: y = 95, offset 40, textSize 20 gives 55 / 20 = 2.75, which truncates to
                // row 2.
                if (selectedIndex >=0 && selectedIndex < mIndex.length)
                {
                    mFloatView.setVisibility(VISIBLE);
                    selectItem(selectedIndex);
                }
                else
                    mFloatView.setVisibility(INVISIBLE);
                // Set even when the finger is outside every row, so the backdrop stays visible
                // while dragging past the ends.
                mTouched = true;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                mFloatView.setVisibility(INVISIBLE);
                mFloatView.setText("");
                mTouched = false;
                invalidate();
                break;
            }
            default:
                invalidate();
                break;
        }
        // Consuming every event keeps later move and up events coming to this view.
        return true;
    }

    private void selectItem(int index)
    {
        mFloatView.setText(mIndex[index]);
        if (mSelectListener != null)
        {
            mSelectListener.onItemSelect(index, mIndex[index]);
        }
    }

    public void setFontColor(int color){
        this.fontColor = color;
        // postInvalidate lets callers change the color from a thread other than the UI thread.
        postInvalidate();
    }

}
