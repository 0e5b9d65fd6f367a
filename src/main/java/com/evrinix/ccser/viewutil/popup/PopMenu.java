/*
 * Popup list shown under an anchor view. The constructor builds it once around a ListView whose
 * adapter asks the subclass for each row's text, icon, color and checked state. Callers chain the
 * option setters and addMenuList, then call showAsDropDown. The animation and dim options are read
 * when the menu is shown, and the icon option when a row is drawn. Dimming lowers the alpha of the
 * whole activity window while the menu is open, and the dismiss listener restores it.
 */
package com.evrinix.ccser.viewutil.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 深色背景的下拉菜单（挂在某个控件下方），子类决定每一项的文字、图标、颜色与选中状态。
 */
public abstract class PopMenu<T> {

    private final Activity mActivity;
    private final PopupWindow mPopup;
    private final List<T> mItems = new ArrayList<>();
    private final BaseAdapter mAdapter;
    private boolean mShowIcon = true;
    private boolean mDim;
    private boolean mAnimation;
    private int mAnimationStyle;
    private OnMenuItemClickListener mListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    protected PopMenu(Activity activity) {
        mActivity = activity;
        // 12 dp in pixels, used for row padding and, halved, for the gap beside the icon.
        final int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused TextViews. Every property is set again each time, so a recycled
                // row shows nothing left over from another item.
                TextView view = convertView == null ? new TextView(mActivity) : (TextView) convertView;
                T item = mItems.get(position);
                view.setPadding(pad, pad, pad * 2, pad);
                view.setText(text(item));
                int color = textColor(item);
                // Only items with the default -1 (white) color turn orange when checked. A
                // subclass color other than -1 is kept even for a checked item.
                view.setTextColor(isChecked(item) && color == -1 ? 0xFFFF9C00 : color);
                view.setCompoundDrawablePadding(pad / 2);
                // Resource id 0 leaves the row without an icon, which is also what showIcon(false)
                // produces.
                view.setCompoundDrawablesWithIntrinsicBounds(mShowIcon ? icon(item) : 0, 0, 0, 0);
                return view;
            }
        };
        ListView list = new ListView(activity);
        list.setAdapter(mAdapter);
        list.setBackgroundColor(0xEE333333);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                // Only the position is passed; it follows the order in which items were added.
                mListener.onMenuItemClick(position);
            }
        });
        // The last argument makes the popup focusable, so it takes input while it is open.
        mPopup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        // Restores full window opacity on every dismissal, whether dismiss was called or the popup
        // closed by itself.
        mPopup.setOnDismissListener(() -> setAlpha(1f));
    }

    protected abstract CharSequence text(T item);

    protected int icon(T item) {
        return 0;
    }

    protected int textColor(T item) {
        return -1;
    }

    protected boolean isChecked(T item) {
        return false;
    }

    public PopMenu<T> showIcon(boolean show) {
        mShowIcon = show;
        return this;
    }

    public PopMenu<T> dimBackground(boolean dim) {
        mDim = dim;
        return this;
    }

    public PopMenu<T> needAnimationStyle(boolean need) {
        mAnimation = need;
        return this;
    }

    public PopMenu<T> setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    public PopMenu<T> addMenuList(List<T> items) {
        // Appends rather than replaces, so calling it twice lists both batches.
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public PopMenu<T> setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public PopMenu<T> showAsDropDown(View anchor, int xoff, int yoff) {
        // An animation style applies only when needAnimationStyle(true) was called and a nonzero
        // style was set.
        if (mAnimation && mAnimationStyle != 0) {
            mPopup.setAnimationStyle(mAnimationStyle);
        }
        mPopup.showAsDropDown(anchor, xoff, yoff, Gravity.START);
        if (mDim) {
            // 0.7 dims the activity window behind the popup, and the dismiss listener sets it back
            // to 1.
            setAlpha(0.7f);
        }
        return this;
    }

    /** 选中状态变化后刷新 */
    public void refress() {
        mAdapter.notifyDataSetChanged();
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
