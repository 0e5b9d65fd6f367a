/*
 * Binds ToAddressActivity's four EditTexts and three TextViews by id and sends clicks on
 * tv_address, tv_no and tv_ok to the matching activity methods through DebouncingOnClickListener.
 * The constructor looks up each view in the given root and fails if a required id is missing or
 * has the wrong type. It keeps the three clickable views in fields so unbind can remove their
 * listeners. unbind clears every field it set and throws if called again.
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

public class ToAddressActivity_ViewBinding implements Unbinder {
  private ToAddressActivity target;

  /**
   * Holds the tv_address view so unbind can detach its listener; the other two view fields do the
   * same for tv_no and tv_ok.
   */
  private View view2131689712;

  private View view2131689648;

  private View view2131689650;

  @UiThread
  public ToAddressActivity_ViewBinding(ToAddressActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToAddressActivity_ViewBinding(final ToAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_juti = Utils.findRequiredViewAsType(source, R.id.et_juti, "field 'et_juti'", EditText.class);
    // One lookup serves both the tv_address field and its click handler, so the error message
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'tv_addressClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_addressClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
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
    ToAddressActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_juti = null;
    target.tv_address = null;
    target.tv_no = null;
    target.tv_ok = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
  }
}
