/*
 * Lays out a row of navigation menu entries in a FlowLayout. getView inflates one item per
 * MenuParentBean and gives it an equal share of the screen width. The holder then binds the
 * entry's name, a more icon when it has child menus, and a divider between entries. The
 * constructor's list is read by both the adapter and the inner holder, so its size drives item
 * widths and dividers.
 */
package com.evrinix.ccser.othershome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.MenuParentBean;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends TagAdapter {

    private ArrayList<MenuParentBean> mMenuList;
    private LayoutInflater mInflater;
    private Context mContext;

    public NavigationAdapter(Context context, List datas) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The list is cast to ArrayList, so callers must pass an ArrayList of MenuParentBean.
        mMenuList = (ArrayList<MenuParentBean>) datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View view = mInflater.inflate(R.layout.item_media_navigation, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Uses integer division: a 1080-pixel-wide screen with three menus gives each item 360
        // pixels, and any remainder goes unused.
        params.width = ScreenUtils.getScreenWidth(mContext) / mMenuList.size();
        view.setLayoutParams(params);

        NavigationHolder navigationHolder = new NavigationHolder(view);
        // Uses the positional bind so the holder can tell whether this is the last entry.
        navigationHolder.bindData(mMenuList.get(position),position);
        return view;
    }

    public class NavigationHolder extends BaseListHolder<MenuParentBean> {
        @BindView(R.id.navigation_more)
        ImageView mNavigationMore;
        @BindView(R.id.navigation_name)
        TextView mNavigationName;
        @BindView(R.id.view)
        View mLineview;

        public NavigationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A lone menu gets no divider. With several menus every item starts with one, and
            // bindData removes it from the last.
            if (mMenuList.size() > 1)
                mLineview.setVisibility(View.VISIBLE);
            else
                mLineview.setVisibility(View.GONE);
        }

        /**
         * Left empty; getView calls the overload that takes a position instead.
         */
        @Override
        public void bindData(MenuParentBean parentBean) {
        }

        public void bindData(MenuParentBean parentBean, int pos) {
            // With three menus, positions 0 and 1 keep their divider and position 2 hides it.
            if (pos == mMenuList.size() - 1)
                mLineview.setVisibility(View.GONE);

            // The more icon appears only when there is at least one child menu; a null list counts
            // as none.
            if (parentBean.menuChildList != null && parentBean.menuChildList.size() > 0) {
                mNavigationMore.setVisibility(View.VISIBLE);
            }else {
                mNavigationMore.setVisibility(View.GONE);
            }
            mNavigationName.setText(parentBean.menuName);
        }
    }

}
