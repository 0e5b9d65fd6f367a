/*
 * Binds a contacus_fragment tree rooted at a LinearLayout to eight views: six CommonListItemView
 * entries, an inner LinearLayout and an ImageView. inflate inflates the layout and calls bind.
 * bind resolves the eight IDs in turn and constructs the binding only after all are found;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ContacusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView itemPhone;

  @NonNull
  public final CommonListItemView itemWechat;

  @NonNull
  public final CommonListItemView itemWeibo;

  @NonNull
  public final CommonListItemView itmeAddress;

  @NonNull
  public final CommonListItemView itmeCrotg;

  @NonNull
  public final CommonListItemView itmePenguin;

  /**
   * layout is whatever view findViewById returns for R.id.layout. This is a descendant separate
   * from getRoot() unless the root itself carries that ID, since findViewById checks the view it
   * is called on first.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView logo;

  private ContacusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView itemPhone, @NonNull CommonListItemView itemWechat,
      @NonNull CommonListItemView itemWeibo, @NonNull CommonListItemView itmeAddress,
      @NonNull CommonListItemView itmeCrotg, @NonNull CommonListItemView itmePenguin,
      @NonNull LinearLayout layout, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.itemPhone = itemPhone;
    this.itemWechat = itemWechat;
    this.itemWeibo = itemWeibo;
    this.itmeAddress = itmeAddress;
    this.itmeCrotg = itmeCrotg;
    this.itmePenguin = itmePenguin;
    this.layout = layout;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContacusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the tree detached; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContacusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, with attachToRoot false, and the addView below
    // does the attaching when asked; a null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.contacus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContacusFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order, so if itme_address and logo are both absent, the message names
      // itme_address and logo is never searched.
      id = R.id.item_phone;
      CommonListItemView itemPhone = rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      CommonListItemView itemWechat = rootView.findViewById(id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.item_weibo;
      CommonListItemView itemWeibo = rootView.findViewById(id);
      if (itemWeibo == null) {
        break missingId;
      }

      id = R.id.itme_address;
      CommonListItemView itmeAddress = rootView.findViewById(id);
      if (itmeAddress == null) {
        break missingId;
      }

      id = R.id.itme_crotg;
      CommonListItemView itmeCrotg = rootView.findViewById(id);
      if (itmeCrotg == null) {
        break missingId;
      }

      id = R.id.itme_penguin;
      CommonListItemView itmePenguin = rootView.findViewById(id);
      if (itmePenguin == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException
      // even after all eight lookups succeeded.
      return new ContacusFragmentBinding((LinearLayout) rootView, itemPhone, itemWechat,
          itemWeibo, itmeAddress, itmeCrotg, itmePenguin, layout, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
