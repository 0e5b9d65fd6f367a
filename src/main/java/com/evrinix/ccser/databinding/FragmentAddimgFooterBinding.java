/*
 * Binds the single tv_addimg text view of the fragment_addimg_footer layout, either inflating the
 * layout or taking an existing root, which must be a RelativeLayout.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentAddimgFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddimg;

  private FragmentAddimgFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddimg) {
    this.rootView = rootView;
    this.tvAddimg = tvAddimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddimgFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddimgFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, so the returned view is always the footer's
    // own root.
    View root = inflater.inflate(R.layout.fragment_addimg_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddimgFooterBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_addimg;
      TextView tvAddimg = rootView.findViewById(id);
      if (tvAddimg == null) {
        break missingId;
      }

      // Wraps the root with its one child; a root of another type throws ClassCastException.
      return new FragmentAddimgFooterBinding((RelativeLayout) rootView, tvAddimg);
    }
    // Only reached when tv_addimg is missing; the thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
