/*
 * Holds the views of the interest_dialog layout under its RelativeLayout root: a Button, a
 * LinearLayout, two ImageViews, a MorseIndicator and an AppViewPager. inflate creates the tree and
 * defers to bind. bind resolves the six ids in a fixed order and either builds the binding with
 * all of them or throws naming the first missing id. Fields are final and filled only from
 * non-null lookups, so callers need no null checks on them.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.views.MorseIndicator;

public final class InterestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout interestLayout;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final MorseIndicator morseIndicator;

  @NonNull
  public final AppViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private InterestDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout interestLayout, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivHead, @NonNull MorseIndicator morseIndicator,
      @NonNull AppViewPager viewPager) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.interestLayout = interestLayout;
    this.ivBtnClose = ivBtnClose;
    this.ivHead = ivHead;
    this.morseIndicator = morseIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is what gets bound. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.interest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The ids are tried from btn_ok to view_pager. If only morse_indicator is absent, four lookups
    // succeed and id becomes morse_indicator. The fifth check then breaks out, so view_pager is
    // never looked up.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.interest_layout;
      LinearLayout interestLayout = rootView.findViewById(id);
      if (interestLayout == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.morse_indicator;
      MorseIndicator morseIndicator = rootView.findViewById(id);
      if (morseIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AppViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException.
      return new InterestDialogBinding((RelativeLayout) rootView, btnOk, interestLayout, ivBtnClose,
          ivHead, morseIndicator, viewPager);
    }
    // The message is the fixed prefix joined with the resolved name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
