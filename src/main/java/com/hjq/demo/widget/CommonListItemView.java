/*
 * A list row built on RelativeLayout: it inflates a fixed child layout, looks up its parts once,
 * then applies optional XML attributes and offers setters that show, hide or fill each part. The
 * three constructors chain to the last one, which must run initView before initAttrs because
 * attribute handling writes into the children that initView finds. Visibility and margins are
 * linked: showing or hiding the right icon re-anchors the right text through
 * updateRightTextMargin, and showing or hiding the left icon changes the text container's left
 * margin. setItemType sets the row height and the left icon size together.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;
import app.image.config.CacheStrategy;
import app.image.config.ImageManager;

import com.evrinix.ccser.R;

public class CommonListItemView extends RelativeLayout {

    /** 简单 - 一行文本 */
    public static final int TYPE_SIMPLE = 1;
    /** 详细描述 - 两行文本 */
    public static final int TYPE_DESCRIPT = (1 << 1);

    /**
     * Every view field is assigned once in initView from the inflated layout and is only read
     * after that.
     */
    private RelativeLayout rootContainer;
    private ImageView leftIcon;
    private View textContainer;
    private TextView titleText;
    private TextView descriptText;
    private TextView rightText;
    private ImageView rightIcon;
    private ImageView tipDot;
    private TextView tipText;
    private SwitchButton switchButton;
    private View centerLine;
    private View horizontalLine;

    public CommonListItemView(Context context) {
        this(context, null);
    }

    public CommonListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(context, attrs);
    }

    /**
     * The root container's params are cast to RelativeLayout params, so the inflated root
     * container must be a direct child of this RelativeLayout; setting the params again requests a
     * new layout.
     */
    private void setRootHeight(int height) {
        ViewGroup.LayoutParams relativeLayoutParams = rootContainer.getLayoutParams();
        ((LayoutParams) relativeLayoutParams).height = height;
        rootContainer.setLayoutParams(relativeLayoutParams);
    }

    private void setViewVisible(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * With the icon visible, the right text gets the dp_7 margin and its ALIGN_PARENT_RIGHT rule
     * is removed (addRule with 0), so other layout rules place it beside the icon. Otherwise it
     * gets dp_15 and is pinned to the parent's right edge. Call this after any change to the
     * icon's visibility.
     */
    private void updateRightTextMargin() {
        boolean rightIconVisible = rightIcon.getVisibility() == VISIBLE;

        LayoutParams layoutParams = (LayoutParams) rightText.getLayoutParams();
        if (rightIconVisible) {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_7);
            layoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
        } else {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
        }
        rightText.setLayoutParams(layoutParams);
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this view, and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_item_list, this, true);

        rootContainer = findViewById(R.id.root_container);
        textContainer = findViewById(R.id.ll_text_container);
        leftIcon = findViewById(R.id.view_left_icon);
        titleText = findViewById(R.id.view_title_text);
        descriptText = findViewById(R.id.view_descript_text);
        rightText = findViewById(R.id.view_right_text);
        rightIcon = findViewById(R.id.view_right_icon);
        tipDot = findViewById(R.id.view_tip_dot);
        tipText = findViewById(R.id.tv_tip_dot);
        switchButton = findViewById(R.id.switch_button);
        centerLine = findViewById(R.id.view_line_center);
        horizontalLine = findViewById(R.id.view_line_horizontal);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray is recycled at the end; every read must happen before that.
        TypedArray ta = context.obtainStyledAttributes(attrs, app.R.styleable.CommonListItemView);
        // item type
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemType)) {
            setItemType(ta.getInt(app.R.styleable.CommonListItemView_itemType, TYPE_SIMPLE));
        }
        // left icon
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemLeftIcon)) {
            Drawable d = ta.getDrawable(app.R.styleable.CommonListItemView_itemLeftIcon);
            leftIcon.setImageDrawable(d);
            leftIcon.setVisibility(View.VISIBLE);

            // A left icon means the text container needs no left margin; this matches
            // setLeftIconVisibility(VISIBLE).
            LayoutParams layoutParams = (LayoutParams) textContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            textContainer.setLayoutParams(layoutParams);
        }
        // title
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemTitle)) {
            String title = ta.getString(app.R.styleable.CommonListItemView_itemTitle);
            titleText.setText(title);
        }
        // title font style
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemTitleStyle)) {
            int style = ta.getInt(app.R.styleable.CommonListItemView_itemTitleStyle, -1);
            titleText.setTypeface(Typeface.defaultFromStyle(style));
        }
        // title color
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemTitleColor)) {
            int titleColor = ta.getColor(app.R.styleable.CommonListItemView_itemTitleColor, Color.RED);
            titleText.setTextColor(titleColor);
        }
        // title hint
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemTitleHint)) {
            titleText.setHint(ta.getString(app.R.styleable.CommonListItemView_itemTitleHint));
        }
        // title size
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemTitleSize)) {
            float textSize = ta.getDimension(app.R.styleable.CommonListItemView_itemTitleSize, 0);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // description size
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemDescriptionSize)) {
            float descSize = ta.getDimension(app.R.styleable.CommonListItemView_itemDescriptionSize, 0);
            descriptText.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        }
        // description
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemDescription)) {
            // setDescript also makes the description visible, so it overrides a TYPE_SIMPLE
            // itemType, which hid it a few steps earlier.
            String descript = ta.getString(app.R.styleable.CommonListItemView_itemDescription);
            setDescript(descript);
        }
        // right icon
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemRightIcon)) {
            Drawable d = ta.getDrawable(app.R.styleable.CommonListItemView_itemRightIcon);
            rightIcon.setImageDrawable(d);
            rightIcon.setVisibility(VISIBLE);
        }
        // right icon visibility
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemRightIconVisibility)) {
            // This runs after the drawable block, so an explicit visibility overrides the VISIBLE
            // set when a right icon drawable is given.
            int visibility = ta.getInt(app.R.styleable.CommonListItemView_itemRightIconVisibility, VISIBLE);
            rightIcon.setVisibility(visibility);
        }
        // center line visibility
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemCenterLineVisibility)) {
            int visibility = ta.getInt(app.R.styleable.CommonListItemView_itemCenterLineVisibility, GONE);
            centerLine.setVisibility(visibility);
        }
        // horizontal line visibility
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemHorizontalLineVisibility)) {
            int visibility = ta.getInt(app.R.styleable.CommonListItemView_itemHorizontalLineVisibility, GONE);
            horizontalLine.setVisibility(visibility);
        }
        // right text
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemRightText)) {
            // Right text is handled after both right-icon attributes, so updateRightTextMargin
            // sees the final icon visibility.
            rightText.setVisibility(VISIBLE);
            rightText.setText(ta.getString(app.R.styleable.CommonListItemView_itemRightText));
            updateRightTextMargin();
        }
        // right text color
        if (ta.hasValue(app.R.styleable.CommonListItemView_itemRightTextColor)) {
            int textColor = ta.getColor(app.R.styleable.CommonListItemView_itemRightTextColor, Color.RED);
            rightText.setTextColor(textColor);
        }
        ta.recycle();
    }

    /**
     * 设置右侧图片
     */
    public void setRightIconBitmap(Bitmap bitmap) {
        rightIcon.setImageBitmap(bitmap);
        setRightIconVisibility(VISIBLE);
    }

    /**
     * 设置右侧图片可见性
     */
    public void setRightIconVisibility(int visibility) {
        // Showing or hiding the icon recomputes the text margin and anchoring.
        rightIcon.setVisibility(visibility);
        updateRightTextMargin();
    }

    /**
     * 设置右侧描述性文本
     */
    public void setRightText(String rightText) {
        // An empty color keeps the right text's current color.
        setRightTextWithColor(rightText, "");
    }

    /**
     * 根据颜色设置右侧描述性文本
     */
    public void setRightTextWithColor(String rText, String color) {
        rightText.setText(rText);
        if (!TextUtils.isEmpty(color)) {
            rightText.setTextColor(Color.parseColor(color));
        }
        if (rightText.getVisibility() != VISIBLE) {
            rightText.setVisibility(VISIBLE);
            updateRightTextMargin();
        }
    }

    /**
     * The four values go to setMargins unchanged, and setMargins takes pixels.
     */
    public void setRootMargins(int startDp, int topDp, int endDp, int bottomDp) {
        ViewGroup.LayoutParams relativeLayoutParams = rootContainer.getLayoutParams();
        ((LayoutParams) relativeLayoutParams).setMargins(startDp, topDp, endDp, bottomDp);
        rootContainer.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 设置布局样式
     */
    public void setItemType(int type) {
        // An unknown type matches no case, so height and size stay 0: the root gets height 0 and
        // the icon becomes 0×0. For example, TYPE_DESCRIPT gives a dp_70 row, a dp_40 icon and a
        // visible description.
        int height = 0;
        int size = 0;
        switch (type) {
            case TYPE_SIMPLE:
                height = getResources().getDimensionPixelOffset(R.dimen.dp_48);
                size = getResources().getDimensionPixelSize(R.dimen.dp_44);
                descriptText.setVisibility(View.GONE);
                break;
            case TYPE_DESCRIPT:
                height = getResources().getDimensionPixelOffset(R.dimen.dp_70);
                size = getResources().getDimensionPixelSize(R.dimen.dp_40);
                descriptText.setVisibility(View.VISIBLE);
                break;
        }
        // 设置高度
        setRootHeight(height);
        // 设置图标宽高
        setLeftIconSize(size);
    }

    /**
     * 设置开关状态
     */
    public void setSwitchState(int state) {
        // Setting a state also shows the switch; setSwitchListener does the same.
        switchButton.setState(state);
        switchButton.setVisibility(VISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitleRes(int resId) {
        titleText.setText(resId);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * 设置消息文本
     */
    public void setTipText(String tip) {
        // Only the text is shown here; showTipDot shows the dot on its own.
        tipText.setVisibility(VISIBLE);
        tipText.setText(tip);
    }

    /**
     * 设置竖线
     */
    public void setCenterLineVisibility(int visibility) {
        centerLine.setVisibility(visibility);
    }

    /**
     * 设置横线
     */
    public void setHorizontalLineVisibility(int visibility) {
        horizontalLine.setVisibility(visibility);
    }

    public void showTipDot() {
        tipDot.setVisibility(VISIBLE);
    }

    /**
     * 向右侧增加View
     */
    public void appendRightView(View view) {
        // The view's own params are used. A view that has none is not added, because addRightView
        // ignores a null lp.
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        addRightView(view, lp);
    }

    /**
     * 向右侧增加View
     */
    public void addRightView(View view, LayoutParams lp) {
        // The ALIGN_PARENT_RIGHT rule is added to the given params object before the view is added
        // to the root container.
        if (lp != null) {
            lp.addRule(ALIGN_PARENT_RIGHT);
            rootContainer.addView(view);
        }
    }

    /**
     * 获取描述控件
     */
    public TextView getDescriptView() {
        return descriptText;
    }

    /**
     * 获取主图标控件
     */
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    /**
     * 获取右侧图标控件
     */
    public ImageView getRightIcon() {
        return rightIcon;
    }

    /**
     * 获取右侧文本内容
     */
    public CharSequence getRightText() {
        return rightText.getText();
    }

    /**
     * 获取右侧文本View
     */
    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * 获取开关
     */
    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    public CharSequence getTitleText() {
        return titleText.getText();
    }

    public View getTextContainer() {
        return textContainer;
    }

    public TextView getTitleView() {
        return titleText;
    }

    public void hideTipDot() {
        // INVISIBLE keeps the dot's and text's layout space, so the row does not shift when the
        // tip is hidden.
        tipDot.setVisibility(INVISIBLE);
        tipText.setVisibility(INVISIBLE);
    }

    /**
     * 禁用开关
     */
    public void disableSwitch() {
        switchButton.setEnabled(false);
    }

    /**
     * 设置二级描述文本
     */
    public void setDescriptRes(int resId) {
        descriptText.setText(resId);
        setDescriptVisibility(VISIBLE);
    }

    /**
     * Setting a description always makes it visible, whatever item type is set.
     */
    public void setDescript(CharSequence descript) {
        descriptText.setText(descript);
        setDescriptVisibility(VISIBLE);
    }

    public void setDescriptVisibility(int visibility) {
        descriptText.setVisibility(visibility);
    }

    /**
     * 设置主图标
     */
    public void setLeftIconRes(int resId) {
        leftIcon.setImageResource(resId);
        setLeftIconVisibility(VISIBLE);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The background goes on both this view and the inner root container.
        super.setBackgroundResource(resId);
        rootContainer.setBackgroundResource(resId);
    }

    public void setLeftIconBitmap(Bitmap bitmap) {
        leftIcon.setImageBitmap(bitmap);
        setLeftIconVisibility(VISIBLE);
    }

    public void loadLeftIcon(String url) {
        loadLeftIconWithMode(url, false);
    }

    /**
     * isAvatar chooses ImageLoader.loadHead. Otherwise ImageManager loads with icon_loading as the
     * error placeholder and automatic caching. The icon is shown right away, before the load
     * finishes.
     */
    public void loadLeftIconWithMode(String url, boolean isAvatar) {
        if (isAvatar) {
            ImageLoader.loadHead(getContext(), url, leftIcon);
        } else {
            ImageManager.getInstance().loadWithErrorPlaceholder(leftIcon, url,
                    ContextCompat.getDrawable(getContext(), R.drawable.icon_loading), CacheStrategy.AUTOMATIC);
        }
        setLeftIconVisibility(VISIBLE);
    }

    /**
     * 设置左侧图标大小
     */
    public void setLeftIconSize(int size) {
        LayoutParams layoutParams = (LayoutParams) leftIcon.getLayoutParams();
        // The icon is kept square: width and height both get the same pixel size.
        layoutParams.width = layoutParams.height = size;
        leftIcon.setLayoutParams(layoutParams);
    }

    /**
     * 设置主图标可见性
     */
    public void setLeftIconVisibility(int visibility) {
        leftIcon.setVisibility(visibility);
        ViewGroup.LayoutParams relativeLayoutParams = textContainer.getLayoutParams();
        // A visible icon gives the text container no left margin. A hidden or gone icon indents it
        // by dp_15, so the text keeps its inset with no icon.
        if (visibility == VISIBLE) {
            ((LayoutParams) relativeLayoutParams).setMargins(0, 0, 0, 0);
        } else {
            ((LayoutParams) relativeLayoutParams).setMargins(getResources().getDimensionPixelSize(R.dimen.dp_15), 0, 0, 0);
        }
        textContainer.setLayoutParams(relativeLayoutParams);
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        switchButton.setOnCheckedChangeListener(listener);
        switchButton.setVisibility(VISIBLE);
    }

    /**
     * 设置右侧图片
     */
    public void setRightIconRes(int resId) {
        rightIcon.setImageResource(resId);
        setRightIconVisibility(VISIBLE);
    }
}
