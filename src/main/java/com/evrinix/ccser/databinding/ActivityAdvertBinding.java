/*
 * Inflates or wraps the activity_advert layout and resolves its required child views by id into
 * final public fields, so callers reach them without their own lookups. Both inflate overloads end
 * in bind, which checks six ids in a fixed order and throws at the first one not found, naming it.
 * Otherwise it returns a binding whose rootView and viewLayout are the same RelativeLayout that
 * was passed in.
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
import com.evrinix.ccser.alivideolist.AliyunVodPlayerView;

public final class ActivityAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdBottom;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final AliyunVodPlayerView videoAliyunvod;

  /**
   * Holds the same object as rootView, not a child found by id; bind fills both from casts of the
   * root.
   */
  @NonNull
  public final RelativeLayout viewLayout;

  private ActivityAdvertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdBottom,
      @NonNull ImageView ivAdImg, @NonNull ImageView ivAdLogo,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvJump,
      @NonNull AliyunVodPlayerView videoAliyunvod, @NonNull RelativeLayout viewLayout) {
    this.rootView = rootView;
    this.ivAdBottom = ivAdBottom;
    this.ivAdImg = ivAdImg;
    this.ivAdLogo = ivAdLogo;
    this.titleLayout = titleLayout;
    this.tvJump = tvJump;
    this.videoAliyunvod = videoAliyunvod;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent; a given parent serves only to build layout params.
    View root = inflater.inflate(R.layout.activity_advert, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad_bottom;
      // findViewById searches the root and every descendant, so a match may sit at any depth.
      ImageView ivAdBottom = rootView.findViewById(id);
      if (ivAdBottom == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      ImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = rootView.findViewById(id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.video_aliyunvod;
      AliyunVodPlayerView videoAliyunvod = rootView.findViewById(id);
      if (videoAliyunvod == null) {
        break missingId;
      }

      // No lookup here, so this field cannot be missing; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout viewLayout = (RelativeLayout) rootView;

      return new ActivityAdvertBinding((RelativeLayout) rootView, ivAdBottom, ivAdImg, ivAdLogo,
          titleLayout, tvJump, videoAliyunvod, viewLayout);
    }
    // Reached only after a break, with id still holding the absent view's id; for example, a
    // missing iv_ad_img yields a message ending in its full resource name, package:id/iv_ad_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
