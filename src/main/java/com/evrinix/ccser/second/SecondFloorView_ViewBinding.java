/*
 * Connects a SecondFloorView to the views of its inflated layout. The constructor looks up each
 * required id, casts it to the field's type and assigns it to the target. Three clickable views
 * also get a debounced listener that forwards to target.onViewClicked. Those three views are kept
 * in fields so unbind can detach their listeners and drop every reference.
 */
package com.evrinix.ccser.second;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class SecondFloorView_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; null means the bindings were already cleared.
     */
    private SecondFloorView target;

    /**
     * The three clicked views are held here only so unbind can reach them.
     */
    private View view2131298025;

    private View view2131297049;

    private View view2131297034;

    public SecondFloorView_ViewBinding(final SecondFloorView target, View source) {
        this.target = target;

        target.mSecondScroll = Utils.findRequiredViewAsType(source, R.id.second_scroll, "field 'mSecondScroll'", ScrollView.class);
        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'mWebLayout'", RelativeLayout.class);
        // A required lookup throws when the id is absent from source, with the quoted description
        // naming the field and method.
        view2131298025 = Utils.findRequiredView(source, R.id.tv_go_use, "field 'mTvGoUse' and method 'onViewClicked'");
        target.mTvGoUse = Utils.castView(view2131298025, R.id.tv_go_use, "field 'mTvGoUse'", TextView.class);
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled.
        view2131298025.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLatelyUseRecycler = Utils.findRequiredViewAsType(source, R.id.lately_use_recycler, "field 'mLatelyUseRecycler'", RecyclerView.class);
        target.mWarningRecycler = Utils.findRequiredViewAsType(source, R.id.warning_recycler, "field 'mWarningRecycler'", RecyclerView.class);
        target.mKnowRecycler = Utils.findRequiredViewAsType(source, R.id.know_recycler, "field 'mKnowRecycler'", RecyclerView.class);
        target.mWantSeeRecycler = Utils.findRequiredViewAsType(source, R.id.want_see_recycler, "field 'mWantSeeRecycler'", RecyclerView.class);
        view2131297049 = Utils.findRequiredView(source, R.id.item_warn, "field 'mItemWarn' and method 'onViewClicked'");
        target.mItemWarn = Utils.castView(view2131297049, R.id.item_warn, "field 'mItemWarn'", CommonListItemView.class);
        view2131297049.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297034 = Utils.findRequiredView(source, R.id.item_know, "field 'mItemKnow' and method 'onViewClicked'");
        target.mItemKnow = Utils.castView(view2131297034, R.id.item_know, "field 'mItemKnow'", CommonListItemView.class);
        view2131297034.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call hits the null check and throws
        // IllegalStateException.
        SecondFloorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSecondScroll = null;
        target.mWebLayout = null;
        target.mTvGoUse = null;
        target.mLatelyUseRecycler = null;
        target.mWarningRecycler = null;
        target.mKnowRecycler = null;
        target.mWantSeeRecycler = null;
        target.mItemWarn = null;
        target.mItemKnow = null;

        // Removing the listeners stops the views from keeping the SecondFloorView reachable
        // through the forwarding closures.
        view2131298025.setOnClickListener(null);
        view2131298025 = null;
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
        view2131297034.setOnClickListener(null);
        view2131297034 = null;
    }
}
