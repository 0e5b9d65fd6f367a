/*
 * Connects a LossActivity to its views: the constructor looks up each required view under a source
 * view, stores it in the activity's fields, and gives five of them a click listener that calls the
 * matching method on the activity. Those five views are also held in this object's own fields, so
 * unbind can detach their listeners after the activity's fields are cleared. unbind works once per
 * binding; a second call throws. Both the constructor and unbind are marked for the UI thread.
 */
package com.evrinix.ccser.view.tab2.loss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class LossActivity_ViewBinding implements Unbinder {
    private LossActivity target;

    /**
     * Each field holds one clickable view so unbind can reach it even after the activity's
     * matching field has been set to null.
     */
    private View view2131689679;
    private View view2131689790;
    private View view2131689791;
    private View view2131689792;
    private View view2131689793;

    @UiThread
    public LossActivity_ViewBinding(LossActivity target) {
        // Searches from the window's decor view, so any view in the whole activity window can be
        // found; the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LossActivity_ViewBinding(final LossActivity target, View source) {
        this.target = target;

        View view;
        // If the id is not found, the Butter Knife lookup throws, and this description names the
        // field and method involved.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        view2131689679 = view;
        // The debouncing listener ignores a tap that arrives before the previous tap has been
        // handled, so rapid taps do not run the method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ib_backClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_byaddress, "field 'tv_byaddress' and method 'tv_byaddressClick'");
        target.tv_byaddress = Utils.castView(view, R.id.tv_byaddress, "field 'tv_byaddress'", TextView.class);
        view2131689790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_byaddressClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bytime, "field 'tv_bytime' and method 'tv_bytimeClick'");
        target.tv_bytime = Utils.castView(view, R.id.tv_bytime, "field 'tv_bytime'", TextView.class);
        view2131689791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_bytimeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bydistance, "field 'tv_bydistance' and method 'tv_bydistanceClick'");
        target.tv_bydistance = Utils.castView(view, R.id.tv_bydistance, "field 'tv_bydistance'", TextView.class);
        view2131689792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_bydistanceClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'tv_moreClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        view2131689793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_moreClick(p0);
            }
        });
        // These two views get no click listener, so they are only looked up and cast, and this
        // object keeps no reference to them.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LossActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ib_back = null;
        target.tv_byaddress = null;
        target.tv_bytime = null;
        target.tv_bydistance = null;
        target.tv_more = null;
        target.swipeLayout = null;
        target.rv_recycler = null;

        // Each anonymous listener holds the activity, so removing the listeners lets these views
        // stop referencing it.
        view2131689679.setOnClickListener(null);
        view2131689679 = null;
        view2131689790.setOnClickListener(null);
        view2131689790 = null;
        view2131689791.setOnClickListener(null);
        view2131689791 = null;
        view2131689792.setOnClickListener(null);
        view2131689792 = null;
        view2131689793.setOnClickListener(null);
        view2131689793 = null;
    }
}
