/*
 * Base holder for the list sections, with a factory that maps a view type to a concrete holder and
 * its inflated layout.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

public abstract class MyRecyclerHolder extends BaseRecyclerHolder<ProgramBean> {

    public MyRecyclerHolder(View itemView) {
        super(itemView);
    }

    /**
     * Left empty because MyRecyclerAdapter binds through the two-argument bindData, which the
     * section holders override.
     */
    @Override
    public void bindData(ProgramBean data) {
    }

    public static MyRecyclerHolder create(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0: user info, 2: advert, any other type: function grid
        switch (viewType) {
            case 0:
                return new UserInfoHolder(inflater.inflate(R.layout.item_my_info, parent, false));
            case 2:
                return new UserAdvertHolder(inflater.inflate(R.layout.item_my_activity, parent, false));
            // Type 1 gives UserServiceHolder 5 as its second argument; every other type that
            // reaches the default gives 4, so type 3 also gets 4.
            default:
                return new UserServiceHolder(inflater.inflate(R.layout.item_my_function, parent, false), viewType == 1 ? 5 : 4);
        }
    }
}
