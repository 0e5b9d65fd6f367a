/*
 * Binds RenZhengActivity's two EditTexts and two TextViews by id and sends clicks on tv_no and
 * tv_ok to tv_noClick and tv_okClick through DebouncingOnClickListener. The constructor looks up
 * each view in the given root and fails if a required id is missing or has the wrong type. It
 * keeps the two clickable views so unbind can later remove their listeners. unbind clears every
 * field it set and throws if called again.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  private RenZhengActivity target;

  private View view2131689648;

  private View view2131689650;

  @UiThread
  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    // Kept only so unbind can detach this click listener.
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tv_okClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_okClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenZhengActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_idcard = null;
    target.tv_no = null;
    target.tv_ok = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
  }
}
