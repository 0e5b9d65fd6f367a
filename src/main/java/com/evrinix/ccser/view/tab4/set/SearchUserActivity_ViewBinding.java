/*
 * Connects SearchUserActivity's fields and click handlers to the views of a layout. The
 * constructor looks up each required view by id, casts it and stores it on the activity. It also
 * wires ib_back and rtv_send to ib_backClick and rtv_sendClick through debouncing listeners.
 * unbind reverses all of this and may run only once.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  /**
   * This keeps the back button so its listener can be removed in unbind; the next field does the
   * same for the confirm button.
   */
  private View view2131689679;

  private View view2131689657;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // The window's decor view is used as the search root, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rtv_send = null;
    target.et_search = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
  }
}
