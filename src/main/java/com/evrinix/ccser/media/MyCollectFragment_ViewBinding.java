/*
 * Binds four radio buttons and a ViewPager of MyCollectFragment from source and sends clicks on
 * the four buttons to onViewClicked. unbind clears the fields and listeners and marks the binding
 * unbound, so a second unbind throws.
 */
package com.evrinix.ccser.media;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  /**
   * The four buttons that received listeners; set to null at the end of unbind.
   */
  private View[] clickViews;

  public MyCollectFragment_ViewBinding(final MyCollectFragment target, View source) {
    this.target = target;

    // The description names both the field and the method, so a missing or mistyped view reports
    // both uses.
    target.mAroundList = Utils.findRequiredViewAsType(source, R.id.around_list, "field 'mAroundList' and method 'onViewClicked'", RadioButton.class);
    target.mChannelList = Utils.findRequiredViewAsType(source, R.id.channel_list, "field 'mChannelList' and method 'onViewClicked'", RadioButton.class);
    target.mTextList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'mTextList' and method 'onViewClicked'", RadioButton.class);
    target.mAudioList = Utils.findRequiredViewAsType(source, R.id.audio_list, "field 'mAudioList' and method 'onViewClicked'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair_list, "field 'mViewPager'", ViewPager.class);
    // Built from the fields just bound, so the listeners go on the same views the fields hold.
    clickViews = new View[]{target.mAroundList, target.mChannelList, target.mAudioList, target.mTextList};
    for (View view : clickViews) {
      // Each click is debounced, then forwarded with the clicked view to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeated unbind fail at the check above.
    this.target = null;

    target.mAroundList = null;
    target.mChannelList = null;
    target.mTextList = null;
    target.mAudioList = null;
    target.mViewPager = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
