/*
 * A horizontal counter widget: a decrease image button, a digits-only EditText and an increase
 * image button, all built and styled from XML attributes in initView. Button clicks, setNumber,
 * setMinNumber and setMaxNumber all write the text field, and afterTextChanged is the one place
 * that checks typed or written text against the bounds, updates mCurrentNumber and notifies the
 * listener. checkPlus and checkMinus then set each button's enabled state from the current value
 * and the bounds. Set the bounds before calling setNumber, because setNumber throws for values
 * outside them.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.component.R;
import com.evrinix.component.helper.ActivityUIHelper;

/**
 * 单个数量选择的view
 */

public class NumberSelectView extends LinearLayout implements View.OnClickListener, TextWatcher
{

    private static final String TAG = "NumberSelectView";

    /**
     * The last in-range value; afterTextChanged updates it only when the text parses inside
     * [mMinNumber, mMaxNumber].
     */
    private int mCurrentNumber;

    private int mMinNumber = 0;

    private int mMaxNumber = Integer.MAX_VALUE;

    private ImageView mBtnLeft;

    private ImageView mBtnRight;

    private EditText mTvNumber;

    /**
     * The value in the field just before an edit, recorded by beforeTextChanged and passed to the
     * listener as the old number.
     */
    private int mOldNumber;

    public NumberSelectView(Context context)
    {
        this(context, null);
    }

    public NumberSelectView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NumberSelectView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        setOrientation(HORIZONTAL);
        mBtnLeft = new ImageView(context);
        mBtnLeft.setOnClickListener(this);

        mTvNumber = new EditText(context);
        mTvNumber.setGravity(Gravity.CENTER);
        mTvNumber.addTextChangedListener(this);
        mTvNumber.setBackgroundColor(Color.TRANSPARENT);
        mTvNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

        mBtnRight = new ImageView(context);
        mBtnRight.setOnClickListener(this);

