/*
 * Binds the fragment_found_head layout, whose root must be a LinearLayout, to a SimpleImageBanner
 * and a RecyclerView. Either inflate overload creates the tree and hands its root to bind. bind
 * looks up activity_banner then head_recommended_recycler and throws a NullPointerException naming
 * whichever is missing first.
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
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;

public final class FragmentFoundHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageBanner activityBanner;

  @NonNull
  public final RecyclerView headRecommendedRecycler;

  /**
   * Private and called only from bind once both children are found.
   */
  private FragmentFoundHeadBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageBanner activityBanner,
      @NonNull RecyclerView headRecommendedRecycler) {
    this.rootView = rootView;
    this.activityBanner = activityBanner;
    this.headRecommendedRecycler = headRecommendedRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_found_head, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If activity_banner is found but head_recommended_recycler is not, the break leaves id equal
    // to R.id.head_recommended_recycler, which the message below reports by name.
    missingId: {
      id = R.id.activity_banner;
      SimpleImageBanner activityBanner = rootView.findViewById(R.id.activity_banner);
      if (activityBanner == null) {
        break missingId;
      }

      id = R.id.head_recommended_recycler;
      RecyclerView headRecommendedRecycler = rootView.findViewById(R.id.head_recommended_recycler);
      if (headRecommendedRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast is attempted only after both lookups succeed.
      return new FragmentFoundHeadBinding((LinearLayout) rootView, activityBanner,
          headRecommendedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
