/*
 * Connects the followed-members activity to its layout: it looks up the back button, the list and
 * the side bar by id under the source view and stores them in the activity. Only the back button
 * gets a click listener, and it calls ib_backClick. unbind clears those fields and the listener,
 * and it must be called at most once.
 */
package com.evrinix.ccser.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.evrinix.ccser.R;

public class GuanZhuListActivity_ViewBinding implements Unbinder {
  private GuanZhuListActivity target;

  /**
   * Kept so unbind can remove the back button's listener after the activity's ib_back field has
   * been cleared.
   */
  private View ibBackView;

  @UiThread
  public GuanZhuListActivity_ViewBinding(GuanZhuListActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanZhuListActivity_ViewBinding(final GuanZhuListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // Rapid repeat taps are debounced, which keeps ib_backClick from calling finish several times
    // in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.side_bar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'side_bar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuListActivity target = this.target;
    // The target is cleared before anything else, so a second call always fails with this
    // exception and does not repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rv_recycler = null;
    target.side_bar = null;

    // The listener is removed through the saved reference because target.ib_back is already null
    // at this point.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
