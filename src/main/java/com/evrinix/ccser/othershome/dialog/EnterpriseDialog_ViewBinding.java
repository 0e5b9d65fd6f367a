/*
 * Connects the dialog's three annotated view fields to the inflated layout, and unbind clears them
 * again.
 */
package com.evrinix.ccser.othershome.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;

public class EnterpriseDialog_ViewBinding implements Unbinder {
    private EnterpriseDialog target;

    public EnterpriseDialog_ViewBinding(EnterpriseDialog target) {
        // Uses the dialog window's decor view as the root for the search, so the dialog must
        // already have its content set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseDialog_ViewBinding(EnterpriseDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here and not later on a null field.
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
        target.mBtnLookDetails = Utils.findRequiredViewAsType(source, R.id.btn_look_details, "field 'mBtnLookDetails'", QMUIRoundButton.class);
        target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        EnterpriseDialog target = this.target;
        // unbind can run only once; after it, target is null and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvContent = null;
        target.mBtnLookDetails = null;
        target.mBtnUse = null;
    }
}
