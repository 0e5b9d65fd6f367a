/*
 * Binds the views of a Manager3Activity layout to the activity's fields and routes their clicks to
 * its handler methods. The constructor looks up each view by resource id under the given root and
 * casts it to the field's type. For the five clickable views (back, phone, code image button, code
 * text and card) it also installs a debouncing click listener and keeps the view in a field here.
 * unbind reverses this once: it clears the target's fields, removes the five listeners and drops
 * the stored views.
 */
package com.evrinix.ccser.view.tab4.set;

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

public class Manager3Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private Manager3Activity target;

  /**
   * The clickable views are kept here apart from the target's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View ibBackView;

  private View ibPhoneView;

  private View ibYzmView;

  private View tvYzmView;

  private View cardView;

  @UiThread
  public Manager3Activity_ViewBinding(Manager3Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Manager3Activity_ViewBinding(final Manager3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under the root. The description string names
    // both the field and the click method, which makes that error readable.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Display and input views get no listener, so no copy of them is stored for unbind.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_phone, "field 'ib_phone' and method 'ib_phoneClick'");
    target.ib_phone = Utils.castView(view, R.id.ib_phone, "field 'ib_phone'", ImageButton.class);
    ibPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_phoneClick(p0);
      }
    });
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_yzm, "field 'ib_yzm' and method 'ib_yzmClick'");
    target.ib_yzm = Utils.castView(view, R.id.ib_yzm, "field 'ib_yzm'", ImageButton.class);
    ibYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_yzmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'tv_yzmClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yzmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    cardView = view;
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
    Manager3Activity target = this.target;
    // Calling unbind a second time fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_top = null;
    target.et_phone = null;
    target.ib_phone = null;
    target.et_yzm = null;
    target.ib_yzm = null;
    target.tv_yzm = null;
    target.card = null;

    // Detaching each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibPhoneView.setOnClickListener(null);
    ibPhoneView = null;
    ibYzmView.setOnClickListener(null);
    ibYzmView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
