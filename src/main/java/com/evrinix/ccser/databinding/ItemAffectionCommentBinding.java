/*
 * Holds the views of the item_affection_comment layout under a LinearLayout root: two ImageViews,
 * a RelativeLayout, a TextView and an EmojiconTextView. inflate creates the tree and passes it to
 * bind. bind resolves the five ids in a fixed order and throws a NullPointerException naming the
 * first one absent. A binding therefore exists only when every view was found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class ItemAffectionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivAudioBg;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final EmojiconTextView tvComment;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed.
   */
  private ItemAffectionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioAnim, @NonNull ImageView ivAudioBg,
      @NonNull RelativeLayout rlAudio, @NonNull TextView tvAudio,
      @NonNull EmojiconTextView tvComment) {
    this.rootView = rootView;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAudioBg = ivAudioBg;
    this.rlAudio = rlAudio;
    this.tvAudio = tvAudio;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffectionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffectionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the later addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_affection_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffectionCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order is iv_audio_anim, iv_audio_bg, rl_audio, tv_audio, tv_comment. With only tv_comment
    // missing, four lookups succeed before the last check breaks out with id set to tv_comment.
    missingId: {
      id = R.id.iv_audio_anim;
      ImageView ivAudioAnim = rootView.findViewById(id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_audio_bg;
      ImageView ivAudioBg = rootView.findViewById(id);
      if (ivAudioBg == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      EmojiconTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemAffectionCommentBinding((LinearLayout) rootView, ivAudioAnim, ivAudioBg,
          rlAudio, tvAudio, tvComment);
    }
    // The resolved resource name replaces the number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
