/*
 * Binds the activity's views from a root view. Each bound field is looked up by id and cast to its
 * declared type, and the five clickable views get listeners that forward clicks to the matching
 * annotated handler. The one-argument constructor uses the window's decor view as the root. unbind
 * reverses all of this, clearing the fields and listeners, and can run only once.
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

public class ThemReasonActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear; it is set to null to mark the bindings as
   * cleared.
   */
  private ThemReasonActivity target;

  /**
   * The clickable views are also held here so their listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View ibBackView;

  private View rtvCommitView;

  private View tvTongyiView;

  private View tvXieyiView;

  private View tvAddimgView;

  @UiThread
  public ThemReasonActivity_ViewBinding(ThemReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemReasonActivity_ViewBinding(final ThemReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, which passes
    // the clicked view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.tv_shang = Utils.findRequiredViewAsType(source, R.id.tv_shang, "field 'tv_shang'", TextView.class);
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
    target.rv_xian = Utils.findRequiredViewAsType(source, R.id.rv_xian, "field 'rv_xian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'tv_tongyiClick'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tongyiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'tv_xieyiClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_xieyiClick(p0);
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
    ThemReasonActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_shang = null;
    target.et_reson = null;
    target.rtv_commit = null;
    target.rv_xian = null;
    target.tv_tongyi = null;
    target.tv_xieyi = null;
    target.tv_addimg = null;
    target.rv_recycler = null;

    // Listeners are cleared because each anonymous listener holds the activity, and leaving them
    // on the views would keep it reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvCommitView.setOnClickListener(null);
    rtvCommitView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvAddimgView.setOnClickListener(null);
    tvAddimgView = null;
  }
}
