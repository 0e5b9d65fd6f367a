/*
 * Connects TouSuActivity's fields to views in its layout and routes seven clickable views to the
 * activity's click methods. The constructor finds each id under the source view and casts it to
 * the field's type. For clickable views it also keeps the view, so unbind can detach that listener
 * later. unbind clears every field and listener and can run only once.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class TouSuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private TouSuActivity target;

  /**
   * This and the fields below hold the clicked views, so unbind can remove the listeners set on
   * them.
   */
  private View ibBackView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tvSelectView;

  private View tvAddimgView;

  private View rtvCommitView;

  @UiThread
  public TouSuActivity_ViewBinding(TouSuActivity target) {
    // Binding against the decor view searches the whole window, and the first view found with each
    // id is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuActivity_ViewBinding(final TouSuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, then forwards the click to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'tv_1Click'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'tv_2Click'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'tv_3Click'");
    target.tv_3 = Utils.castView(view, R.id.tv_3, "field 'tv_3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_3Click(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no saved reference.
    target.rl_users = Utils.findRequiredViewAsType(source, R.id.rl_users, "field 'rl_users'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'tv_selectClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_selectClick(p0);
      }
    });
    // The user card, avatar, nickname and reason field are bound the same way, with no listener.
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nike = Utils.findRequiredViewAsType(source, R.id.tv_nike, "field 'tv_nike'", TextView.class);
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.rtv_commit, "field 'rtv_commit' and method 'rtv_commitClick'");
    target.rtv_commit = Utils.castView(view, R.id.rtv_commit, "field 'rtv_commit'", RoundTextView.class);
    rtvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_commitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds its views after unbinding.
    target.ib_back = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.rl_users = null;
    target.tv_select = null;
    target.rl_user = null;
    target.iv_head = null;
    target.tv_nike = null;
    target.et_reson = null;
    target.tv_addimg = null;
    target.rv_recycler = null;
    target.rtv_commit = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvAddimgView.setOnClickListener(null);
    tvAddimgView = null;
    rtvCommitView.setOnClickListener(null);
    rtvCommitView = null;
  }
}
