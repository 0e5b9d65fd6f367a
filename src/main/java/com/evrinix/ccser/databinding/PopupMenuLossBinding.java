/*
 * Binds popup_menu_loss, exposing its root RelativeLayout and two RecyclerViews, cityRecyclerview
 * and morseRecyclerview. Both inflate overloads end in bind. bind looks up each RecyclerView by ID
 * and either returns a complete binding or throws a NullPointerException naming the missing ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class PopupMenuLossBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerview;

  @NonNull
  public final RecyclerView morseRecyclerview;

  private PopupMenuLossBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cityRecyclerview, @NonNull RecyclerView morseRecyclerview) {
    this.rootView = rootView;
    this.cityRecyclerview = cityRecyclerview;
    this.morseRecyclerview = morseRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater only uses parent for layout params. Attaching is
    // decided by attachToParent below and fails on a null parent.
    View root = inflater.inflate(R.layout.popup_menu_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLossBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // city_recyclerview is checked before morse_recyclerview. When both are absent the message
    // names city_recyclerview, because the first failed lookup breaks out before the second runs.
    missingId: {
      id = R.id.city_recyclerview;
      RecyclerView cityRecyclerview = rootView.findViewById(id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      id = R.id.morse_recyclerview;
      // If the view under this ID is not a RecyclerView, the assignment throws ClassCastException
      // instead of the missing-ID exception.
      RecyclerView morseRecyclerview = rootView.findViewById(id);
      if (morseRecyclerview == null) {
        break missingId;
      }

      // Only reached with both RecyclerViews found. The root must be a RelativeLayout for the cast
      // to succeed.
      return new PopupMenuLossBinding((RelativeLayout) rootView, cityRecyclerview,
          morseRecyclerview);
    }
    // The exception message carries the package:type/entry form of id, taken from the resources of
    // rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
