/*
 * Connects WanShanActivity's card and tv_check fields to the layout and routes their clicks to
 * cardClick and tv_checkClick through DebouncingOnClickListener. The views are kept so that unbind
 * can detach the listeners and clear the fields.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class WanShanActivity_ViewBinding implements Unbinder {
  private WanShanActivity target;

  private View cardView;

  private View tvCheckView;

  @UiThread
  public WanShanActivity_ViewBinding(WanShanActivity target) {
    // The decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WanShanActivity_ViewBinding(final WanShanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this text if the id is absent; the same view object is used for
    // both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'tv_checkClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_checkClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WanShanActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.tv_check = null;

    // The listeners are removed so the views no longer reference the activity once bindings are
    // cleared.
    cardView.setOnClickListener(null);
    cardView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
