/*
 * Binds the store name and address views of a CardVoucherStoreAdapter.CardVoucherStoreHolder and
 * releases them on unbind. findRequiredViewAsType throws if either view is missing or of another
 * type. A second unbind throws because the target is already null.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class CardVoucherStoreAdapter$CardVoucherStoreHolder_ViewBinding implements Unbinder {
  private CardVoucherStoreAdapter.CardVoucherStoreHolder target;

  public CardVoucherStoreAdapter$CardVoucherStoreHolder_ViewBinding(
      CardVoucherStoreAdapter.CardVoucherStoreHolder target, View source) {
    this.target = target;

    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'mStoreAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CardVoucherStoreAdapter.CardVoucherStoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated call fail at the check above.
    this.target = null;

    target.mStoreName = null;
    target.mStoreAddress = null;
  }
}
