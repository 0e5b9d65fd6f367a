/*
 * Binds the item_seven_sign layout, whose LinearLayout root holds three TextViews, into one object
 * with a typed field per view. Both inflate overloads inflate the layout without letting the
 * inflater attach it, then pass the root to bind. bind finds the three text views by id, reports
 * the first missing one in a NullPointerException, and uses the root itself as signLayout.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemSevenSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signData;

  @NonNull
  public final TextView signIntegral;

  @NonNull
  public final TextView signJifen;

  /**
   * The same object as the root returned by getRoot. bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout signLayout;

  private ItemSevenSignBinding(@NonNull LinearLayout rootView, @NonNull TextView signData,
      @NonNull TextView signIntegral, @NonNull TextView signJifen,
      @NonNull LinearLayout signLayout) {
    this.rootView = rootView;
    this.signData = signData;
    this.signIntegral = signIntegral;
    this.signJifen = signJifen;
    this.signLayout = signLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than the
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_seven_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.sign_data;
      TextView signData = rootView.findViewById(id);
      if (signData == null) {
        break missingId;
      }

      id = R.id.sign_integral;
      TextView signIntegral = rootView.findViewById(id);
      if (signIntegral == null) {
        break missingId;
      }

      id = R.id.sign_jifen;
      TextView signJifen = rootView.findViewById(id);
      if (signJifen == null) {
        break missingId;
      }

      // No lookup here: the root is this layout, so signLayout needs no null check. The cast
      // throws ClassCastException when the root is not a LinearLayout.
      LinearLayout signLayout = (LinearLayout) rootView;

      return new ItemSevenSignBinding((LinearLayout) rootView, signData, signIntegral, signJifen,
          signLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
