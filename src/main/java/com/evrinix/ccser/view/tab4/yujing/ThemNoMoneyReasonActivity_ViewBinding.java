/*
 * Butter Knife binding that finds the five annotated views of ThemNoMoneyReasonActivity in a
 * source view and wires three of them to the activity's click methods. The constructor assigns the
 * fields and listeners. unbind clears them, so the activity no longer holds view references, and
 * it may run only once.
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

public class ThemNoMoneyReasonActivity_ViewBinding implements Unbinder {
  private ThemNoMoneyReasonActivity target;

  private View ibBackView;

  private View rtvCommitView;

  private View tvAddimgView;

  @UiThread
  public ThemNoMoneyReasonActivity_ViewBinding(ThemNoMoneyReasonActivity target) {
    // The activity form binds against the window's decor view, so lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemNoMoneyReasonActivity_ViewBinding(final ThemNoMoneyReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, on top of the
    // activity's own ClickUtils checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // et_reson and rv_recycler are bound without listeners, so no view reference is kept for them
    // here.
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
    ThemNoMoneyReasonActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.et_reson = null;
    target.rtv_commit = null;
    target.tv_addimg = null;
    target.rv_recycler = null;

    // Listeners are cleared through the stored views, which are still held after the target's
    // fields were nulled.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvCommitView.setOnClickListener(null);
    rtvCommitView = null;
    tvAddimgView.setOnClickListener(null);
    tvAddimgView = null;
  }
}
