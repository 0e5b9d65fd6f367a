/*
 * Wraps the inflated fragment_family_head layout, whose root must be a LinearLayout, in an object
 * holding typed references to fifteen child views so callers avoid repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * resulting object never changes: the private constructor sets every reference once, and only bind
 * creates instances, so all exposed fields are non-null for its lifetime.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.HaloButton;

public final class FragmentFamilyHeadBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot, so its type stays the
   * LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fatherAccess;

  @NonNull
  public final RelativeLayout fatherAlyout;

  @NonNull
  public final HaloButton fatherHalo;

  @NonNull
  public final ImageView fatherHead;

  @NonNull
  public final CommonButton fatherMessagesBtn;

  @NonNull
  public final TextView fatherNick;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView matherHead;

  @NonNull
  public final ImageView meIsfather;

  @NonNull
  public final ImageView meIsmother;

  @NonNull
  public final TextView motherAccess;

  @NonNull
  public final HaloButton motherHalo;

  @NonNull
  public final RelativeLayout motherLayout;

  @NonNull
  public final CommonButton motherMessagesBtn;

  @NonNull
  public final TextView motherNick;

  private FragmentFamilyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fatherAccess, @NonNull RelativeLayout fatherAlyout,
      @NonNull HaloButton fatherHalo, @NonNull ImageView fatherHead,
      @NonNull CommonButton fatherMessagesBtn, @NonNull TextView fatherNick,
      @NonNull ImageView iconCamera, @NonNull ImageView matherHead, @NonNull ImageView meIsfather,
      @NonNull ImageView meIsmother, @NonNull TextView motherAccess,
      @NonNull HaloButton motherHalo, @NonNull RelativeLayout motherLayout,
      @NonNull CommonButton motherMessagesBtn, @NonNull TextView motherNick) {
    this.rootView = rootView;
    this.fatherAccess = fatherAccess;
    this.fatherAlyout = fatherAlyout;
    this.fatherHalo = fatherHalo;
    this.fatherHead = fatherHead;
    this.fatherMessagesBtn = fatherMessagesBtn;
    this.fatherNick = fatherNick;
    this.iconCamera = iconCamera;
    this.matherHead = matherHead;
    this.meIsfather = meIsfather;
    this.meIsmother = meIsmother;
    this.motherAccess = motherAccess;
    this.motherHalo = motherHalo;
    this.motherLayout = motherLayout;
    this.motherMessagesBtn = motherMessagesBtn;
    this.motherNick = motherNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params derived from a container
    // and is not attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate matching layout params for the root, while false
    // keeps it from attaching, so attachment is decided below.
    View root = inflater.inflate(R.layout.fragment_family_head, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view that was not found, skipping the
    // return and falling through to the exception below; reaching the return means all fifteen
    // lookups succeeded.
    missingId: {
      id = R.id.father_access;
      TextView fatherAccess = rootView.findViewById(R.id.father_access);
      if (fatherAccess == null) {
        break missingId;
      }

      id = R.id.father_alyout;
      RelativeLayout fatherAlyout = rootView.findViewById(R.id.father_alyout);
      if (fatherAlyout == null) {
        break missingId;
      }

      id = R.id.father_halo;
      HaloButton fatherHalo = rootView.findViewById(R.id.father_halo);
      if (fatherHalo == null) {
        break missingId;
      }

      id = R.id.father_head;
      ImageView fatherHead = rootView.findViewById(R.id.father_head);
      if (fatherHead == null) {
        break missingId;
      }

      id = R.id.father_messages_btn;
      CommonButton fatherMessagesBtn = rootView.findViewById(R.id.father_messages_btn);
      if (fatherMessagesBtn == null) {
        break missingId;
      }

      id = R.id.father_nick;
      TextView fatherNick = rootView.findViewById(R.id.father_nick);
      if (fatherNick == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = rootView.findViewById(R.id.icon_camera);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.mather_head;
      ImageView matherHead = rootView.findViewById(R.id.mather_head);
      if (matherHead == null) {
        break missingId;
      }

      id = R.id.me_isfather;
      ImageView meIsfather = rootView.findViewById(R.id.me_isfather);
      if (meIsfather == null) {
        break missingId;
      }

      id = R.id.me_ismother;
      ImageView meIsmother = rootView.findViewById(R.id.me_ismother);
      if (meIsmother == null) {
        break missingId;
      }

      id = R.id.mother_access;
      TextView motherAccess = rootView.findViewById(R.id.mother_access);
      if (motherAccess == null) {
        break missingId;
      }

      id = R.id.mother_halo;
      HaloButton motherHalo = rootView.findViewById(R.id.mother_halo);
      if (motherHalo == null) {
        break missingId;
      }

      id = R.id.mother_layout;
      RelativeLayout motherLayout = rootView.findViewById(R.id.mother_layout);
      if (motherLayout == null) {
        break missingId;
      }

      id = R.id.mother_messages_btn;
      CommonButton motherMessagesBtn = rootView.findViewById(R.id.mother_messages_btn);
      if (motherMessagesBtn == null) {
        break missingId;
      }

      id = R.id.mother_nick;
      TextView motherNick = rootView.findViewById(R.id.mother_nick);
      if (motherNick == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // type raises ClassCastException rather than the missing-view error.
      return new FragmentFamilyHeadBinding((LinearLayout) rootView, fatherAccess, fatherAlyout,
          fatherHalo, fatherHead, fatherMessagesBtn, fatherNick, iconCamera, matherHead, meIsfather,
          meIsmother, motherAccess, motherHalo, motherLayout, motherMessagesBtn, motherNick);
    }
    // For example, if father_halo is absent while father_access and father_alyout were found, id
    // equals R.id.father_halo and getResourceName returns its full name in package:id/father_halo
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
