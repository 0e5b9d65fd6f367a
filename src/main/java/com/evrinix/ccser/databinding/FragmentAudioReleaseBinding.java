/*
 * Gives typed access to the fragment_audio_release layout: a RelativeLayout root and twenty-two
 * child views, all stored in final fields. Callers inflate through either inflate overload or pass
 * an already inflated view to bind. Both routes go through bind, which resolves each id in a fixed
 * order and only then builds the binding. A missing view throws before any instance exists, so
 * callers never see a partly filled binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.AudioView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentAudioReleaseBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot, matching the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final FrameLayout emojiconsLayout;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final ImageButton ibAudioClose;

  @NonNull
  public final ImageButton ibLuyin;

  @NonNull
  public final ImageButton ibMenu1;

  @NonNull
  public final ImageButton ibMenu2;

  @NonNull
  public final ImageButton ibMenu3;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final AudioView ivLuyinLeft;

  @NonNull
  public final AudioView ivLuyinRight;

  @NonNull
  public final LinearLayout llEmoj;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rlBpttom;

  /**
   * Declared as plain View, so callers must cast it to use any subtype-specific methods.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnzhu;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, and only after all twenty-two lookups have returned non-null views.
   */
  private FragmentAudioReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull FrameLayout emojiconsLayout,
      @NonNull EmojiconEditText etContent, @NonNull ImageButton ibAudioClose,
      @NonNull ImageButton ibLuyin, @NonNull ImageButton ibMenu1, @NonNull ImageButton ibMenu2,
      @NonNull ImageButton ibMenu3, @NonNull ImageView ivAudio, @NonNull ImageView ivAudioAnim,
      @NonNull ImageView ivLeft, @NonNull AudioView ivLuyinLeft, @NonNull AudioView ivLuyinRight,
      @NonNull LinearLayout llEmoj, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlBottom, @NonNull LinearLayout rlBpttom, @NonNull View titlebar,
      @NonNull TextView tvAddress, @NonNull TextView tvAnzhu, @NonNull TextView tvAudio,
      @NonNull TextView tvCount) {
    // Stores references only; the views remain part of the inflated hierarchy and keep their own
    // state.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.emojiconsLayout = emojiconsLayout;
    this.etContent = etContent;
    this.ibAudioClose = ibAudioClose;
    this.ibLuyin = ibLuyin;
    this.ibMenu1 = ibMenu1;
    this.ibMenu2 = ibMenu2;
    this.ibMenu3 = ibMenu3;
    this.ivAudio = ivAudio;
    this.ivAudioAnim = ivAudioAnim;
    this.ivLeft = ivLeft;
    this.ivLuyinLeft = ivLuyinLeft;
    this.ivLuyinRight = ivLuyinRight;
    this.llEmoj = llEmoj;
    this.rlAudio = rlAudio;
    this.rlBottom = rlBottom;
    this.rlBpttom = rlBpttom;
    this.titlebar = titlebar;
    this.tvAddress = tvAddress;
    this.tvAnzhu = tvAnzhu;
    this.tvAudio = tvAudio;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching, when requested, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_audio_release, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioReleaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block records the id of each lookup before it runs, so a break leaves id naming
    // exactly the first view that was not found. For example, if everything up to ib_luyin is
    // found but ib_menu_1 is missing, the exception names ib_menu_1, and later ids such as
    // tv_count are never checked.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.emojicons_layout;
      FrameLayout emojiconsLayout = rootView.findViewById(id);
      if (emojiconsLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiconEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ib_audio_close;
      ImageButton ibAudioClose = rootView.findViewById(id);
      if (ibAudioClose == null) {
        break missingId;
      }

      id = R.id.ib_luyin;
      ImageButton ibLuyin = rootView.findViewById(id);
      if (ibLuyin == null) {
        break missingId;
      }

      id = R.id.ib_menu_1;
      ImageButton ibMenu1 = rootView.findViewById(id);
      if (ibMenu1 == null) {
        break missingId;
      }

      id = R.id.ib_menu_2;
      ImageButton ibMenu2 = rootView.findViewById(id);
      if (ibMenu2 == null) {
        break missingId;
      }

      id = R.id.ib_menu_3;
      ImageButton ibMenu3 = rootView.findViewById(id);
      if (ibMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      ImageView ivAudioAnim = rootView.findViewById(id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_luyin_left;
      AudioView ivLuyinLeft = rootView.findViewById(id);
      if (ivLuyinLeft == null) {
        break missingId;
      }

      id = R.id.iv_luyin_right;
      AudioView ivLuyinRight = rootView.findViewById(id);
      if (ivLuyinRight == null) {
        break missingId;
      }

      id = R.id.ll_emoj;
      LinearLayout llEmoj = rootView.findViewById(id);
      if (llEmoj == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_bpttom;
      LinearLayout rlBpttom = rootView.findViewById(id);
      if (rlBpttom == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Looked up like the others; a null result means no view with this id exists anywhere under
      // rootView.
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_anzhu;
      TextView tvAnzhu = rootView.findViewById(id);
      if (tvAnzhu == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the root of the hierarchy to be a RelativeLayout; any other root type
      // fails with ClassCastException after all lookups have passed.
      return new FragmentAudioReleaseBinding((RelativeLayout) rootView, addressLayout,
          emojiconsLayout, etContent, ibAudioClose, ibLuyin, ibMenu1, ibMenu2, ibMenu3, ivAudio,
          ivAudioAnim, ivLeft, ivLuyinLeft, ivLuyinRight, llEmoj, rlAudio, rlBottom, rlBpttom,
          titlebar, tvAddress, tvAnzhu, tvAudio, tvCount);
    }
    // Resolves the id to its full resource name for the message; an id these resources do not
    // define would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
