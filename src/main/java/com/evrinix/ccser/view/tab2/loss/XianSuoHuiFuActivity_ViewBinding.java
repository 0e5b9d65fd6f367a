/*
 * Binds the views of the XianSuoHuiFuActivity layout to that activity's fields, wires eight of
 * them to its click methods, and undoes all of it in unbind. The constructor looks up each id
 * under a root view and casts it to the field's type. It also keeps each clickable view in a field
 * of its own, so that unbind can later detach that view's listener. The binding must be created on
 * the UI thread after the layout exists, and unbind may run only once; afterwards every bound
 * field of the activity is null.
 */
package com.evrinix.ccser.view.tab2.loss;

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

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class XianSuoHuiFuActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null and uses that null to reject a second call.
   */
  private XianSuoHuiFuActivity target;

  /**
   * Each of these eight View fields keeps a clickable view, so unbind can remove its listener
   * after the target's matching field has already been cleared.
   */
  private View ib_backView;

  private View iv_headView;

  private View ib_phoneView;

  private View ib_imgsView;

  private View tv_yesView;

  private View tv_noView;

  private View rtv_sendView;

  private View tv_addimgView;

  /**
   * Uses the activity's decor view as the root, so the whole window is searched. The content view
   * must already be set, or the required lookups throw.
   */
  @UiThread
  public XianSuoHuiFuActivity_ViewBinding(XianSuoHuiFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianSuoHuiFuActivity_ViewBinding(final XianSuoHuiFuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the id
    // is missing from the source tree. castView then throws if the view found is not an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ib_backView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap calls ib_backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'iv_headClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    iv_headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_headClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no copy of them is kept.
    target.tv_nike = Utils.findRequiredViewAsType(source, R.id.tv_nike, "field 'tv_nike'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_phone, "field 'ib_phone' and method 'ib_phoneClick'");
    target.ib_phone = Utils.castView(view, R.id.ib_phone, "field 'ib_phone'", ImageButton.class);
    ib_phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_phoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_imgs, "field 'ib_imgs' and method 'ib_imgsClick'");
    target.ib_imgs = Utils.castView(view, R.id.ib_imgs, "field 'ib_imgs'", ImageButton.class);
    ib_imgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_imgsClick(p0);
      }
    });
    target.et_lossmsg = Utils.findRequiredViewAsType(source, R.id.et_lossmsg, "field 'et_lossmsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'tv_yesClick'");
    target.tv_yes = Utils.castView(view, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    tv_yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    tv_noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    rtv_sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addimg, "field 'tv_addimg' and method 'tv_addimgClick'");
    target.tv_addimg = Utils.castView(view, R.id.tv_addimg, "field 'tv_addimg'", TextView.class);
    tv_addimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_addimgClick(p0);
      }
    });
    // The RecyclerView is looked up last. Like every other lookup, it aborts the whole binding if
    // the id is absent, leaving the fields assigned before it set.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianSuoHuiFuActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.iv_head = null;
    target.tv_nike = null;
    target.tv_time = null;
    target.tv_huifu = null;
    target.tv_content = null;
    target.ib_phone = null;
    target.ib_imgs = null;
    target.et_lossmsg = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.rtv_send = null;
    target.tv_addimg = null;
    target.rv_recycler = null;

    // Each anonymous listener captures the activity, so removing them stops a view that is still
    // referenced elsewhere from keeping the activity reachable.
    ib_backView.setOnClickListener(null);
    ib_backView = null;
    iv_headView.setOnClickListener(null);
    iv_headView = null;
    ib_phoneView.setOnClickListener(null);
    ib_phoneView = null;
    ib_imgsView.setOnClickListener(null);
    ib_imgsView = null;
    tv_yesView.setOnClickListener(null);
    tv_yesView = null;
    tv_noView.setOnClickListener(null);
    tv_noView = null;
    rtv_sendView.setOnClickListener(null);
    rtv_sendView = null;
    tv_addimgView.setOnClickListener(null);
    tv_addimgView = null;
  }
}
