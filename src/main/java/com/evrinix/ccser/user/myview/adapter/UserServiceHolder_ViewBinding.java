/*
 * Fills the holder's two annotated views by resource id when it is built, and clears them again on
 * unbind. Each lookup is required, so a missing view or one of the wrong type fails at
 * construction and the error names the quoted field.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class UserServiceHolder_ViewBinding implements Unbinder {
    private UserServiceHolder target;

    public UserServiceHolder_ViewBinding(UserServiceHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserServiceHolder target = this.target;
        // A binding can be cleared once; a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRvRecycler = null;
    }
}
