/*
 * Inflates or wraps the activity_guide layout and exposes its one required child, a
 * SimpleGuideBanner under id sgb, as a final field. Both inflate overloads funnel into bind, which
 * looks up that id and either returns a binding over the RelativeLayout root or throws, naming the
 * missing id.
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
import com.evrinix.component.banner.widget.banner.SimpleGuideBanner;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleGuideBanner sgb;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull SimpleGuideBanner sgb) {
    this.rootView = rootView;
    this.sgb = sgb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately, so bind always
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.sgb;
      SimpleGuideBanner sgb = rootView.findViewById(id);
      if (sgb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // when sgb was found.
      return new ActivityGuideBinding((RelativeLayout) rootView, sgb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
