/*
 * Binds the item_search_user layout, a LinearLayout row with a HaloButton, a name TextView and a
 * picture ImageView, to typed fields. bind looks up halo_head, user_name and user_pic in that
 * order. It either builds the binding or throws for the first id it could not find. The public
 * fields then give the caller the views that were found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull HaloButton haloHead,
      @NonNull TextView userName, @NonNull ImageView userPic) {
    this.rootView = rootView;
    this.haloHead = haloHead;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this row's root rather than the parent, which bind requires.
    // With attachToParent true, the root is then added with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.halo_head;
      HaloButton haloHead = rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      ImageView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // All three fields are non-null at construction because each lookup was checked. The root
      // must be a LinearLayout, or the cast throws.
      return new ItemSearchUserBinding((LinearLayout) rootView, haloHead, userName, userPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
