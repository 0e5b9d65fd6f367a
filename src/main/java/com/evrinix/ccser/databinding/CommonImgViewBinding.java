/*
 * Wraps a common_img_view tree whose root is itself the ImageView. The binding therefore has no
 * child fields, and getRoot() is the only view it exposes; inflate inflates the layout and calls
 * bind, which does no findViewById lookups.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class CommonImgViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private CommonImgViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImgViewBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only checks are this explicit null test and the ImageView cast
    // below, which throws ClassCastException for another root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonImgViewBinding((ImageView) rootView);
  }
}
