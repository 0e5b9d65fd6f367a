/*
 * Binds the fields and click handlers of EditFenZuActivity to views found by id, and undoes that
 * binding in unbind. The two-argument constructor looks up an EditText and two TextViews under
 * source, casts each one and stores it on the activity. It routes taps on the two TextViews to
 * tv_noClick and tv_okClick, and keeps those two views so unbind can detach their listeners later.
 * unbind may run only once.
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

public class EditFenZuActivity_ViewBinding implements Unbinder {
  private EditFenZuActivity target;

  private View view2131689648;

  private View view2131689650;

  @UiThread
  public EditFenZuActivity_ViewBinding(EditFenZuActivity target) {
    // The window's decor view is the root of the whole activity layout, so every bound id is
    // searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFenZuActivity_ViewBinding(final EditFenZuActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent under source, and the quoted description names
    // the field in the error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    view2131689648 = view;
    // The debouncing listener passes only the first of several taps that arrive in quick
    // succession, so tv_noClick runs once per burst.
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
    EditFenZuActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_no = null;
    target.tv_ok = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
  }
}
