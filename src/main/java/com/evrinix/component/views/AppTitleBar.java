/*
 * A title bar built from an inflated layout. It has a plain title and subtitle, an optional title
 * with a flippable arrow, a round avatar, a back button, and left and right extension frames.
 * mArrowShow decides which title view the title, color and size setters write to, and
 * showArrowTitle switches modes while carrying the current text across. Side content is added in
 * two ways: setLeftImageBar, setLeftViewBar, setRightImageBar and setRightViewBar replace the
 * contents of the extension frames, while setLeftBar and setRightBar add children directly to this
 * layout. The ids left_title_bar and right_title_bar mark that content so removeLeftBar and
 * removeRightBar can find it.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.evrinix.component.R;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.utils.ResourceUtils;
import com.evrinix.component.utils.StatusBarUtil;

public class AppTitleBar extends RelativeLayout{
    private TextView mTitle;
    private TextView mArrowTitle;
    private ImageView mArrowImg;
    private TextView mSubTitle;
    private TextView mBack;
    private FrameLayout mTitleExtendRight;
    private FrameLayout mTitleExtendLeft;
    private RelativeLayout mArrowTitleLayout;

    private CircleImageView mTitleHead;
    /**
     * Holds use_type from XML; 1 makes the constructor pass the bar to StatusBarUtil.setStatusBar,
     * and any other value skips that. It stays 0 when attrs is null.
     */
    private int type;
    private boolean mArrowShow; //是否显示带箭头的title
    private final Context mContext;

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // The title is read before the views exist and applied after setupViews, because setTitle
        // needs mTitle. mArrowShow is still false at that point, so the XML title goes through the
        // 8-character cut.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
        CharSequence title = array.getText(R.styleable.AppTitleBar_title);
        array.recycle();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
            type = a.getInt(R.styleable.AppTitleBar_use_type, 0);
            a.recycle();
        }
        if(type == 1) {
            StatusBarUtil.setStatusBar(getContext(), this);
        }

        setupViews();
        if (title != null)
            setTitle(title);
    }

    private void setupViews() {
        // Inflating with attachToRoot true places the layout's views inside this bar, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.app_titlebar,this,true);
        mBack = findViewById(R.id.back);

        mTitle = findViewById(R.id.title_text);
        mSubTitle = findViewById(R.id.title_subtitle);
        mTitleHead = findViewById(R.id.title_head);

        mTitleExtendRight = findViewById(R.id.title_extend_right);
        mTitleExtendLeft = findViewById(R.id.title_extend_left);
        mArrowTitleLayout = findViewById(R.id.arrow_layout);
        mArrowTitle = findViewById(R.id.arrow_title_text);
        mArrowImg = findViewById(R.id.arrow_img);
        // The arrow title area gets a shape from ResourceUtils.createShape, built from white
        // passed through adjustAlpha with 0.3 and from 100 dp converted to pixels.
        // setArrowTitleLayoutBgk replaces it with a flat color.
        mArrowTitleLayout.setBackgroundDrawable(ResourceUtils.createShape(ResourceUtils.adjustAlpha(getResources().getColor(R.color.white), 0.3f),0, Color.WHITE, DensityUtils.dip2px(mContext, 100f)));
        setBackgroundResource(R.drawable.app_titlebar_bg);
    }

    /**
     * 设置返回键监听
     */
    public AppTitleBar setBackListener(OnBackStackListener onBackStackListener) {
        // A null listener leaves whatever click handler mBack already had; otherwise the wrapper
        // calls onBackStack on each click. Returns this for chaining.
        if (onBackStackListener != null) {
            mBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackStackListener.onBackStack();
                }
            });
            mBack.setFocusable(true);
        }
        return this;
    }

    /**
     * 设置返回键监听
     */
    public void setBackClickListener(View.OnClickListener onBackClickListener) {
        // Same as setBackListener, but installs the given listener directly and returns nothing.
        if (onBackClickListener != null) {
            mBack.setOnClickListener(onBackClickListener);
            mBack.setFocusable(true);
        }
    }

    /**
     * 设置TitleExtendRight区域的点击事件
     */
    public AppTitleBar setTitleExtendRightListener(OnTitleClickListener onTitleClickListener) {
        // The listener is set on the frame itself; a child that handles its own clicks, such as
        // the button from setRightImageBar, takes the click before the frame does.
        if (onTitleClickListener != null) {
            mTitleExtendRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClickListener.onExtendClick();
                }
            });
        }
        return this;
    }

    /**
     * 设置TitleExtendLeft区域的点击监听
     */
    public AppTitleBar setTitleExtendLeftListener(OnTitleClickListener onTitleClickListener) {
        // The left frame uses the same callback type as the right one, so one listener shared by
        // both sides can't tell which side was clicked.
        if (onTitleClickListener != null) {
            mTitleExtendLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClickListener.onExtendClick();
                }
            });
        }
        return this;
    }

    /**
     * 设置箭头标题区域的点击监听
     */
    public AppTitleBar setArrowTitleListener(OnArrowTitleClickListener onArrowTitleClickListener) {
        if (onArrowTitleClickListener != null) {
            mArrowTitleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's callback runs before the arrow flips.
                    onArrowTitleClickListener.onArrowTitleClick();
                    arrowChange();
                }
            });
        }
        return this;
    }

    /**
     * 箭头标题内 箭头翻转
     */
    public void arrowChange() {
        // The current rotationX picks the direction. Exactly 0 animates from 0 to 180 over 300 ms;
        // any other value, including a mid-flip angle, restarts from 180 and goes back to 0.
        mArrowImg.clearAnimation();
        float rotationX = mArrowImg.getRotationX();
        float top = 0, end = 180f;
        if (rotationX == 0) {
            top = 0;
            end =180f;
        } else {
            top = 180f;
            end = 0;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mArrowImg,"rotationX",top,end);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void hideBack() {
        mBack.setVisibility(GONE);
    }

    public void showBack() {
        mBack.setVisibility(VISIBLE);
    }

    public void showArrowTitle(boolean show) {
        // The title is read from the view that was active before the switch and written into the
        // newly active one. Text set in plain mode therefore arrives already cut to 8 characters,
        // and longer arrow text is cut on the way back.
        CharSequence title = getTitle();
        mArrowShow = show;
        if (mArrowShow) {
            mArrowTitleLayout.setVisibility(VISIBLE);
            mTitle.setVisibility(GONE);
        } else {
            mArrowTitleLayout.setVisibility(GONE);
            mTitle.setVisibility(VISIBLE);
        }
        setTitle(title);
    }

    public void setArrowTitleLayoutBgk(int color) {
        // This setter and the two below act only while arrow mode is on; calls made before
        // showArrowTitle(true) are dropped, not stored.
        if (mArrowShow) {
            mArrowTitleLayout.setBackgroundColor(color);
        }
    }

    public void setArrowTitleTextColor(int color) {
        if (mArrowShow) {
            mArrowTitle.setTextColor(color);
        } 
    }

    public void setArrowTitleImageRes(int res) {
        if (mArrowShow) {
            mArrowImg.setBackgroundResource(res);
        }
    }

    public void setBackResourceId(int resId) {
        // Puts the drawable at the start of the back text, sized to its intrinsic bounds; the 0
        // arguments clear the top, end and bottom drawables.
        mBack.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0);
    }

    public TextView getTitleView() {
        // Returns the view for the current mode, so a reference kept across showArrowTitle points
        // at the hidden view.
        if (mArrowShow) {
            return mArrowTitle;
        } else {
            return mTitle;
        }
    }


    public TextView getSubTitleView() {
        return mSubTitle;
    }

    public AppTitleBar setTitle(CharSequence title) {
        // Arrow mode sets the text as given, including null. Plain mode ignores null and cuts
        // strings longer than 8 characters, so "ABCDEFGHIJ" becomes "ABCDEFGH…". Both the length
        // check and the cut count UTF-16 code units.
        if (mArrowShow) {
            mArrowTitle.setText(title);
        } else {
            if (title == null){
                return this;
            }
            String mTitleStr = title.toString();
            String result;
            if (mTitleStr.length() > 8){
                result = mTitleStr.substring(0,8) + "…";
            }else {
                result = mTitleStr;
            }
            mTitle.setText(result);
        }
        return this;
    }

    public AppTitleBar setSubTitle(CharSequence title) {
        // In arrow mode the text goes into the arrow title, replacing the main title, and the
        // subtitle view is left untouched. In plain mode a non-null value also makes the subtitle
        // visible and gets the same 8-character cut.
        if (mArrowShow) {
            mArrowTitle.setText(title);
        } else {
            if (title == null){
                return this;
            }
            mSubTitle.setVisibility(View.VISIBLE);
            String mSubTitleStr = title.toString();
            String result;
            if (mSubTitleStr.length() > 8){
                result = mSubTitleStr.substring(0,8) + "…";
            }else {
                result = mSubTitleStr;
            }
            mSubTitle.setText(result);
        }
        return this;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; only the plain title
     * view is affected, not the arrow title.
     */
    public void setTitleHid(int hid) {
        mTitle.setVisibility(hid);
    }

    public void setSubtitleHid(int hid) {
        mSubTitle.setVisibility(hid);
    }

    public void setTitleHead(String url) {
        // A null or empty url hides the avatar; otherwise it is shown and the image is loaded
        // through GlideUtils.loadCircleImage.
        if(!TextUtils.isEmpty(url)) {
            mTitleHead.setVisibility(VISIBLE);
            GlideUtils.loadCircleImage(getContext(), url, mTitleHead);
        }else {
            mTitleHead.setVisibility(GONE);
        }
    }

    public void setTitleHeadHid(int hid) {
        mTitleHead.setVisibility(hid);
    }

    public AppTitleBar setTitleColor(int color) {
        if (mArrowShow) {
            mArrowTitle.setTextColor(color);
        } else {
            mTitle.setTextColor(color);
        }
        return this;
    }

    public AppTitleBar setSubTitleColor(int color) {
        mSubTitle.setTextColor(color);
        return this;
    }

    /**
     * The size is in dip units and applies to the title view of the current mode.
     */
    public AppTitleBar setTitleTextSize(int size) {
        if (mArrowShow) {
            mArrowTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        } else {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
        return this;
    }


    public AppTitleBar setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public AppTitleBar setSubtitle(int resId) {
        return setSubTitle(mContext.getString(resId));
    }

    public CharSequence getTitle() {
        // Reads back what setTitle stored, which in plain mode may be the cut text ending in the
        // ellipsis.
        return mArrowShow ? mArrowTitle.getText() : mTitle.getText();
    }

    public AppTitleBar setTitleExtendRightView(View view,FrameLayout.LayoutParams layoutParams) {
        // Any previous content of the frame is removed first, so the frame holds one added view at
        // a time. Null params fall back to wrap_content on both sides.
        mTitleExtendRight.setVisibility(VISIBLE);
        mTitleExtendRight.removeAllViews();
        if (layoutParams != null) {
            mTitleExtendRight.addView(view,layoutParams);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            mTitleExtendRight.addView(view,params);
        }
        return this;
    }

    public FrameLayout getmTitleExtendRight() {
        return mTitleExtendRight;
    }

    public AppTitleBar setTitleExtendLeftView(View view,FrameLayout.LayoutParams layoutParams) {
        mTitleExtendLeft.setVisibility(VISIBLE);
        mTitleExtendLeft.removeAllViews();
        if (layoutParams != null) {
            mTitleExtendLeft.addView(view,layoutParams);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            mTitleExtendLeft.addView(view,params);
        }
        return this;
    }

    public View setLeftBar(View leftBar) {
        // removeView only affects mBack when it is a direct child of this bar. The new view
        // carries left_title_bar so removeLeftBar can find it, and it gets no RelativeLayout rule,
        // so it sits at the bar's top-left.
        removeView(mBack);
        leftBar.setId(R.id.left_title_bar);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(leftBar, p);
        return leftBar;
    }
    private TextView createBarTextView(int labelId, View.OnClickListener listener) {
        return createBarTextView(mContext.getString(labelId), listener);
    }

    public static TextView createBarTextView(String label, Context context, View.OnClickListener listener) {
        TextView padText = new TextView(context);
        padText.setTextColor(context.getResources().getColorStateList(R.color.color_nav_bar_text));
        // COMPLEX_UNIT_PX with getDimensionPixelSize applies the dimension's already converted
        // pixel size without scaling it again.
        padText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        padText.setGravity(Gravity.CENTER);
        padText.setText(label);
        padText.setOnClickListener(listener);
        return padText;
    }

    private TextView createBarTextView(String label, View.OnClickListener listener) {
        TextView padText = createBarTextView(label, mContext, listener);
        // Adds nav_bar_padding on both horizontal sides and none vertically.
        int pad = mContext.getResources().getDimensionPixelSize(R.dimen.nav_bar_padding);
        padText.setPadding(pad, 0, pad, 0);
        return padText;
    }

    public TextView setLeftBar(String label, View.OnClickListener listener) {
        removeView(mBack);
        TextView padText = createBarTextView(label, listener);
        padText.setId(R.id.left_title_bar);
        LayoutParams p = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(padText, p);
        return padText;
    }

    public TextView setLeftBar(int labelId, View.OnClickListener listener) {
        String label = getResources().getString(labelId);
        return setLeftBar(label, listener);
    }

    public TextView setRightBar(String label, int color, View.OnClickListener listener) {
        TextView padText = createBarTextView(label, listener);
        padText.setId(R.id.right_title_bar);
        // color is a color resource id resolved through getResources().getColor, not an ARGB
        // value. The view is added straight to this bar, aligned to its right edge, next to the
        // right frame rather than inside it.
        padText.setTextColor(getResources().getColor(color));
        LayoutParams p = new LayoutParams(
                LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(padText, p);
        return padText;
    }

    public TextView setRightBar(int labelId, View.OnClickListener listener) {
        String label = getResources().getString(labelId);
        return setRightBar(label, R.color.common_dark, listener);
    }

    public static ImageButton createBarImageView(int imageId, Context context, View.OnClickListener listener) {
        ImageButton imgButton = new ImageButton(context);
        imgButton.setOnClickListener(listener);
        imgButton.setImageResource(imageId);
        // The transparent background drops the default button background, leaving only the image.
        imgButton.setBackgroundResource(android.R.color.transparent);
        return imgButton;
    }

    private ImageView createBarImageView(int imageId, View.OnClickListener listener) {
        ImageButton imgButton = createBarImageView(imageId, mContext, listener);
        int pad = mContext.getResources().getDimensionPixelSize(R.dimen.nav_bar_padding);
        imgButton.setPadding(pad, 0, pad, 0);
        return imgButton;
    }

    public ImageView setLeftImageBar(int imageId, View.OnClickListener listener) {
        removeView(mBack);
        ImageView imgButton = createBarImageView(imageId, listener);
        imgButton.setId(R.id.left_title_bar);
        // Unlike setLeftBar, the button goes into the left extension frame, replacing whatever the
        // frame held.
        setTitleExtendLeftView(imgButton,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return imgButton;
    }

    public View setLeftViewBar(View leftBar, View.OnClickListener listener) {
        removeView(mBack);
        // findViewById also matches leftBar itself. If leftBar or a descendant already has
        // left_title_bar, that view gets the listener; otherwise leftBar takes the id and the
        // listener.
        View left = leftBar.findViewById(R.id.left_title_bar);
        if (left != null) {
            left.setOnClickListener(listener);
        } else {
            leftBar.setId(R.id.left_title_bar);
            leftBar.setOnClickListener(listener);
        }

        setTitleExtendLeftView(leftBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return leftBar;
    }

    public void removeLeftBar() {
        // findViewById returns the first match, so when several left_title_bar views exist only
        // one is removed per call. The view is removed from whichever parent holds it, the bar or
        // the left frame, and the frame stays visible after its content is gone.
        View imgButton = findViewById(R.id.left_title_bar);
        if (imgButton != null) {
            ViewGroup vg = (ViewGroup) imgButton.getParent();
            vg.removeView(imgButton);
        }
    }

    public ImageView setRightImageBar(int imageId, View.OnClickListener listener) {
        ImageView imgButton = createBarImageView(imageId, listener);
        imgButton.setId(R.id.right_title_bar);
        setTitleExtendRightView(imgButton,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return imgButton;
    }


    public View setRightViewBar(View rightBar, View.OnClickListener listener) {
        // Follows the same id rule as setLeftViewBar, using right_title_bar.
        View right = rightBar.findViewById(R.id.right_title_bar);
        if (right != null) {
            right.setOnClickListener(listener);
        } else {
            rightBar.setId(R.id.right_title_bar);
            rightBar.setOnClickListener(listener);
        }
        setTitleExtendRightView(rightBar,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return rightBar;
    }

    public void removeRightBar() {
        // Same as removeLeftBar, but for right_title_bar content, whether setRightBar added it to
        // the bar or it was placed in the right frame.
        View imgButton = findViewById(R.id.right_title_bar);
        if (imgButton != null) {
            ViewGroup vg = (ViewGroup) imgButton.getParent();
            vg.removeView(imgButton);
        }
    }

    /**
     * Callback for both extension frames, set through setTitleExtendRightListener and
     * setTitleExtendLeftListener.
     */
    public interface OnTitleClickListener{
        /**
         * 点击事件
         */
        void onExtendClick();
    }

    /**
     * Callback for the arrow title area, called just before the arrow flips.
     */
    public interface OnArrowTitleClickListener{
        /**
         * 箭头标题点击事件
         */
        void onArrowTitleClick();
    }
}
