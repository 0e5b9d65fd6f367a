/*
 * Finds the back button, save button and recycler in SelectDangActivity's layout, stores them in
 * its fields, and routes clicks on the two buttons to ib_backClick and rtv_saveClick. Both
 * clickable views are kept in their own fields so unbind can detach their listeners after clearing
 * the activity's fields. Unbind works once per binding.
 */
package com.evrinix.ccser.view.tab4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class SelectDangActivity_ViewBinding implements Unbinder {
  private SelectDangActivity target;

  private View view2131689679;

  private View view2131689826;

  @UiThread
  public SelectDangActivity_ViewBinding(SelectDangActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDangActivity_ViewBinding(final SelectDangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // The local view variable is reused; the back button was already saved to its field before
    // this reassignment.
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtv_save' and method 'rtv_saveClick'");
    target.rtv_save = Utils.castView(view, R.id.rtv_save, "field 'rtv_save'", RoundTextView.class);
    view2131689826 = view;
    // Clicks pass through the debouncing listener, so rapid repeats are dropped before
    // rtv_saveClick runs its own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_saveClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDangActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rtv_save = null;
    target.rv_recycler = null;

    // Clearing both listeners stops either button from keeping the activity reachable.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689826.setOnClickListener(null);
    view2131689826 = null;
  }
}
