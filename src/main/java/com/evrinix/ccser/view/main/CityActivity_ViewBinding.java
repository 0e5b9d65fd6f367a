/*
 * Binds CityActivity's views from a root view and routes clicks on the back button to
 * tv_qingClick. unbind clears these bindings once: it nulls the activity's view fields and removes
 * the click listener. A second call throws.
 */
package com.evrinix.ccser.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    private View ibBackView;

    @UiThread
    public CityActivity_ViewBinding(CityActivity target) {
        // With no root given, lookups start from the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActivity_ViewBinding(final CityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the message names both the field and
        // the method bound to it.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'tv_qingClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        // Kept so unbind can detach the click listener from the same view.
        ibBackView = view;
        // The debouncing listener drops rapid repeat taps, so tv_qingClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_qingClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_zimu = Utils.findRequiredViewAsType(source, R.id.rv_zimu, "field 'rv_zimu'", RecyclerView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.ib_back = null;
        target.tv_title = null;
        target.rv_zimu = null;
        target.sv = null;

        // Removing the listener breaks the link from the view back to the activity.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
