/*
 * Looks up the add-screen's views under a root view, stores them in DangAddActivity's fields, and
 * wires eight of them to the activity's click handlers. The constructor must run on the UI thread
 * after the layout is set, because each lookup throws when a view is absent or has another type.
 * Each clickable view is also kept in a private field. That lets unbind, called once when the
 * screen goes away, remove its listener and drop the references to the activity.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class DangAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private DangAddActivity target;

  /**
   * Holds the back button only so unbind can clear its click listener. The other View fields below
   * do the same for the remaining seven clickable views.
   */
  private View view7f080269;

  private View view7f0802b0;

  private View view7f080299;

  private View view7f0802c3;

  private View view7f0802bf;

  private View view7f0802c1;

  private View view7f080264;

  private View view7f0802ca;

  @UiThread
  public DangAddActivity_ViewBinding(DangAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangAddActivity_ViewBinding(final DangAddActivity target, View source) {
    // The anonymous listeners below capture the final parameter, not this field. Nulling the field
    // alone would not release the activity, so unbind also removes each listener.
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, and castView throws
    // when the view is not an ImageButton. A layout mismatch therefore fails here rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view7f080269 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another one.
    // It then passes the clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views without a handler are found and cast in one call and are not kept in a private field,
    // since unbind has no listener to clear on them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baozhang, "field 'tv_baozhang' and method 'tv_baozhangClick'");
    target.tv_baozhang = Utils.castView(view, R.id.tv_baozhang, "field 'tv_baozhang'", TextView.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_baozhangClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jiguan, "field 'tv_jiguan' and method 'tv_jiguanClick'");
    target.tv_jiguan = Utils.castView(view, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    view7f080299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_jiguanClick(p0);
      }
    });
    target.et_tezheng = Utils.findRequiredViewAsType(source, R.id.et_tezheng, "field 'et_tezheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_age_date, "field 'tv_age_date' and method 'tv_age_dateClick'");
    target.tv_age_date = Utils.castView(view, R.id.tv_age_date, "field 'tv_age_date'", TextView.class);
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_age_dateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nan, "field 'tv_nan' and method 'tv_nanClick'");
    target.tv_nan = Utils.castView(view, R.id.tv_nan, "field 'tv_nan'", TextView.class);
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_nanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tv_nv' and method 'tv_nvClick'");
    target.tv_nv = Utils.castView(view, R.id.tv_nv, "field 'tv_nv'", TextView.class);
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_nvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom, "field 'iv_bottom' and method 'iv_bottomClick'");
    target.iv_bottom = Utils.castView(view, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_bottomClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtv_save' and method 'rtv_saveClick'");
    target.rtv_save = Utils.castView(view, R.id.rtv_save, "field 'rtv_save'", RoundTextView.class);
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_saveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DangAddActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds these views after unbind.
    target.ib_back = null;
    target.tv_title = null;
    target.tv_baozhang = null;
    target.rv_recycler = null;
    target.et_name = null;
    target.tv_jiguan = null;
    target.et_tezheng = null;
    target.tv_age_date = null;
    target.tv_nan = null;
    target.tv_nv = null;
    target.iv_bottom = null;
    target.banner = null;
    target.rtv_save = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // the activity.
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
  }
}
