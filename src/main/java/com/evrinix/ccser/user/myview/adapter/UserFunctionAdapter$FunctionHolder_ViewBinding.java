/*
 * Connects a FunctionHolder to the icon, name and limit-extension views of its item layout, and
 * releases them on unbind.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class UserFunctionAdapter$FunctionHolder_ViewBinding implements Unbinder {
    private UserFunctionAdapter.FunctionHolder target;

    public UserFunctionAdapter$FunctionHolder_ViewBinding(UserFunctionAdapter.FunctionHolder target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so a layout mismatch shows up as soon as the holder is created.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLimitExtension = Utils.findRequiredViewAsType(source, R.id.limit_extension, "field 'mLimitExtension'", TextView.class);
    }

    @Override
    public void unbind() {
        UserFunctionAdapter.FunctionHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mLimitExtension = null;
    }
}
