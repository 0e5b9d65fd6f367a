/*
 * Connects MediaPhotoActivity's fields to views from its layout and routes back-button clicks to
 * ib_backClick, and unbind reverses this. The binding keeps the target and the back button so
 * unbind can clear the fields and remove the listener. It can be unbound only once.
 */
package com.evrinix.ccser.view.tab4;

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

public class MediaPhotoActivity_ViewBinding implements Unbinder {
  private MediaPhotoActivity target;

  private View view2131689679;

  @UiThread
  public MediaPhotoActivity_ViewBinding(MediaPhotoActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPhotoActivity_ViewBinding(final MediaPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // The debouncing listener forwards to ib_backClick and ignores rapid repeat clicks.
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
    MediaPhotoActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removing the listener drops the button's reference back to the activity.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
