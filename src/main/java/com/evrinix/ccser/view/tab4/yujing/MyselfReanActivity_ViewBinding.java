/*
 * Connects MyselfReanActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, casts it and stores it in the activity. It keeps the
 * three clickable views so that unbind can remove their listeners. Each listener forwards to the
 * matching handler through a debouncing wrapper. unbind clears the activity's view fields and
 * listeners, and it may run only once.
 */
package com.evrinix.ccser.view.tab4.yujing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class MyselfReanActivity_ViewBinding implements Unbinder {
  private MyselfReanActivity target;

  private View ibBackView;

  private View rtvCommitView;

  private View tvAddimgView;

  @UiThread
  public MyselfReanActivity_ViewBinding(MyselfReanActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyselfReanActivity_ViewBinding(final MyselfReanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing wrapper drops rapid repeat clicks, on top of the isFastClick checks inside
    // the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_commit, "field 'rtv_commit' and method 'rtv_commitClick'");
    target.rtv_commit = Utils.castView(view, R.id.rtv_commit, "field 'rtv_commit'", RoundTextView.class);
    rtvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_commitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addimg, "field 'tv_addimg' and method 'tv_addimgClick'");
    target.tv_addimg = Utils.castView(view, R.id.tv_addimg, "field 'tv_addimg'", TextView.class);
    tvAddimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_addimgClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfReanActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.et_reson = null;
    target.rtv_commit = null;
    target.tv_addimg = null;
    target.rv_recycler = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvCommitView.setOnClickListener(null);
    rtvCommitView = null;
    tvAddimgView.setOnClickListener(null);
    tvAddimgView = null;
  }
}
