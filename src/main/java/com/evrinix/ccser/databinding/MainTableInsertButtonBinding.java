/*
 * Binds the main_table_insert_button layout, whose root is itself a HaloButton, so there are no
 * child views to look up and the binding holds only the root.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

/**
 * 插入功能按钮
 */
public final class MainTableInsertButtonBinding implements ViewBinding {
  @NonNull
  private final HaloButton rootView;

  private MainTableInsertButtonBinding(@NonNull HaloButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HaloButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTableInsertButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTableInsertButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_table_insert_button, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTableInsertButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation, and it reports the
    // parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a HaloButton.
    return new MainTableInsertButtonBinding((HaloButton) rootView);
  }
}
