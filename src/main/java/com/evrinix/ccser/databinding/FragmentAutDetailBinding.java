/*
 * Binds R.layout.fragment_aut_detail, whose RelativeLayout root must contain a RecyclerView with
 * ID iv_recycler. Both inflate overloads inflate the layout and delegate to bind, which looks up
 * that single child and throws a NullPointerException naming the ID if it is absent.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentAutDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ivRecycler;

  private FragmentAutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ivRecycler) {
    this.rootView = rootView;
    this.ivRecycler = ivRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is left to addView so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_aut_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the message after the block can name the view that was not
      // found.
      id = R.id.iv_recycler;
      RecyclerView ivRecycler = rootView.findViewById(id);
      if (ivRecycler == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's top element is
      // another class.
      return new FragmentAutDetailBinding((RelativeLayout) rootView, ivRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
