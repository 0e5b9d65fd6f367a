/*
 * Binds GroupActivity's back button and recycler view by id and routes back-button taps to
 * ib_backClick. Only the back button gets a listener, so it is the only view kept for unbind.
 * unbind clears both fields and that listener, and throws if it is called a second time.
 */
package com.evrinix.ccser.view.tab1.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  private View view2131689679;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // The decor view is used as the search root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // The back button is kept so unbind can remove its listener.
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // The recycler view gets no click listener, so only the field is set.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // Nulling target below makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rv_recycler = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
