/*
 * Exposes the guide image, inner RelativeLayout and two text views of the trill_guide_dialog
 * layout as fields. inflate builds the tree, adds it to a parent only when asked, and calls bind.
 * bind resolves the four views under the RelativeLayout root in order and throws if any is absent.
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
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class TrillGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private TrillGuideDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideImg,
      @NonNull RelativeLayout layout, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.guideImg = guideImg;
    this.layout = layout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrillGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrillGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching afterwards with addView keeps the returned View as
    // the layout root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.trill_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrillGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tv_1 is missing, guide_img and layout are found first, id is left as R.id.tv_1 and tv_2
    // is never looked up, so the message below names tv_1.
    missingId: {
      id = R.id.guide_img;
      ImageView guideImg = rootView.findViewById(id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new TrillGuideDialogBinding((RelativeLayout) rootView, guideImg, layout, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
