/*
 * Closes the preview activity when the back button is clicked, by calling finish on the held
 * activity directly.
 */
package com.evrinix.ccser.view.common;

import android.view.View;

final class ImgPreviewwarnImgActivityClickListener implements View.OnClickListener {
  private final ImgPreviewwarnImgActivity activity;

  private ImgPreviewwarnImgActivityClickListener(ImgPreviewwarnImgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }

  /**
   * Returns a new listener bound to the given activity.
   */
  public static View.OnClickListener lambdaFactory$(ImgPreviewwarnImgActivity activity) {
    return new ImgPreviewwarnImgActivityClickListener(activity);
  }
}
