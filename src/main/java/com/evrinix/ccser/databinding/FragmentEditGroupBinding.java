/*
 * Binds R.layout.fragment_edit_group, a ConstraintLayout root whose one required child is the
 * RecyclerView editGroupRecycler. Both inflate overloads build the tree and pass it to bind, which
 * looks up that single id and then either constructs the binding or throws with the id's resource
 * name.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentEditGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView editGroupRecycler;

  private FragmentEditGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView editGroupRecycler) {
    this.rootView = rootView;
    this.editGroupRecycler = editGroupRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are derived from the XML root, and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is added only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_group_recycler;
      RecyclerView editGroupRecycler = rootView.findViewById(id);
      if (editGroupRecycler == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the lookup succeeded.
      return new FragmentEditGroupBinding((ConstraintLayout) rootView, editGroupRecycler);
    }
    // With only one lookup, id at this point is always R.id.edit_group_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
