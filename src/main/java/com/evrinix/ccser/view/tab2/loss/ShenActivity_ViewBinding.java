/*
 * Binds ShenActivity's six view fields to the views with the same ids. It also sends clicks on the
 * back button, the add-image text and the ok button to the activity's handlers. Every lookup is
 * required, so binding must happen after the content view is set, and it throws on a missing id or
 * a wrong view type. unbind nulls the fields, removes the three listeners and may run only once.
 */
package com.evrinix.ccser.view.tab2.loss;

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

public class ShenActivity_ViewBinding implements Unbinder {
  private ShenActivity target;

  private View ib_backView;

  /**
   * Clickable views are kept in their own fields so that unbind can detach their listeners after
   * the activity's fields have been cleared.
   */
  private View tv_addimgView;

  private View rtv_okView;

  @UiThread
  public ShenActivity_ViewBinding(ShenActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenActivity_ViewBinding(final ShenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ib_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_zheng = Utils.findRequiredViewAsType(source, R.id.et_zheng, "field 'et_zheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addimg, "field 'tv_addimg' and method 'tv_addimgClick'");
    target.tv_addimg = Utils.castView(view, R.id.tv_addimg, "field 'tv_addimg'", TextView.class);
    tv_addimgView = view;
    // A rapid repeat click is dropped by DebouncingOnClickListener before it reaches
    // tv_addimgClick, and the activity adds its own ClickUtils check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_addimgClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtv_ok' and method 'rtv_okClick'");
    target.rtv_ok = Utils.castView(view, R.id.rtv_ok, "field 'rtv_ok'", RoundTextView.class);
    rtv_okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_okClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.et_content = null;
    target.et_zheng = null;
    target.tv_addimg = null;
    target.rv_recycler = null;
    target.rtv_ok = null;

    // Each listener captures target, so clearing the listeners stops the views from keeping the
    // activity reachable.
    ib_backView.setOnClickListener(null);
    ib_backView = null;
    tv_addimgView.setOnClickListener(null);
    tv_addimgView = null;
    rtv_okView.setOnClickListener(null);
    rtv_okView = null;
  }
}
