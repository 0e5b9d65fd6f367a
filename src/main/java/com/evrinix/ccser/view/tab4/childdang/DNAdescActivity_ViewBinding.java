/*
 * Binds the views of a DNAdescActivity from a root view. It looks up the required RoundTextView
 * and ImageButton by id and stores them in the activity's fields. It gives the button a debouncing
 * click listener that forwards to ib_nextClick. unbind undoes all of this, clearing the fields and
 * the listener, and can succeed only once per binding.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class DNAdescActivity_ViewBinding implements Unbinder {
  private DNAdescActivity target;

  /**
   * Keeps the clickable button so unbind can still remove its listener after the activity's
   * ib_next field has been cleared.
   */
  private View view2131689967;

  @UiThread
  public DNAdescActivity_ViewBinding(DNAdescActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DNAdescActivity_ViewBinding(final DNAdescActivity target, View source) {
    this.target = target;

    target.rtv_desc = Utils.findRequiredViewAsType(source, R.id.rtv_desc, "field 'rtv_desc'", RoundTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_next, "field 'ib_next' and method 'ib_nextClick'");
    target.ib_next = Utils.castView(view, R.id.ib_next, "field 'ib_next'", ImageButton.class);
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_nextClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DNAdescActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of dereferencing cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtv_desc = null;
    target.ib_next = null;

    // Removing the listener stops the button from calling back into an activity whose bindings are
    // gone.
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
  }
}
