/*
 * Wires the activity_banner view inside a UserAdvertHolder's item view into its mActivityBanner
 * field, and clears that field again on unbind.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;

public class UserAdvertHolder_ViewBinding implements Unbinder {
    private UserAdvertHolder target;

    public UserAdvertHolder_ViewBinding(UserAdvertHolder target, View source) {
        this.target = target;

        // Throws, with the field name in the message, if the layout lacks this id or the view is
        // not a SimpleImageBanner.
        target.mActivityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'mActivityBanner'", SimpleImageBanner.class);
    }

    @Override
    public void unbind() {
        UserAdvertHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActivityBanner = null;
    }
}
