/*
 * Binds EditPwdActivity's six view fields and its two click handlers to views in a layout, and
 * releases them in unbind. The back button and the submit card each get a
 * DebouncingOnClickListener that forwards to ib_backClick or cardClick. Their views are also kept
 * in ibBackView and cardView so that unbind can clear the listeners. unbind may run once; a second
 * call throws.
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

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View ibBackView;

  private View cardView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout and match the cast type, or binding throws an exception
    // naming the field.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Fields without handlers are found and cast in one step.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_oldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'et_oldpwd'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    // This is stored separately from target.card because unbind sets the field to null before
    // removing the listener.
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
    EditPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_phone = null;
    target.et_oldpwd = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.card = null;

    // Removing the listeners drops their hold on the activity, which they reach through the
    // captured target.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