        // 14sp converted to pixels, used when the XML gives no text size; the size is applied in
        // pixels later to avoid scaling it twice.
        float numberDefaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // Without attributes (the code-only constructor), the buttons get no image and the text
        // keeps the EditText defaults.
        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberSelectView);
            Drawable leftImage = typedArray.getDrawable(R.styleable.NumberSelectView_leftButtonImage);
            Drawable rightImage = typedArray.getDrawable(R.styleable.NumberSelectView_rightButtonImage);
            int numberTextColor = typedArray.getColor(R.styleable.NumberSelectView_numberTextColor, 0xff666666);
            float numberTextSize = typedArray.getDimension(R.styleable.NumberSelectView_numberTextSize, numberDefaultTextSize);
            int viewPadding = typedArray.getDimensionPixelOffset(R.styleable.NumberSelectView_viewPadding, 0);
            typedArray.recycle();

            mBtnLeft.setImageDrawable(leftImage);
            mBtnRight.setImageDrawable(rightImage);
            mTvNumber.setTextColor(numberTextColor);
            mTvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize);
            mBtnLeft.setPadding(viewPadding, viewPadding, viewPadding, viewPadding);
            mBtnRight.setPadding(viewPadding, viewPadding, viewPadding, viewPadding);
        }

        // The MATCH_PARENT sizes are placeholders; onMeasure replaces every child's size.
        addView(mBtnLeft, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //Edittext的宽高都设置为MATCH_PARENT,onMeasure方法里面会重新测量赋值
        addView(mTvNumber, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mBtnRight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Consumes every touch. If both buttons are disabled, the field stays unfocusable by
        // touch, a toast is shown and the text resets to the minimum. Otherwise the event goes to
        // the EditText's own handling.
        mTvNumber.setOnTouchListener((v, event) -> {
            if(!checkEnable())
            {
                ActivityUIHelper.toast("请先选择时间", getContext());
                mTvNumber.setText(String.valueOf(mMinNumber));
            }else
            {
                mTvNumber.onTouchEvent(event);
            }

            return true;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The super call sets this layout's own size; the loop below then measures the children
        // again with fixed rules.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();
        for(int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            //按钮宽高都等于布局高度；输入框的宽度最多为布局宽度，输入框的高度等于布局高度
            if(i == count / 2)
            {
                child.setMinimumWidth(height / 2);
                measureChild(
                    child,
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                            );
            }else
            {
                measureChild(
                    child,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                            );
            }

        }
    }

    @SingleClick
    @Override
    public void onClick(View v)
    {
        if(v == mBtnLeft)
        {
            // A disabled button sends no clicks, so these steps never run past a bound. The
            // setText below runs afterTextChanged, which notifies the listener.
            mCurrentNumber--;
            checkMinus();
        }else
        {
            mCurrentNumber++;
            checkPlus();
        }
        mTvNumber.setText(String.valueOf(mCurrentNumber));
    }

    private void checkMinus()
    {
        // Uses equality, so the left button is disabled only when the value lands exactly on the
        // minimum.
        if(mCurrentNumber == mMinNumber)
        {
            mBtnLeft.setEnabled(false);
        }
        if(mCurrentNumber < mMaxNumber)
        {
            mBtnRight.setEnabled(true);
        }
    }

    private void checkPlus()
    {
        if(mCurrentNumber > mMinNumber)
        {
            mBtnLeft.setEnabled(true);
        }
        // For example, min 0, max 10 and value 10: checkPlus enables left and disables right, and
        // checkMinus changes nothing.
        if(mCurrentNumber == mMaxNumber)
        {
            mBtnRight.setEnabled(false);
        }
    }

    /**
     * 设置数量，外部调用，需要调用该方法
     */
    public void setNumber(int number)
    {
        if(number > mMaxNumber)
        {
            throw new IllegalArgumentException("number must less than mMaxNumber : " +
                                                       mMaxNumber);
        }else if(number < mMinNumber)
        {
            throw new IllegalArgumentException("number must more than mMinNumber : " +
                                                       mMinNumber);
        }
        mCurrentNumber = number;
        // setText runs afterTextChanged, so the listener gets onNumberChange for this value. The
        // two checks then update both buttons.
        mTvNumber.setText(String.valueOf(number));
        checkPlus();
        checkMinus();
    }

    /**
     * 获取当前数量
     */
    public int getNumber()
    {
        return mCurrentNumber;
    }

    /**
     * 设置数量最大值
     */
    public void setMaxNumber(int number)
    {
        if(number < mMinNumber)
        {
            throw new IllegalArgumentException("maxNumber : " +
                                                       number +
                                                       " must more than mMinNumber : " +
                                                       mMinNumber);
        }
        // Lowering the maximum below the current value pulls the value down to it. The field is
        // written before mMaxNumber changes, so afterTextChanged still checks it against the old,
        // larger bound.
        if(number <= mCurrentNumber)
        {
            mCurrentNumber = number;
            mTvNumber.setText(String.valueOf(number));
        }
        mMaxNumber = number;
        checkPlus();
        checkMinus();
    }

    /**
     * 设置数量最小值
     */
    public void setMinNumber(int number)
    {
        if(number > mMaxNumber)
        {
            throw new IllegalArgumentException("minNumber : " +
                                                       number +
                                                       " must less than mMaxNumber : " +
                                                       mMaxNumber);
        }
        // Raising the minimum above the current value pushes the value up to it.
        if(number >= mCurrentNumber)
        {
            mCurrentNumber = number;
            mTvNumber.setText(String.valueOf(number));
        }
        mMinNumber = number;
        checkPlus();
        checkMinus();
    }

    @Override
    public void clearFocus()
    {
        super.clearFocus();
        if(mTvNumber.hasFocus())
        {
            mTvNumber.clearFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if(!TextUtils.isEmpty(s))
        {
            // Clamped to int because parseDigits can return values past the int range.
            mOldNumber = (int) Math.min(parseDigits(s.toString()), Integer.MAX_VALUE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        String number = editable.toString();
        if(TextUtils.isEmpty(number))
        {
            // Empty text reports -1 to the listener and leaves mCurrentNumber unchanged.
            if(mOnNumberListener != null)
            {
                mOnNumberListener.onNumberOutOfBounds(-1);
            }
        }else
        {
            // Keeps the cursor after the last digit after each change, including the resets below.
            mTvNumber.setSelection(number.length());
            long parsed = parseDigits(number);
            int newNumber = (int) Math.min(parsed, Integer.MAX_VALUE);
            // Compares the long rather than the clamped int, so text too long for an int is still
            // caught. Each reset calls setText again, and that nested afterTextChanged call stores
            // the bound and notifies the listener.
            if(parsed > mMaxNumber)
            {
                mTvNumber.setText(String.valueOf(mMaxNumber));
                ActivityUIHelper.toast("数量最多为" + mMaxNumber, getContext());
            }else if(newNumber < mMinNumber)
            {
                mTvNumber.setText(String.valueOf(mMinNumber));
                ActivityUIHelper.toast("数量最少为" + mMinNumber, getContext());
            }else
            {
                mCurrentNumber = newNumber;
                if(mOnNumberListener != null)
                {
                    mOnNumberListener.onNumberChange(newNumber, mOldNumber);
                }

                checkPlus();
                checkMinus();
            }
        }
    }

    private boolean checkEnable()
    {
        // False only when both buttons are disabled, for example when the minimum, the maximum and
        // the value are all equal.
        return mBtnLeft.isEnabled() || mBtnRight.isEnabled();
    }

    /**
     * 检查当前输入值的合法性，不合法时重置为边界值
     */
    public boolean checkNumber(boolean showToast)
    {
        String number = mTvNumber.getText().toString();
        boolean valid = true;
        if(TextUtils.isEmpty(number))
        {
            valid = false;
            mCurrentNumber = mMinNumber;
            if(showToast)
            {
                ActivityUIHelper.toast("数量最少为" + mMinNumber, getContext());
            }
        }else
        {
            // For text inside the bounds, only leading zeros make it invalid. For example, "05"
            // gives valid = false, and the text is rewritten from mCurrentNumber (already 5 after
            // afterTextChanged) as "5". "0" alone stays valid.
            int newNumber = Integer.valueOf(number);
            if(newNumber > mMaxNumber)
            {
                valid = false;
                mCurrentNumber = mMaxNumber;
                if(showToast)
                {
                    ActivityUIHelper.toast("数量最多为" + mMaxNumber, getContext());
                }
            }else if(newNumber < mMinNumber)
            {
                valid = false;
                mCurrentNumber = mMinNumber;
                if(showToast)
                {
                    ActivityUIHelper.toast("数量最少为" + mMinNumber, getContext());
                }
            }else
            {
                //不允许以0开头
                valid = number.length() == 1 || !number.startsWith("0");
            }
        }

        if(!valid)
        {
            // Writing the corrected text runs afterTextChanged again, which reports the boundary
            // value to the listener.
            mTvNumber.setText(String.valueOf(mCurrentNumber));
        }

        checkPlus();
        checkMinus();

        return valid;
    }

    public interface OnNumberChangeListener
    {
        void onNumberChange(int newNumber, int oldNumber);

        void onNumberOutOfBounds(int errorNumber);
    }

    private OnNumberChangeListener mOnNumberListener;

    /**
     * 设置数值变化监听
     */
    public void setOnNumberChangeListener(OnNumberChangeListener listener)
    {
        this.mOnNumberListener = listener;
    }

    private long parseDigits(String number)
    {
        String digits = removeZero(number);
        // After leading zeros are removed, more than 18 digits could overflow a long, so such text
        // counts as Long.MAX_VALUE. For example, "0007" parses as 7.
        return digits.length() > 18 ? Long.MAX_VALUE : Long.parseLong(digits);
    }

    private String removeZero(String number)
    {
        // Strips leading zeros but keeps at least one character, so "000" becomes "0" rather than
        // empty.
        if(!TextUtils.isEmpty(number) && number.length() != 1)
        {
            //保留至少一位数字
            while(number.length() > 1 && number.startsWith("0"))
            {
                number = number.substring(1);
            }
        }
        return number;
    }
}
