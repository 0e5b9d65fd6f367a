/*
 * Binds the item_release_photo layout to typed fields. Its LinearLayout root holds a nested
 * RecyclerView for images, delete and edit icons, and content and time text views. bind resolves
 * the five children by id in the order they are declared and throws on the first missing one. The
 * two inflate overloads differ only in whether a parent is supplied and whether the root is added
 * to it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemReleasePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested RecyclerView is only looked up here. This binding sets no adapter or layout manager
   * on it, so the code using it must supply them.
   */
  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final TextView photoContent;

  @NonNull
  public final TextView tvPhotoTime;

  private ItemReleasePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imgRecycler, @NonNull ImageView ivDelete, @NonNull ImageView ivEditor,
      @NonNull TextView photoContent, @NonNull TextView tvPhotoTime) {
    this.rootView = rootView;
    this.imgRecycler = imgRecycler;
    this.ivDelete = ivDelete;
    this.ivEditor = ivEditor;
    this.photoContent = photoContent;
    this.tvPhotoTime = tvPhotoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleasePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleasePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned because attaching is left to the addView that follows. With
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_release_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleasePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_recycler;
      RecyclerView imgRecycler = rootView.findViewById(id);
      if (imgRecycler == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_editor;
      ImageView ivEditor = rootView.findViewById(id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.photo_content;
      TextView photoContent = rootView.findViewById(id);
      if (photoContent == null) {
        break missingId;
      }

      id = R.id.tv_photo_time;
      TextView tvPhotoTime = rootView.findViewById(id);
      if (tvPhotoTime == null) {
        break missingId;
      }

      return new ItemReleasePhotoBinding((LinearLayout) rootView, imgRecycler, ivDelete, ivEditor,
          photoContent, tvPhotoTime);
    }
    // Reached only through a break, while id still holds the failed lookup. For example, a missing
    // photo_content leaves id at R.id.photo_content after the three earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
