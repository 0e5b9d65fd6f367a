/*
 * Binds LabelsActivity's recycler and OK button from a root view and sends OK clicks to
 * tv_okClick. unbind nulls both fields and removes the click listener, and it can run only once
 * because the cleared target makes a second call throw.
 */
package com.evrinix.ccser.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class LabelsActivity_ViewBinding implements Unbinder {
    private LabelsActivity target;

    private View tvOkView;

    @UiThread
    public LabelsActivity_ViewBinding(LabelsActivity target) {
        // With no root given, lookups start from the window's decor view, which is available once
        // the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabelsActivity_ViewBinding(final LabelsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if rv_recycler is missing from the layout or is not a RecyclerView.
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tv_okClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        // Kept so unbind can remove the listener from the exact view it was set on.
        tvOkView = view;
        // Debounced, so a quick double tap on OK calls tv_okClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_okClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of clearing the fields
        // twice.
        this.target = null;

        target.rv_recycler = null;
        target.tv_ok = null;

        // Removing the listener stops the view from holding a reference to the activity.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
