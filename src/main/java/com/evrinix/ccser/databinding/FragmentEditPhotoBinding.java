/*
 * Binds R.layout.fragment_edit_photo, a LinearLayout root holding an EmojiconEditText, a
 * RecyclerView, a RelativeLayout and a SampleControlVideo. Both inflate overloads end in bind,
 * which resolves the four ids in order. It builds the binding only when all four are present and
 * otherwise throws with the resource name of the first missing id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.SampleControlVideo;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentEditPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconEditText editContent;

  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Typed as SampleControlVideo, so the view found under R.id.video must be of that class; a view
   * of any other class with that id fails the cast in bind.
   */
  @NonNull
  public final SampleControlVideo video;

  private FragmentEditPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconEditText editContent, @NonNull RecyclerView imgRecycler,
      @NonNull RelativeLayout rlVideo, @NonNull SampleControlVideo video) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imgRecycler = imgRecycler;
    this.rlVideo = rlVideo;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes produce no LayoutParams, and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the view is added below on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in the order edit_content, img_recycler, rl_video, video; if both rl_video and
      // video are absent, only rl_video is named in the exception.
      id = R.id.edit_content;
      EmojiconEditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.img_recycler;
      RecyclerView imgRecycler = rootView.findViewById(id);
      if (imgRecycler == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.video;
      SampleControlVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; any other root throws ClassCastException
      // after all four lookups succeed.
      return new FragmentEditPhotoBinding((LinearLayout) rootView, editContent, imgRecycler,
          rlVideo, video);
    }
    // id still holds the failed lookup, converted here to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
