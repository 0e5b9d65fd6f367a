/*
 * Binds the six child views of the fragment_img_webview layout to typed fields under a
 * RelativeLayout root: two text views, a close ImageButton, a CommonWebView, a CommonButton and an
 * AliyunVodPlayerView. Both inflate methods produce a root and pass it to bind, which can also be
 * called on a view that already exists. bind succeeds only when every child id resolves; otherwise
 * it throws a NullPointerException naming the first missing id. The instance afterwards only holds
 * references.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.ccser.alivideolist.AliyunVodPlayerView;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.views.CommonButton;

public final class FragmentImgWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adIntroduce;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final CommonWebView imgWebview;

  @NonNull
  public final CommonButton lookDetails;

  @NonNull
  public final AliyunVodPlayerView videoAliyunvod;

  /**
   * Private, so every field is set from a lookup that bind has already checked for null.
   */
  private FragmentImgWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adIntroduce, @NonNull TextView adName, @NonNull ImageButton ibClose,
      @NonNull CommonWebView imgWebview, @NonNull CommonButton lookDetails,
      @NonNull AliyunVodPlayerView videoAliyunvod) {
    this.rootView = rootView;
    this.adIntroduce = adIntroduce;
    this.adName = adName;
    this.ibClose = ibClose;
    this.imgWebview = imgWebview;
    this.lookDetails = lookDetails;
    this.videoAliyunvod = videoAliyunvod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and attaching happens through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_img_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgWebviewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Leaving this block by break skips the constructor call; id names the lookup in progress. For
    // example, if img_webview is absent, the message names img_webview even when look_details is
    // also missing.
    missingId: {
      id = R.id.ad_introduce;
      TextView adIntroduce = rootView.findViewById(id);
      if (adIntroduce == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.img_webview;
      // The generic result of findViewById is cast to CommonWebView at assignment, so a view with
      // this id of another class fails with ClassCastException rather than the missing-view
      // message.
      CommonWebView imgWebview = rootView.findViewById(id);
      if (imgWebview == null) {
        break missingId;
      }

      id = R.id.look_details;
      CommonButton lookDetails = rootView.findViewById(id);
      if (lookDetails == null) {
        break missingId;
      }

      id = R.id.video_aliyunvod;
      // The player view is the last lookup, so its absence is reported only when all five earlier
      // ids were found.
      AliyunVodPlayerView videoAliyunvod = rootView.findViewById(id);
      if (videoAliyunvod == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException at this point.
      return new FragmentImgWebviewBinding((RelativeLayout) rootView, adIntroduce, adName, ibClose,
          imgWebview, lookDetails, videoAliyunvod);
    }
    // id still holds the id of the failed lookup, and it is converted to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
