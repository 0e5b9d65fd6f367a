/*
 * Binds the fragment_cardbag layout, which repeats one pattern three times (card, ticket and
 * voucher, each with an image, a layout, a name and a count text) and adds a view pager. Either
 * inflate overload creates the view tree and passes it to bind. bind resolves all thirteen
 * children by id in a fixed order and wraps them, with the root cast to LinearLayout, in an
 * immutable binding. If any child is missing, no binding is returned; an exception names the first
 * absent id instead.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;

public final class FragmentCardbagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIv;

  /**
   * This field holds the card group's container, which is separate from the root; the root itself
   * is only reachable through getRoot.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final ImageView ticketIv;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketNum;

  @NonNull
  public final ImageView voucherIv;

  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final TextView voucherNum;

  /**
   * This field holds the custom AppViewPager, so a layout that declares a plain ViewPager under
   * this id would not fit the field type.
   */
  @NonNull
  public final AppViewPager vpRepairList;

  private FragmentCardbagBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIv,
      @NonNull LinearLayout cardLayout, @NonNull TextView cardName, @NonNull TextView cardNum,
      @NonNull ImageView ticketIv, @NonNull LinearLayout ticketLayout, @NonNull TextView ticketName,
      @NonNull TextView ticketNum, @NonNull ImageView voucherIv,
      @NonNull LinearLayout voucherLayout, @NonNull TextView voucherName,
      @NonNull TextView voucherNum, @NonNull AppViewPager vpRepairList) {
    this.rootView = rootView;
    this.cardIv = cardIv;
    this.cardLayout = cardLayout;
    this.cardName = cardName;
    this.cardNum = cardNum;
    this.ticketIv = ticketIv;
    this.ticketLayout = ticketLayout;
    this.ticketName = ticketName;
    this.ticketNum = ticketNum;
    this.voucherIv = voucherIv;
    this.voucherLayout = voucherLayout;
    this.voucherName = voucherName;
    this.voucherNum = voucherNum;
    this.vpRepairList = vpRepairList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardbagBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is only a shortcut for the three-argument form with no parent and no attach,
    // so the result is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives correct layout params while leaving
    // attachment to the explicit addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_cardbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardbagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each assigns id before searching, so whichever view fails
      // first decides the id reported in the exception.
      id = R.id.card_iv;
      // findViewById also checks the root view itself and then its descendants; if two views share
      // an id, the first one it meets is bound.
      ImageView cardIv = rootView.findViewById(id);
      if (cardIv == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.ticket_iv;
      ImageView ticketIv = rootView.findViewById(id);
      if (ticketIv == null) {
        break missingId;
      }

      id = R.id.ticket_layout;
      LinearLayout ticketLayout = rootView.findViewById(id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = rootView.findViewById(id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticket_num;
      TextView ticketNum = rootView.findViewById(id);
      if (ticketNum == null) {
        break missingId;
      }

      id = R.id.voucher_iv;
      ImageView voucherIv = rootView.findViewById(id);
      if (voucherIv == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = rootView.findViewById(id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      TextView voucherName = rootView.findViewById(id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucher_num;
      TextView voucherNum = rootView.findViewById(id);
      if (voucherNum == null) {
        break missingId;
      }

      id = R.id.vp_repair_list;
      AppViewPager vpRepairList = rootView.findViewById(id);
      if (vpRepairList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentCardbagBinding((LinearLayout) rootView, cardIv, cardLayout, cardName,
          cardNum, ticketIv, ticketLayout, ticketName, ticketNum, voucherIv, voucherLayout,
          voucherName, voucherNum, vpRepairList);
    }
    // Example: if card_iv through ticket_num are all found but voucher_iv is not, id still holds
    // R.id.voucher_iv, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
