/*
 * Adapts the adapter's photo-tap callback to the preview activity, passing each tap's view and
 * coordinates to the activity's static onPhotoTap, which toggles the top bar.
 */
package com.evrinix.ccser.view.common;

import android.view.View;

import com.evrinix.ccser.adapter.ImgPreviewwarnAdapter;

final class ImgPreviewwarnImgActivityPhotoTapListener implements ImgPreviewwarnAdapter.PhotoViewClickListener {
  private final ImgPreviewwarnImgActivity activity;

  private ImgPreviewwarnImgActivityPhotoTapListener(ImgPreviewwarnImgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnPhotoTapListener(View view, float x, float y) {
    ImgPreviewwarnImgActivity.onPhotoTap(activity, view, x, y);
  }

  /**
   * Creates one listener for the given activity.
   */
  public static ImgPreviewwarnAdapter.PhotoViewClickListener lambdaFactory$(ImgPreviewwarnImgActivity activity) {
    return new ImgPreviewwarnImgActivityPhotoTapListener(activity);
  }
}
