/*
 * Binds the second_know_footer layout, a RelativeLayout root holding a single CommonButton with id
 * btn_invitation. The inflate overloads create the tree and pass it to bind, which finds that
 * button and builds the binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class SecondKnowFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton btnInvitation;

  private SecondKnowFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton btnInvitation) {
    this.rootView = rootView;
    this.btnInvitation = btnInvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondKnowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondKnowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the footer's own root is returned. When attachToParent is set, it
    // is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.second_know_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondKnowFooterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_invitation;
      // Assigning the result to a CommonButton variable means a view of another class with this id
      // raises ClassCastException rather than the missing-view error.
      CommonButton btnInvitation = rootView.findViewById(id);
      if (btnInvitation == null) {
        break missingId;
      }

      // Reaching here means btn_invitation was found. The layout's root must be a RelativeLayout
      // for the cast.
      return new SecondKnowFooterBinding((RelativeLayout) rootView, btnInvitation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
