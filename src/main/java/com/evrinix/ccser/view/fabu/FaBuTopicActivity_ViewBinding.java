/*
 * Connects the publish-topic activity to its layout: the constructor looks up each required view
 * by id in the source tree, stores it in the matching field of the activity, and gives seven of
 * them click listeners that call the activity's handler methods. The clickable views are also kept
 * here so that unbind can later remove their listeners. Calls are expected in order: construct
 * once after the layout exists, then unbind exactly once, since a second unbind throws.
 */
package com.evrinix.ccser.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class FaBuTopicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private FaBuTopicActivity target;

  /**
   * This and the other six View fields keep each clickable view so unbind can detach its listener
   * after the activity's own fields have already been cleared.
   */
  private View tvCancelView;

  private View rtvSendView;

  private View etContentView;

  private View rtvAddressView;

  private View ibMenu1View;

  private View ibMenu2View;

  private View ibMenu3View;

  @UiThread
  public FaBuTopicActivity_ViewBinding(FaBuTopicActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required-view lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuTopicActivity_ViewBinding(final FaBuTopicActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when R.id.tv_cancel is absent,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives while an earlier one
    // is still being dispatched, so each handler runs at most once per burst of rapid taps.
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
    // No click handler is attached to et_topic, so the lookup and cast are done in one step and no
    // view reference is kept for unbind.
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'et_contentClick'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_contentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_address, "field 'rtv_address' and method 'rtv_addressClick'");
    target.rtv_address = Utils.castView(view, R.id.rtv_address, "field 'rtv_address'", RoundTextView.class);
    rtvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_addressClick(p0);
      }
    });
    // These three containers are bound for use in the activity only; without listeners, they need
    // no entries in the fields that unbind walks.
    target.rl_biaoqian = Utils.findRequiredViewAsType(source, R.id.rl_biaoqian, "field 'rl_biaoqian'", RelativeLayout.class);
    target.rv_biaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rv_biaoqian'", RecyclerView.class);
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
    // The last binding has no handler either, so construction ends with seven listeners installed
    // and twelve activity fields set.
    target.emojicons_layout = Utils.findRequiredViewAsType(source, R.id.emojicons_layout, "field 'emojicons_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and clears the field before any other work, so even if a later step
    // throws, a retry still reports that bindings were already cleared.
    FaBuTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views once unbound.
    target.tv_cancel = null;
    target.rtv_send = null;
    target.et_topic = null;
    target.et_content = null;
    target.rtv_address = null;
    target.rl_biaoqian = null;
    target.rv_biaoqian = null;
    target.rv_recycler = null;
    target.ib_menu_1 = null;
    target.ib_menu_2 = null;
    target.ib_menu_3 = null;
    target.emojicons_layout = null;

    // Listeners are removed through the stored views, because the activity fields were set to null
    // just above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rtvSendView.setOnClickListener(null);
    rtvSendView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    rtvAddressView.setOnClickListener(null);
    rtvAddressView = null;
    ibMenu1View.setOnClickListener(null);
    ibMenu1View = null;
    ibMenu2View.setOnClickListener(null);
    ibMenu2View = null;
    ibMenu3View.setOnClickListener(null);
    ibMenu3View = null;
  }
}
