/*
 * Binds R.layout.fragment_editor_photo, exposing eleven child references plus the LinearLayout
 * root. The add_video entry is handled unlike the others: bind finds its view and wraps it in a
 * FragmentAddimgFooterBinding, so callers reach that part of the layout through a nested binding.
 * The other ten ids are looked up in a fixed order after it, and the constructor runs only once
 * every one has resolved.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.CircleProgress;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentEditorPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view with id add_video, not the view itself.
   */
  @NonNull
  public final FragmentAddimgFooterBinding addVideo;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final CommonListItemView itemPlace;

  @NonNull
  public final CommonListItemView itemRemind;

  @NonNull
  public final CircleProgress percentCircle;

  @NonNull
  public final RelativeLayout percentLayout;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * A plain View type, so any widget with the titlebar id is accepted without a cast failure.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final SampleControlVideo video;

  @NonNull
  public final ImageView videoClose;

  private FragmentEditorPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentAddimgFooterBinding addVideo, @NonNull EmojiconEditText etContent,
      @NonNull CommonListItemView itemPlace, @NonNull CommonListItemView itemRemind,
      @NonNull CircleProgress percentCircle, @NonNull RelativeLayout percentLayout,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvRecycler, @NonNull View titlebar,
      @NonNull SampleControlVideo video, @NonNull ImageView videoClose) {
    this.rootView = rootView;
    this.addVideo = addVideo;
    this.etContent = etContent;
    this.itemPlace = itemPlace;
    this.itemRemind = itemRemind;
    this.percentCircle = percentCircle;
    this.percentLayout = percentLayout;
    this.rlVideo = rlVideo;
    this.rvRecycler = rvRecycler;
    this.titlebar = titlebar;
    this.video = video;
    this.videoClose = videoClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes yield no LayoutParams and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; addView runs below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_video;
      // Fetched as a plain View; its typed children are resolved by the nested bind on the next
      // step.
      View addVideo = rootView.findViewById(id);
      if (addVideo == null) {
        break missingId;
      }
      // Built right after the lookup and before the remaining ids are checked, so the nested bind
      // runs even if a later id turns out to be missing and this binding is never returned.
      FragmentAddimgFooterBinding binding_addVideo = FragmentAddimgFooterBinding.bind(addVideo);

      id = R.id.et_content;
      EmojiconEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.item_place;
      CommonListItemView itemPlace = rootView.findViewById(id);
      if (itemPlace == null) {
        break missingId;
      }

      id = R.id.item_remind;
      CommonListItemView itemRemind = rootView.findViewById(id);
      if (itemRemind == null) {
        break missingId;
      }

      id = R.id.percent_circle;
      CircleProgress percentCircle = rootView.findViewById(id);
      if (percentCircle == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      RelativeLayout percentLayout = rootView.findViewById(id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // rl_video and video are the same ids that FragmentEditPhotoBinding uses, but each lookup
      // searches only below this rootView, so the two layouts do not interfere.
      id = R.id.video;
      SampleControlVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_close;
      ImageView videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      // The constructor receives the wrapped footer binding, not the raw add_video view; the cast
      // requires a LinearLayout root.
      return new FragmentEditorPhotoBinding((LinearLayout) rootView, binding_addVideo, etContent,
          itemPlace, itemRemind, percentCircle, percentLayout, rlVideo, rvRecycler, titlebar, video,
          videoClose);
    }
    // id names whichever of the eleven lookups failed first; for example, R.id.titlebar when the
    // eight lookups before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
