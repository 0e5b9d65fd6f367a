/*
 * Binds the item_integral layout, whose root is itself a CommonListItemView containing a
 * QMUIRoundButton. bind finds only the button by id, and exposes the root a second time as
 * integralItem. inflate creates the view and hands it to bind.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ItemIntegralBinding implements ViewBinding {
  @NonNull
  private final CommonListItemView rootView;

  @NonNull
  public final QMUIRoundButton btnGoComplete;

  /**
   * integralItem is the same object as rootView and getRoot().
   */
  @NonNull
  public final CommonListItemView integralItem;

  private ItemIntegralBinding(@NonNull CommonListItemView rootView,
      @NonNull QMUIRoundButton btnGoComplete, @NonNull CommonListItemView integralItem) {
    this.rootView = rootView;
    this.btnGoComplete = btnGoComplete;
    this.integralItem = integralItem;
  }

  @Override
  @NonNull
  public CommonListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the CommonListItemView root. Attaching, when asked, is by
    // addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is the only child looked up, so a break always reports btn_go_complete.
    missingId: {
      id = R.id.btn_go_complete;
      QMUIRoundButton btnGoComplete = rootView.findViewById(id);
      if (btnGoComplete == null) {
        break missingId;
      }

      // integralItem is the root cast to CommonListItemView, with no lookup. A root of another
      // type throws ClassCastException here.
      CommonListItemView integralItem = (CommonListItemView) rootView;

      return new ItemIntegralBinding((CommonListItemView) rootView, btnGoComplete, integralItem);
    }
    // Turns btn_go_complete's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
