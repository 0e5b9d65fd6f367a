/*
 * Looks up the views of ForgetActivity by ID under a root view, stores them in the activity's
 * fields, and routes clicks on five of them to the activity's handler methods. The binding must be
 * built on the UI thread, either from the activity's decor view or from a given root. Each
 * click-bound view is also kept in a private field so that unbind can detach its listener. unbind
 * works once: it clears target, and a second call then throws.
 */
package com.evrinix.ccser.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private ForgetActivity target;

  /**
   * Holds the back button so unbind can remove its listener. The other four View fields do the
   * same for their own clickable views.
   */
  private View view2131689679;

  private View view2131689824;

  private View view2131689852;

  private View view2131689853;

  private View view2131689850;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    // Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent under source. The text names the field and
    // method, for use in that error message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable runnable
    // has run on the main thread. The handler then gets the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // et_phone takes no listener, so it is found and type-checked in one call and is kept in no
    // View field.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_phone, "field 'ib_phone' and method 'ib_phoneClick'");
    target.ib_phone = Utils.castView(view, R.id.ib_phone, "field 'ib_phone'", ImageButton.class);
    view2131689824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_phoneClick(p0);
      }
    });
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_yzm, "field 'ib_yzm' and method 'ib_yzmClick'");
    target.ib_yzm = Utils.castView(view, R.id.ib_yzm, "field 'ib_yzm'", ImageButton.class);
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_yzmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'tv_yzmClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131689853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yzmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // Fails fast on a second unbind instead of working with fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so its handlers must not use them after unbind.
    target.ib_back = null;
    target.et_phone = null;
    target.ib_phone = null;
    target.et_yzm = null;
    target.ib_yzm = null;
    target.tv_yzm = null;
    target.card = null;

    // Removing each listener drops the anonymous class's captured reference to the activity from
    // views that may outlive it.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
