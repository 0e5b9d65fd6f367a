/*
 * Looks up ResetPwdActivity's views by id under a source view and stores them in its @BindView
 * fields. It also wires clicks on ib_back and card to ib_backClick and cardClick through
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing the two
 * listeners.
 */
package com.evrinix.ccser.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View ibBackView;

  private View cardView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // Kept so that unbind can remove this listener later.
    ibBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.ib_pwb = Utils.findRequiredViewAsType(source, R.id.ib_pwb, "field 'ib_pwb'", ImageButton.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.ib_pwd2 = Utils.findRequiredViewAsType(source, R.id.ib_pwd2, "field 'ib_pwd2'", ImageButton.class);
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
    ResetPwdActivity target = this.target;
    // A second unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.et_pwd = null;
    target.ib_pwb = null;
    target.et_pwd2 = null;
    target.ib_pwd2 = null;
    target.card = null;

    // Removing the listeners stops these views from keeping the anonymous classes, and through
    // them the activity, reachable after unbinding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
