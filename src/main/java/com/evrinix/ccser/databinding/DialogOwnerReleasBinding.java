/*
 * Binds the dialog_owner_releas layout, a LinearLayout root around one RecyclerView, to a typed
 * field. Both inflate overloads end in bind, which finds the RecyclerView by id or throws a
 * NullPointerException carrying its resource name.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class DialogOwnerReleasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mediaOwnerRecycler;

  private DialogOwnerReleasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mediaOwnerRecycler) {
    this.rootView = rootView;
    this.mediaOwnerRecycler = mediaOwnerRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOwnerReleasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOwnerReleasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attachToParent true adds the root once below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_owner_releas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOwnerReleasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view
    int id;
    missingId: {
      id = R.id.media_owner_recycler;
      // The search covers the root and all its descendants. A view under this id that is not a
      // RecyclerView throws ClassCastException at the assignment.
      RecyclerView mediaOwnerRecycler = rootView.findViewById(id);
      if (mediaOwnerRecycler == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogOwnerReleasBinding((LinearLayout) rootView, mediaOwnerRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
