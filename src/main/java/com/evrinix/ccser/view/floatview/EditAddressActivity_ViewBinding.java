/*
 * ButterKnife binding for the address editing screen. The constructors look up four views, cast
 * them into the activity's fields and attach two debounced click handlers. The binding keeps the
 * two clickable views so that unbind can clear their listeners. unbind undoes all of this and may
 * only be called once.
 */
package com.evrinix.ccser.view.floatview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View view_ib_back;

  private View view_rtv_send;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root to search, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view_ib_back = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap runs ib_backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    view_rtv_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.rtv_send = null;
    target.et_name = null;

    // Clearing the listeners drops the handlers' references to the activity.
    view_ib_back.setOnClickListener(null);
    view_ib_back = null;

    view_rtv_send.setOnClickListener(null);
    view_rtv_send = null;
  }
}
