/*
 * Inflates or wraps the item_collect_audio layout and holds its LinearLayout root plus five child
 * views: an animation ImageView, a RelativeLayout container, two TextViews and an inner
 * LinearLayout. Both inflate overloads end in bind, which searches for the five ids in a fixed
 * order. The binding is constructed only when every one is found, so its fields are never null.
 * Otherwise bind throws a NullPointerException naming the first id it failed to find.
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

public final class ItemCollectAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioAnim;

  /**
   * Must be a RelativeLayout. A view of another type under audio_layout makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final TextView audioTime;

  /**
   * findViewById also matches the view it is called on, so if the root itself carried
   * collect_audio_layout, this field would be the same object as rootView.
   */
  @NonNull
  public final LinearLayout collectAudioLayout;

  @NonNull
  public final TextView textTime;

  private ItemCollectAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioAnim,
      @NonNull RelativeLayout audioLayout, @NonNull TextView audioTime,
      @NonNull LinearLayout collectAudioLayout, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.collectAudioLayout = collectAudioLayout;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attaching stays under this method's control.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Ids are checked as audio_anim, audio_layout, audio_time, collect_audio_layout, text_time. If
    // audio_time is missing, the first two are found, the third breaks, and text_time is never
    // searched.
    missingId: {
      id = R.id.audio_anim;
      ImageView audioAnim = rootView.findViewById(id);
      if (audioAnim == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      RelativeLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = rootView.findViewById(id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.collect_audio_layout;
      LinearLayout collectAudioLayout = rootView.findViewById(id);
      if (collectAudioLayout == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException even after all five children were found.
      return new ItemCollectAudioBinding((LinearLayout) rootView, audioAnim, audioLayout, audioTime,
          collectAudioLayout, textTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
