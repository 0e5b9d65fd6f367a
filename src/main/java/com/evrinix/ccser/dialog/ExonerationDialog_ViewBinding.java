/*
 * Binds ExonerationDialog's checkbox field and routes clicks on its cancel and acknowledge views
 * into onViewClicked through ButterKnife's debouncing listener. The one-argument constructor
 * searches the dialog window's decor view. unbind clears the field and both listeners, and it can
 * run only once.
 */
package com.evrinix.ccser.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ExonerationDialog_ViewBinding implements Unbinder {
  private ExonerationDialog target;

  private View tvCancelView;
  private View tvKnowView;

  @UiThread
  public ExonerationDialog_ViewBinding(ExonerationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExonerationDialog_ViewBinding(ExonerationDialog target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is missing, so a layout without one of these views
    // fails at bind time.
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // The debouncing listener ignores a rapid second click until the first has been handled, so a
    // double tap on acknowledge does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExonerationDialog target = this.target;
    // target also acts as the bound flag: null means the bindings were already cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheck = null;

    // The views are kept only so that their listeners can be removed here.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
