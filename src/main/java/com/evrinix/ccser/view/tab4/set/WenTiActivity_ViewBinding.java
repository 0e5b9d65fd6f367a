/*
 * Finds the back button, refresh layout and RecyclerView in the activity's view tree and stores
 * them in WenTiActivity's fields. It routes back-button clicks to ib_backClick through a
 * debouncing listener. unbind undoes this exactly once, using target as the flag that the bindings
 * are still live.
 */
package com.evrinix.ccser.view.tab4.set;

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

public class WenTiActivity_ViewBinding implements Unbinder {
    private WenTiActivity target;

    private View ib_backView;

    @UiThread
    public WenTiActivity_ViewBinding(WenTiActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WenTiActivity_ViewBinding(final WenTiActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent; the description names both the field and the click method
        // that need it.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        ib_backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ib_backClick(p0);
            }
        });
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WenTiActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.swipeLayout = null;
        target.rv_recycler = null;

        // Clearing the listener drops the button's reference to the anonymous listener that calls
        // back into the activity.
        ib_backView.setOnClickListener(null);
        ib_backView = null;
    }
}
