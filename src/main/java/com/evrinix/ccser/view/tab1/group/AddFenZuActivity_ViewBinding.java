/*
 * Connects AddFenZuActivity's fields and click handlers to its layout views, and disconnects them
 * again. The constructor looks up the name field and both buttons in the source view and stores
 * them on the activity. It puts debouncing click listeners on the two buttons that forward to
 * tv_noClick and tv_okClick. The button views are also kept here, so unbind can remove their
 * listeners and clear every field it set.
 */
package com.evrinix.ccser.view.tab1.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class AddFenZuActivity_ViewBinding implements Unbinder {
  private AddFenZuActivity target;

  private View view2131689648;

  private View view2131689650;

  @UiThread
  public AddFenZuActivity_ViewBinding(AddFenZuActivity target) {
    // With only the activity given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFenZuActivity_ViewBinding(final AddFenZuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without et_name fails at bind time rather than later.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    view2131689648 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, and forwards the rest to the activity's handler.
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
    AddFenZuActivity target = this.target;
    // A second unbind call throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_no = null;
    target.tv_ok = null;

    // The listeners are removed because they capture the activity; otherwise the views would keep
    // the finished activity reachable.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
  }
}
