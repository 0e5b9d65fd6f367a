/*
 * Connects PlatformBindingFragment to its layout. The constructor finds each required view in
 * source, casts it and stores it in the fragment's fields, then attaches click listeners on the
 * go-real and binding buttons that forward to onViewClicked. unbind reverses this once, so the
 * fragment fields are usable only between the two calls.
 */
package com.evrinix.ccser.login.platform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class PlatformBindingFragment_ViewBinding implements Unbinder {
    private PlatformBindingFragment target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View view7f0900eb;
    private View view7f0900d7;

    public PlatformBindingFragment_ViewBinding(final PlatformBindingFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted field name goes into the message. A layout change therefore fails here instead of
        // showing up later as a null.
        target.mLayoutReal = Utils.findRequiredViewAsType(source, R.id.layout_real, "field 'mLayoutReal'", LinearLayout.class);
        target.mLayoutGoReal = Utils.findRequiredViewAsType(source, R.id.layout_go_real, "field 'mLayoutGoReal'", LinearLayout.class);
        target.mRegisterEmail = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'mRegisterEmail'", TextView.class);
        target.mRegisterName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'mRegisterName'", TextView.class);
        target.mRegisterIdcrde = Utils.findRequiredViewAsType(source, R.id.register_idcrde, "field 'mRegisterIdcrde'", TextView.class);
        target.mRegisterAscription = Utils.findRequiredViewAsType(source, R.id.register_ascription, "field 'mRegisterAscription'", TextView.class);
        // This button is both a field and a click target, so it is found once as a plain View and
        // then cast, and the field and the listener share that one lookup.
        view = Utils.findRequiredView(source, R.id.btn_go_real, "field 'mBtnGoReal' and method 'onViewClicked'");
        target.mBtnGoReal = Utils.castView(view, R.id.btn_go_real, "field 'mBtnGoReal'", CommonButton.class);
        view7f0900eb = view;
        // Both listeners call the same onViewClicked, so the fragment must tell the buttons apart
        // by the id of the view passed in. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", ImageView.class);
        target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'mTipsContent'", TextView.class);
        target.mPromptContent = Utils.findRequiredViewAsType(source, R.id.prompt_content, "field 'mPromptContent'", TextView.class);
        // The binding button has no field in the fragment; it is only a click target.
        view = Utils.findRequiredView(source, R.id.btn_binding, "method 'onViewClicked'");
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformBindingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutReal = null;
        target.mLayoutGoReal = null;
        target.mRegisterEmail = null;
        target.mRegisterName = null;
        target.mRegisterIdcrde = null;
        target.mRegisterAscription = null;
        target.mBtnGoReal = null;
        target.mIvNo = null;
        target.mTipsContent = null;
        target.mPromptContent = null;

        // Removing the listeners drops the views' references to the anonymous classes that capture
        // the fragment.
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
    }
}
