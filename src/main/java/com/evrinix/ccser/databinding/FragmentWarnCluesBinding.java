/*
 * Wraps the fragment_warn_clues layout, whose LinearLayout root is its only bound view. inflate
 * produces the root and bind just checks it and casts it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentWarnCluesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentWarnCluesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnCluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warn_clues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnCluesBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null argument fails with the message
    // "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up; a root that is not a LinearLayout throws ClassCastException.
    return new FragmentWarnCluesBinding((LinearLayout) rootView);
  }
}
