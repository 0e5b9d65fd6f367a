/*
 * Binds three views of the fragment_invtation_relatives layout under a LinearLayout root: a
 * HaloButton, an ImageView and an EditText. Both inflate methods lead to bind. bind throws a
 * NullPointerException naming the first missing id and casts the root only after all three lookups
 * pass.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentInvtationRelativesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton halobtnInvitation;

  @NonNull
  public final ImageView ivBabyHead;

  @NonNull
  public final EditText relationshipEdit;

  /**
   * Private, so bind is the only caller and all three views were found first.
   */
  private FragmentInvtationRelativesBinding(@NonNull LinearLayout rootView,
      @NonNull HaloButton halobtnInvitation, @NonNull ImageView ivBabyHead,
      @NonNull EditText relationshipEdit) {
    this.rootView = rootView;
    this.halobtnInvitation = halobtnInvitation;
    this.ivBabyHead = ivBabyHead;
    this.relationshipEdit = relationshipEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvtationRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvtationRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and addView attaches afterwards only on request, which requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_invtation_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvtationRelativesBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Leaving this block by break skips the return. If only relationship_edit is missing, the
    // button and image are found and discarded before the throw.
    missingId: {
      id = R.id.halobtn_invitation;
      HaloButton halobtnInvitation = rootView.findViewById(id);
      if (halobtnInvitation == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      ImageView ivBabyHead = rootView.findViewById(id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.relationship_edit;
      // The EditText cast happens at assignment, so a view of another class under this id fails
      // with ClassCastException.
      EditText relationshipEdit = rootView.findViewById(id);
      if (relationshipEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new FragmentInvtationRelativesBinding((LinearLayout) rootView, halobtnInvitation,
          ivBabyHead, relationshipEdit);
    }
    // Reached only through a break; id holds the missing view's id, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
