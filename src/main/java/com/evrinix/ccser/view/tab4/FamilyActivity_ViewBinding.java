/*
 * Connects FamilyActivity's annotated view fields and click handlers to the inflated layout, and
 * undoes that in unbind. The constructor looks up each view and stores it in the activity field.
 * For the three clickable views it also keeps its own reference, so unbind can remove the listener
 * it set.
 */
package com.evrinix.ccser.view.tab4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  private View viewIbBack;

  private View viewTvDel;

  private View viewRtvOk;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every bound id must exist there.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    viewIbBack = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then forwards to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'tv_delClick'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_delClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtv_ok' and method 'rtv_okClick'");
    target.rtv_ok = Utils.castView(view, R.id.rtv_ok, "field 'rtv_ok'", RoundTextView.class);
    viewRtvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_okClick(p0);
      }
    });
    // The RecyclerView has no click handler, so only its field is set.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_del = null;
    target.rtv_ok = null;
    target.rv_recycler = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewRtvOk.setOnClickListener(null);
    viewRtvOk = null;
  }
}
