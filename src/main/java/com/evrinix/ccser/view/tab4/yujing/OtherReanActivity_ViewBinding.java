/*
 * Connects `OtherReanActivity`'s `@BindView` fields and `@OnClick` methods to the views in its
 * layout. The constructor looks up every id in the given root, casts it to the field's type and
 * stores it on the activity. It also installs click listeners that forward to `ib_backClick`,
 * `rtv_commitClick` and `tv_addimgClick`. `unbind` reverses all of this and may be called only
 * once.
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

public class OtherReanActivity_ViewBinding implements Unbinder {
  private OtherReanActivity target;

  /**
   * These references are kept only so `unbind` can remove the listeners it installed.
   */
  private View ibBackView;

  private View rtvCommitView;

  private View tvAddimgView;

  @UiThread
  public OtherReanActivity_ViewBinding(OtherReanActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherReanActivity_ViewBinding(final OtherReanActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent from the layout. The description string names
    // the field and method, so the error identifies what is missing.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks. This comes on top of the
    // activity's own `ClickUtils.isFastClick` check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // These two views have no click handler, so they are looked up and cast in one step and no
    // reference is kept.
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
    OtherReanActivity target = this.target;
    // A second call throws, because `target` is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the activity and its views in both
    // directions.
    target.ib_back = null;
    target.et_reson = null;
    target.rtv_commit = null;
    target.tv_addimg = null;
    target.rv_recycler = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvCommitView.setOnClickListener(null);
    rtvCommitView = null;
    tvAddimgView.setOnClickListener(null);
    tvAddimgView = null;
  }
}
