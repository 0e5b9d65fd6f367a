package com.evrinix.ccser.view.tab4.fensi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

/**
 * Binds the back button, swipe layout and recycler found under a root view to the activity's
 * fields. The one-argument constructor uses the window's decor view as that root. A back-button
 * click reaches ib_backClick through a debouncing listener. unbind clears the fields and the
 * listener, and works only once: a second call throws IllegalStateException.
 */
public class Tab4FaBuActivity_ViewBinding implements Unbinder {
    private Tab4FaBuActivity target;
    /**
     * Keeps the back button view so unbind can remove its click listener.
     */
    private View view2131689679;

    @UiThread
    public Tab4FaBuActivity_ViewBinding(Tab4FaBuActivity tab4FaBuActivity) {
        this(tab4FaBuActivity, tab4FaBuActivity.getWindow().getDecorView());
    }

    @UiThread
    public Tab4FaBuActivity_ViewBinding(final Tab4FaBuActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description if the layout lacks
        // ib_back.
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        this.view2131689679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p2) {
                target.ib_backClick(p2);
            }
        });
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab4FaBuActivity tab4FaBuActivity = this.target;
        if (tab4FaBuActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, which is what makes a repeated unbind throw.
            this.target = null;
            tab4FaBuActivity.ib_back = null;
            tab4FaBuActivity.swipeLayout = null;
            tab4FaBuActivity.rv_recycler = null;
            this.view2131689679.setOnClickListener(null);
            this.view2131689679 = null;
        }
    }
}
