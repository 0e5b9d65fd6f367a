/*
 * Wraps the fragment_required_video layout, whose RelativeLayout root holds a RequiredVideoView,
 * two QMUIRoundButton views and the LinearLayout btnLayout. Control runs from inflate to bind to
 * the private constructor. bind looks up the four child views by ID and throws if any is absent,
 * so each public field refers to a view that was present when the binding was made.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;
import com.evrinix.ccser.login.extension.RequiredVideoView;

public final class FragmentRequiredVideoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the bound view to that type, and getRoot exposes it
   * with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final QMUIRoundButton requiredAgin;

  @NonNull
  public final QMUIRoundButton requiredOk;

  @NonNull
  public final RequiredVideoView videoPlayer;

  private FragmentRequiredVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull QMUIRoundButton requiredAgin,
      @NonNull QMUIRoundButton requiredOk, @NonNull RequiredVideoView videoPlayer) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.requiredAgin = requiredAgin;
    this.requiredOk = requiredOk;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequiredVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequiredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent. Attaching
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_required_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequiredVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If required_agin were missing, the block would exit with id still set to R.id.required_agin,
    // and required_ok and video_player would not be searched at all.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.required_agin;
      QMUIRoundButton requiredAgin = rootView.findViewById(id);
      if (requiredAgin == null) {
        break missingId;
      }

      id = R.id.required_ok;
      QMUIRoundButton requiredOk = rootView.findViewById(id);
      if (requiredOk == null) {
        break missingId;
      }

      id = R.id.video_player;
      RequiredVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FragmentRequiredVideoBinding((RelativeLayout) rootView, btnLayout, requiredAgin,
          requiredOk, videoPlayer);
    }
    // Reached only after a break; the resource name of the ID that failed goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
