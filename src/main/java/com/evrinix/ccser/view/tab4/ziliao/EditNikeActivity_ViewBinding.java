/*
 * Connects EditNikeActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each id under a root view, casts it to the field's type and stores it, and
 * wraps the back and send clicks in DebouncingOnClickListener. unbind clears every field and
 * listener and may run only once.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class EditNikeActivity_ViewBinding implements Unbinder {
  private EditNikeActivity target;

  private View ibBackView;

  private View rtvSendView;

  @UiThread
  public EditNikeActivity_ViewBinding(EditNikeActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNikeActivity_ViewBinding(final EditNikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // The view is kept so that unbind can remove its click listener later.
    ibBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    rtvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    target.et_nike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'et_nike'", EditText.class);
    target.iv_nike = Utils.findRequiredViewAsType(source, R.id.iv_nike, "field 'iv_nike'", ImageView.class);
    target.tv_jing = Utils.findRequiredViewAsType(source, R.id.tv_jing, "field 'tv_jing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNikeActivity target = this.target;
    // Calling unbind twice throws, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.rtv_send = null;
    target.et_nike = null;
    target.iv_nike = null;
    target.tv_jing = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvSendView.setOnClickListener(null);
    rtvSendView = null;
  }
}
