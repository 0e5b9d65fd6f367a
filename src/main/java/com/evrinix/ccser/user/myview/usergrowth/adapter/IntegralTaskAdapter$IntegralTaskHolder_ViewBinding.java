/*
 * Binds the two views of an IntegralTaskHolder's item layout to its fields and sends clicks on
 * both to the holder's onViewClicked, which tells them apart by view id. Both clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.evrinix.ccser.user.myview.usergrowth.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class IntegralTaskAdapter$IntegralTaskHolder_ViewBinding implements Unbinder {
  private IntegralTaskAdapter.IntegralTaskHolder target;

  private View view2131297018;

  private View view2131296488;

  public IntegralTaskAdapter$IntegralTaskHolder_ViewBinding(
      final IntegralTaskAdapter.IntegralTaskHolder target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped so the same reference can be cast into mIntegralItem and kept
    // for unbind; findRequiredView throws with the quoted description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.integral_item, "field 'mIntegralItem' and method 'onViewClicked'");
    target.mIntegralItem = Utils.castView(view, R.id.integral_item, "field 'mIntegralItem'", CommonListItemView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_complete, "field 'mGoComplete' and method 'onViewClicked'");
    target.mGoComplete = Utils.castView(view, R.id.btn_go_complete, "field 'mGoComplete'", QMUIRoundButton.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralTaskAdapter.IntegralTaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntegralItem = null;
    target.mGoComplete = null;

    // Clearing the listeners drops the views' references to listener objects that capture the
    // holder, so a recycled view no longer calls back into an unbound holder.
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
