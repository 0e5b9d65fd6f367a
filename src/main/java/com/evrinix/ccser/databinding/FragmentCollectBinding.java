/*
 * Binds the fragment_collect layout to typed fields: four RadioButtons and a ViewPager under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind finds each child
 * by ID and builds the binding through the private constructor, or throws for the first child not
 * found. The binding only holds references; it sets no adapter, page listener or checked state.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.ccser.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton aroundList;

  @NonNull
  public final RadioButton audioList;

  @NonNull
  public final RadioButton channelList;

  @NonNull
  public final RadioButton textList;

  /**
   * The ViewPager is stored as found; the caller must set its adapter before it shows pages.
   */
  @NonNull
  public final ViewPager vpRepairList;

  private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull RadioButton aroundList,
      @NonNull RadioButton audioList, @NonNull RadioButton channelList,
      @NonNull RadioButton textList, @NonNull ViewPager vpRepairList) {
    this.rootView = rootView;
    this.aroundList = aroundList;
    this.audioList = audioList;
    this.channelList = channelList;
    this.textList = textList;
    this.vpRepairList = vpRepairList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by hand, so this call always yields the layout root itself.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // The four RadioButtons are checked before the ViewPager; id keeps the ID of the lookup in
    // progress, so the error names the first absent one.
    missingId: {
      id = R.id.around_list;
      RadioButton aroundList = (RadioButton) rootView.findViewById(id);
      if (aroundList == null) {
        break missingId;
      }

      id = R.id.audio_list;
      RadioButton audioList = (RadioButton) rootView.findViewById(id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.channel_list;
      RadioButton channelList = (RadioButton) rootView.findViewById(id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.text_list;
      RadioButton textList = (RadioButton) rootView.findViewById(id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.vp_repair_list;
      ViewPager vpRepairList = (ViewPager) rootView.findViewById(id);
      if (vpRepairList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which is also the type getRoot returns.
      return new FragmentCollectBinding((LinearLayout) rootView, aroundList, audioList,
          channelList, textList, vpRepairList);
    }
    // For example, if around_list and audio_list exist but channel_list does not, id equals
    // R.id.channel_list, and the message ends in :id/channel_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
