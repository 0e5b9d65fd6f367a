/*
 * Wires the views and handlers of an audio-list row holder. The constructor looks up three
 * required child views and stores them in the holder's fields. It then attaches a debounced click
 * listener to the audio layout that calls the holder's onClick, and a long-click listener to the
 * outer layout that forwards to onLongClick. unbind undoes all of this, and a second call throws.
 */
package com.evrinix.ccser.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class CollectAudioFragment$CollectAudioAdapter$CollectAudioHolder_ViewBinding implements Unbinder {
  private CollectAudioFragment.CollectAudioAdapter.CollectAudioHolder target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  private View audioLayoutView;

  /**
   * Kept so unbind can remove the long-click listener from the outer row layout.
   */
  private View collectAudioLayoutView;

  public CollectAudioFragment$CollectAudioAdapter$CollectAudioHolder_ViewBinding(final CollectAudioFragment.CollectAudioAdapter.CollectAudioHolder target,
      View source) {
    this.target = target;

    View view;
    target.mAudioAnim = Utils.findRequiredViewAsType(source, R.id.audio_anim, "field 'mAudioAnim'", ImageView.class);
    target.mAudioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mAudioTime'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_layout, "method 'onClick'");
    audioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_audio_layout, "method 'onLongClick'");
    collectAudioLayoutView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's result is returned unchanged; the holder returns true, so the long press is
        // consumed and no click follows.
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectAudioFragment.CollectAudioAdapter.CollectAudioHolder target = this.target;
    // The target is cleared on the first unbind, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioAnim = null;
    target.mAudioTime = null;
    target.mTextTime = null;

    audioLayoutView.setOnClickListener(null);
    audioLayoutView = null;
    collectAudioLayoutView.setOnLongClickListener(null);
    collectAudioLayoutView = null;
  }
}
