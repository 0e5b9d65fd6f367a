/*
 * Connects WebsiteLoginFragment's two authorization buttons to ButterKnife click listeners. Both
 * listeners forward to the same onViewClicked with the clicked view, so the fragment tells the
 * buttons apart by view id. Binding happens in the constructor, and unbind releases both listeners
 * and may be called only once.
 */
package com.evrinix.ccser.login.platform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public final class WebsiteLoginFragment_ViewBinding implements Unbinder {
    private WebsiteLoginFragment target;

    private View btnAuthorizationView;

    private View btnNotAuthorizationView;

    public WebsiteLoginFragment_ViewBinding(final WebsiteLoginFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, so a layout without either
        // button fails at bind time rather than on the first click.
        View btnAuthorizationView = Utils.findRequiredView(source, R.id.btn_authorization, "method 'onViewClicked'");
        this.btnAuthorizationView = btnAuthorizationView;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onViewClicked once.
        btnAuthorizationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnNotAuthorizationView = Utils.findRequiredView(source, R.id.btn_not_authorization, "method 'onViewClicked'");
        this.btnNotAuthorizationView = btnNotAuthorizationView;
        btnNotAuthorizationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebsiteLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // buttons no longer keep it reachable.
        btnAuthorizationView.setOnClickListener(null);
        btnAuthorizationView = null;
        btnNotAuthorizationView.setOnClickListener(null);
        btnNotAuthorizationView = null;
    }
}
