/*
 * Binds Tab4Fragment's rv_recycler from a source view, failing if that view is missing or is not a
 * RecyclerView. unbind clears the field and this binding's reference to the fragment, and a second
 * call throws IllegalStateException because the target is already null.
 */
package com.evrinix.ccser.view.tab4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  private Tab4Fragment target;

  @UiThread
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    this.target = target;

    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
  }
}
