/*
 * Binds CityActivity's annotated view fields to views found by id in a source view. It also
 * attaches click listeners that forward to v_topClick, v_bottomClick and ll_addressClick. The
 * three clickable views are kept here so that unbind can remove their listeners. Unbind also nulls
 * every bound field and the target, and a second call throws.
 */
package com.evrinix.ccser.view.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View vTopView;
  private View vBottomView;
  private View llAddressView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Without an explicit source view, the lookup runs in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw if the id is absent from the layout; the description string
    // names the field or method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    View view;
    view = Utils.findRequiredView(source, R.id.v_top, "field 'v_top' and method 'v_topClick'");
    target.v_top = view;
    vTopView = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick and suppresses rapid repeat
    // clicks across bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom' and method 'v_bottomClick'");
    target.v_bottom = view;
    vBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_bottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'll_addressClick'");
    // The view is first fetched untyped so it can host the listener, and is then cast to
    // LinearLayout for the field.
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_addressClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind fail with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_line1 = null;
    target.v_top = null;
    target.v_bottom = null;
    target.ll_address = null;
    target.tv_address = null;
    target.rv_recycler = null;

    // Removing the anonymous listeners drops their captured reference to the activity from the
    // views.
    vTopView.setOnClickListener(null);
    vTopView = null;
    vBottomView.setOnClickListener(null);
    vBottomView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
