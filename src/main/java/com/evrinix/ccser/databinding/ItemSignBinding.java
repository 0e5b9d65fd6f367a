/*
 * Gives typed access to the views of the item_sign layout: a RelativeLayout root holding an
 * ImageView, three TextViews and a LinearLayout. The inflate overloads create the layout, add it
 * to a parent if asked, and delegate to bind. bind finds the five children by id in declaration
 * order and builds the binding only when all are present. Unlike the item_seven_sign binding,
 * signLayout here is a child found under its own id, not the root.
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

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView signData;

  @NonNull
  public final TextView signIntegral;

  @NonNull
  public final TextView signJifen;

  /**
   * Looked up by R.id.sign_layout, so it is a separate view from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout signLayout;

  private ItemSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull TextView signData, @NonNull TextView signIntegral, @NonNull TextView signJifen,
      @NonNull LinearLayout signLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.signData = signData;
    this.signIntegral = signIntegral;
    this.signJifen = signJifen;
    this.signLayout = signLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Adding to the parent happens
    // afterwards, so bind always receives the item root. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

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

      // This is the last lookup. If it fails, id still holds R.id.sign_layout, and that name ends
      // up in the exception message.
      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemSignBinding((RelativeLayout) rootView, bgImg, signData, signIntegral,
          signJifen, signLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
