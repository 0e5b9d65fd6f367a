/*
 * Binds the item_mywarning row: a LinearLayout root with a right-side image, two texts and a
 * HaloButton under warning_type. Construction goes only through bind, reached directly or via
 * either inflate overload, so the four child fields are never null.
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

public final class ItemMywarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatue;

  /**
   * A HaloButton held under the warning_type id; the binding adds no behaviour, only the typed
   * reference.
   */
  @NonNull
  public final HaloButton warningType;

  private ItemMywarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvName, @NonNull TextView tvStatue, @NonNull HaloButton warningType) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.tvStatue = tvStatue;
    this.warningType = warningType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMywarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMywarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mywarning, parent, false);
    // Attaches after inflation only when requested; attaching during inflation would make the
    // inflater return the parent instead of this row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMywarningBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_right, tv_name, tv_statue and warning_type in order. If only tv_statue is absent,
    // id is R.id.tv_statue at the break and the exception names it.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.warning_type;
      HaloButton warningType = rootView.findViewById(id);
      if (warningType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element differs fails here with
      // ClassCastException.
      return new ItemMywarningBinding((LinearLayout) rootView, ivRight, tvName, tvStatue,
          warningType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
