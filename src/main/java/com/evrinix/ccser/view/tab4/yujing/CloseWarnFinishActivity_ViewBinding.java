/*
 * Finds the back button, the content text view and the commit button in the activity's view tree
 * and stores them in CloseWarnFinishActivity's fields. Back clicks go to ib_backClick and commit
 * clicks go to rtv_commitClick, each through its own debouncing listener. The two clickable views
 * are kept so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.evrinix.ccser.view.tab4.yujing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class CloseWarnFinishActivity_ViewBinding implements Unbinder {
    private CloseWarnFinishActivity target;

    private View ib_backView;
    private View rtv_commitView;

    @UiThread
    public CloseWarnFinishActivity_ViewBinding(CloseWarnFinishActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloseWarnFinishActivity_ViewBinding(final CloseWarnFinishActivity target, View source) {
        this.target = target;

        View view;
        // The same local view is reused for both clickable widgets; each one is saved to its own
        // field before being overwritten.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        ib_backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ib_backClick(p0);
            }
        });
        // tv_content gets no listener, so it needs no saved view for unbind.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_commit, "field 'rtv_commit' and method 'rtv_commitClick'");
        target.rtv_commit = Utils.castView(view, R.id.rtv_commit, "field 'rtv_commit'", RoundTextView.class);
        rtv_commitView = view;
        // Debouncing keeps a rapid double tap from running rtv_commitClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rtv_commitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseWarnFinishActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.tv_content = null;
        target.rtv_commit = null;

        // Both listeners are detached, so neither button keeps calling into the finished activity.
        ib_backView.setOnClickListener(null);
        ib_backView = null;
        rtv_commitView.setOnClickListener(null);
        rtv_commitView = null;
    }
}
