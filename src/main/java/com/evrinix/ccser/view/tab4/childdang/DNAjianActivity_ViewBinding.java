/*
 * Binds nine views of a DNAjianActivity from a root view and wires three of them as clickable. For
 * ib_back, iv_qian and rtv_ok, each click goes through a debouncing listener to the matching
 * handler on the activity. The six TextViews are only looked up and cast. unbind clears all nine
 * fields and the three listeners, and the target can be unbound only once.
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
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class DNAjianActivity_ViewBinding implements Unbinder {
  private DNAjianActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131689679;

  private View view2131689948;

  private View view2131689723;

  @UiThread
  public DNAjianActivity_ViewBinding(DNAjianActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DNAjianActivity_ViewBinding(final DNAjianActivity target, View source) {
    this.target = target;

    // For each clickable view, lookup and cast are separate steps, and the raw view is kept for
    // the listener; the description names both the field and the handler method for error
    // messages.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_backClick(clickedView);
      }
    });
    // Views without click handlers use the combined lookup-and-cast call, and nothing else keeps a
    // reference to them.
    target.tv_shu_ren = Utils.findRequiredViewAsType(source, R.id.tv_shu_ren, "field 'tv_shu_ren'", TextView.class);
    target.tv_shu_time = Utils.findRequiredViewAsType(source, R.id.tv_shu_time, "field 'tv_shu_time'", TextView.class);
    target.tv_dan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tv_dan'", TextView.class);
    target.tv_dan_time = Utils.findRequiredViewAsType(source, R.id.tv_dan_time, "field 'tv_dan_time'", TextView.class);
    target.tv_danwei_name = Utils.findRequiredViewAsType(source, R.id.tv_danwei_name, "field 'tv_danwei_name'", TextView.class);
    target.tv_danwei_idcard = Utils.findRequiredViewAsType(source, R.id.tv_danwei_idcard, "field 'tv_danwei_idcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qian, "field 'iv_qian' and method 'iv_qianClick'");
    target.iv_qian = Utils.castView(view, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
    view2131689948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.iv_qianClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtv_ok' and method 'rtv_okClick'");
    target.rtv_ok = Utils.castView(view, R.id.rtv_ok, "field 'rtv_ok'", RoundTextView.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rtv_okClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DNAjianActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbinding.
    target.ib_back = null;
    target.tv_shu_ren = null;
    target.tv_shu_time = null;
    target.tv_dan = null;
    target.tv_dan_time = null;
    target.tv_danwei_name = null;
    target.tv_danwei_idcard = null;
    target.iv_qian = null;
    target.rtv_ok = null;

    // Detaching each listener stops the views from calling rtv_okClick or the other handlers on an
    // activity that has been unbound.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689948.setOnClickListener(null);
    view2131689948 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
  }
}
