/*
 * Inflates or wraps the activity_welcome layout and resolves three children, an ImageView, a
 * RelativeLayout and a TextView, into final fields under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks the ids up in the order iv_bg, jump_layout, tv_jump and
 * throws, naming the first one absent. It casts the root only after all three are found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout jumpLayout;

  @NonNull
  public final TextView tvJump;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout jumpLayout, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.jumpLayout = jumpLayout;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root gets no container layout params and stays detached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findViewById has a generic return type, so a view of another class under this id throws
      // ClassCastException on assignment instead of taking the missing-id path.
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.jump_layout;
      RelativeLayout jumpLayout = rootView.findViewById(id);
      if (jumpLayout == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // though all three children exist.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ivBg, jumpLayout, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
