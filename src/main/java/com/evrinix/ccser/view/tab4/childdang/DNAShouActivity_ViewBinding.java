/*
 * Finds the eight views of DNAShouActivity under a root view and assigns them to its fields. Only
 * ib_back gets a click handler, which forwards through DebouncingOnClickListener to ib_backClick.
 * The remaining seven views are bound for display only. unbind clears all eight fields and the
 * single listener, and it throws if the bindings were already cleared.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class DNAShouActivity_ViewBinding implements Unbinder {
  private DNAShouActivity target;

  /**
   * This is the only view whose listener unbind must remove, because it is the only one given a
   * click handler.
   */
  private View view2131689679;

  @UiThread
  public DNAShouActivity_ViewBinding(DNAShouActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DNAShouActivity_ViewBinding(final DNAShouActivity target, View source) {
    this.target = target;

    View view;
    // If ib_back is missing, findRequiredView throws with a message naming both the field and
    // ib_backClick.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // This reference is kept so unbind can detach the listener.
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_backClick(clickedView);
      }
    });
    // Each display view is looked up and cast in one step. Any missing id or wrong widget type
    // throws at bind time instead of later inside initDatas.
    target.tv_shu_ren = Utils.findRequiredViewAsType(source, R.id.tv_shu_ren, "field 'tv_shu_ren'", TextView.class);
    target.tv_shu_time = Utils.findRequiredViewAsType(source, R.id.tv_shu_time, "field 'tv_shu_time'", TextView.class);
    target.tv_dan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tv_dan'", TextView.class);
    target.tv_dan_time = Utils.findRequiredViewAsType(source, R.id.tv_dan_time, "field 'tv_dan_time'", TextView.class);
    target.tv_danwei_name = Utils.findRequiredViewAsType(source, R.id.tv_danwei_name, "field 'tv_danwei_name'", TextView.class);
    target.tv_danwei_idcard = Utils.findRequiredViewAsType(source, R.id.tv_danwei_idcard, "field 'tv_danwei_idcard'", TextView.class);
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DNAShouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a repeated unbind throws
    // IllegalStateException.
    this.target = null;

    target.ib_back = null;
    target.tv_shu_ren = null;
    target.tv_shu_time = null;
    target.tv_dan = null;
    target.tv_dan_time = null;
    target.tv_danwei_name = null;
    target.tv_danwei_idcard = null;
    target.iv_qian = null;

    // The listener is removed so the view no longer calls into the activity after unbinding.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
