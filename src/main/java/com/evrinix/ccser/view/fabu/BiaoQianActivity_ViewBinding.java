/*
 * ButterKnife binding that looks up the cancel button, send button and text field and routes
 * debounced clicks to tv_cancelClick and rtv_sendClick; unbind reverses all of it.
 */
package com.evrinix.ccser.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class BiaoQianActivity_ViewBinding implements Unbinder {
  private BiaoQianActivity target;

  private View view2131689653;

  private View view2131689657;

  @UiThread
  public BiaoQianActivity_ViewBinding(BiaoQianActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiaoQianActivity_ViewBinding(final BiaoQianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the declared type, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    // The view is kept in this field only so that unbind can remove its listener.
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiaoQianActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.rtv_send = null;
    target.et_content = null;

    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
  }
}
