/*
 * Connects views found under a root view to the fields of a MediaZhuanActivity, and sends clicks
 * on six of those views to the activity's matching handler methods. The constructor does all
 * lookups, casts and listener wiring in one pass on the UI thread, and it keeps the clickable
 * views so their listeners can be removed later. unbind undoes the work once: it clears the
 * activity's fields and detaches the listeners, and a second call throws.
 */
package com.evrinix.ccser.view.media;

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

public class MediaZhuanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private MediaZhuanActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View tvCancelView;

  private View rtvSendView;

  private View etContentView;

  private View ibMenu1View;

  private View ibMenu2View;

  private View ibMenu3View;

  @UiThread
  public MediaZhuanActivity_ViewBinding(MediaZhuanActivity target) {
    // Uses the window's decor view as the root, so every required id must already be in the
    // activity's content, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaZhuanActivity_ViewBinding(final MediaZhuanActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread re-enables it,
    // so a fast double tap calls tv_cancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    rtvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference is kept
    // because there is no listener to remove.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_m_name = Utils.findRequiredViewAsType(source, R.id.tv_m_name, "field 'tv_m_name'", TextView.class);
    target.tv_m_content = Utils.findRequiredViewAsType(source, R.id.tv_m_content, "field 'tv_m_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'et_contentClick'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_contentClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_menu_1, "field 'ib_menu_1' and method 'ib_menu_1Click'");
    target.ib_menu_1 = Utils.castView(view, R.id.ib_menu_1, "field 'ib_menu_1'", ImageButton.class);
    ibMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_2, "field 'ib_menu_2' and method 'ib_menu_2Click'");
    target.ib_menu_2 = Utils.castView(view, R.id.ib_menu_2, "field 'ib_menu_2'", ImageButton.class);
    ibMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu_3, "field 'ib_menu_3' and method 'ib_menu_3Click'");
    target.ib_menu_3 = Utils.castView(view, R.id.ib_menu_3, "field 'ib_menu_3'", ImageButton.class);
    ibMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menu_3Click(p0);
      }
    });
    target.emojicons_layout = Utils.findRequiredViewAsType(source, R.id.emojicons_layout, "field 'emojicons_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaZhuanActivity target = this.target;
    // The target is read into a local variable and the field is nulled first, so any later unbind
    // call fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the view hierarchy after unbinding.
    target.tv_cancel = null;
    target.rtv_send = null;
    target.iv_pic = null;
    target.tv_m_name = null;
    target.tv_m_content = null;
    target.et_content = null;
    target.rv_recycler = null;
    target.ib_menu_1 = null;
    target.ib_menu_2 = null;
    target.ib_menu_3 = null;
    target.emojicons_layout = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from a
    // view that may outlive it.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rtvSendView.setOnClickListener(null);
    rtvSendView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ibMenu1View.setOnClickListener(null);
    ibMenu1View = null;
    ibMenu2View.setOnClickListener(null);
    ibMenu2View = null;
    ibMenu3View.setOnClickListener(null);
    ibMenu3View = null;
  }
}
