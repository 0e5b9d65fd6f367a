/*
 * Binds the fragment_home_head layout, a RelativeLayout root, to typed fields through thirty
 * lookups; one of them is wrapped in a nested FragmentHomeNoBinding. Both inflate methods end in
 * bind, which walks the lookups in a fixed sequence and stops at the first id that is not found.
 * For the nested part, bind hands the view it found to FragmentHomeNoBinding.bind, so that class's
 * own checks run in the middle of this sequence. Only when everything resolves is the root cast
 * and the instance built; after that it just holds references.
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
import com.evrinix.component.views.HaloButton;
import com.evrinix.component.views.MarqueeTextView;

public final class FragmentHomeHeadBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to RelativeLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout babyinfoLayout;

  @NonNull
  public final RelativeLayout babyinfoView;

  @NonNull
  public final ImageView btnBg;

  /**
   * Declared as HaloButton, so the view found under halo_head must be of that class or bind fails
   * on the cast at assignment.
   */
  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final HaloButton halobtnInvitation;

  @NonNull
  public final RelativeLayout halobtnOpen;

  @NonNull
  public final TextView halobtnText;

  @NonNull
  public final RelativeLayout invitationLayout;

  @NonNull
  public final TextView invitationPopu;

  @NonNull
  public final ImageView ivArraw;

  @NonNull
  public final ImageView ivBabyPic;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEmind;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout layoutArchives;

  @NonNull
  public final LinearLayout layoutCurrentProgress;

  @NonNull
  public final TextView lossNum;

  /**
   * Holds a whole binding, not a view. Its getRoot is the view found under no_baby_view, and its
   * fields are children of that subtree.
   */
  @NonNull
  public final FragmentHomeNoBinding noBabyView;

  @NonNull
  public final TextView remindContent;

  @NonNull
  public final RelativeLayout remindLayout;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final TextView titleBarTv;

  @NonNull
  public final TextView tvBabyBirthday;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvHintContent;

  /**
   * Typed as MarqueeTextView, which is narrower than the TextView used for the other text fields,
   * so the layout must declare that class for this id.
   */
  @NonNull
  public final MarqueeTextView tvInvitation;

  @NonNull
  public final TextView tvLostErvice;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final RelativeLayout warnLayout;

  /**
   * Private, so bind is the only caller and every view, including the nested binding, was found
   * before construction.
   */
  private FragmentHomeHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout babyinfoLayout, @NonNull RelativeLayout babyinfoView,
      @NonNull ImageView btnBg, @NonNull HaloButton haloHead, @NonNull HaloButton halobtnInvitation,
      @NonNull RelativeLayout halobtnOpen, @NonNull TextView halobtnText,
      @NonNull RelativeLayout invitationLayout, @NonNull TextView invitationPopu,
      @NonNull ImageView ivArraw, @NonNull ImageView ivBabyPic, @NonNull ImageView ivBg,
      @NonNull ImageView ivEmind, @NonNull ImageView ivProgress,
      @NonNull LinearLayout layoutArchives, @NonNull LinearLayout layoutCurrentProgress,
      @NonNull TextView lossNum, @NonNull FragmentHomeNoBinding noBabyView,
      @NonNull TextView remindContent, @NonNull RelativeLayout remindLayout,
      @NonNull RelativeLayout serviceLayout, @NonNull TextView titleBarTv,
      @NonNull TextView tvBabyBirthday, @NonNull TextView tvBabyName,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvHintContent,
      @NonNull MarqueeTextView tvInvitation, @NonNull TextView tvLostErvice,
      @NonNull TextView tvScreen, @NonNull RelativeLayout warnLayout) {
    this.rootView = rootView;
    this.babyinfoLayout = babyinfoLayout;
    this.babyinfoView = babyinfoView;
    this.btnBg = btnBg;
    this.haloHead = haloHead;
    this.halobtnInvitation = halobtnInvitation;
    this.halobtnOpen = halobtnOpen;
    this.halobtnText = halobtnText;
    this.invitationLayout = invitationLayout;
    this.invitationPopu = invitationPopu;
    this.ivArraw = ivArraw;
    this.ivBabyPic = ivBabyPic;
    this.ivBg = ivBg;
    this.ivEmind = ivEmind;
    this.ivProgress = ivProgress;
    this.layoutArchives = layoutArchives;
    this.layoutCurrentProgress = layoutCurrentProgress;
    this.lossNum = lossNum;
    this.noBabyView = noBabyView;
    this.remindContent = remindContent;
    this.remindLayout = remindLayout;
    this.serviceLayout = serviceLayout;
    this.titleBarTv = titleBarTv;
    this.tvBabyBirthday = tvBabyBirthday;
    this.tvBabyName = tvBabyName;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvHintContent = tvHintContent;
    this.tvInvitation = tvInvitation;
    this.tvLostErvice = tvLostErvice;
    this.tvScreen = tvScreen;
    this.warnLayout = warnLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then attaches through addView only when asked, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Leaving this block by break goes straight to the throw below, while a complete pass returns
    // from inside it. id always names the lookup in progress.
    missingId: {
      // findViewById searches rootView and its whole subtree, returning the first matching view.
      // When several ids are missing, only the earliest one in this sequence is reported: if both
      // btn_bg and warn_layout are absent, the exception names btn_bg.
      id = R.id.babyinfo_layout;
      LinearLayout babyinfoLayout = rootView.findViewById(id);
      if (babyinfoLayout == null) {
        break missingId;
      }

      id = R.id.babyinfo_view;
      RelativeLayout babyinfoView = rootView.findViewById(id);
      if (babyinfoView == null) {
        break missingId;
      }

      id = R.id.btn_bg;
      ImageView btnBg = rootView.findViewById(id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.halo_head;
      // The generic result of findViewById is cast to HaloButton at assignment, so a view with
      // this id of another class throws ClassCastException, not the missing-view message.
      HaloButton haloHead = rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.halobtn_invitation;
      HaloButton halobtnInvitation = rootView.findViewById(id);
      if (halobtnInvitation == null) {
        break missingId;
      }

      id = R.id.halobtn_open;
      RelativeLayout halobtnOpen = rootView.findViewById(id);
      if (halobtnOpen == null) {
        break missingId;
      }

      id = R.id.halobtn_text;
      TextView halobtnText = rootView.findViewById(id);
      if (halobtnText == null) {
        break missingId;
      }

      id = R.id.invitation_layout;
      RelativeLayout invitationLayout = rootView.findViewById(id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.id.invitation_popu;
      TextView invitationPopu = rootView.findViewById(id);
      if (invitationPopu == null) {
        break missingId;
      }

      id = R.id.iv_arraw;
      ImageView ivArraw = rootView.findViewById(id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.iv_baby_pic;
      ImageView ivBabyPic = rootView.findViewById(id);
      if (ivBabyPic == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_emind;
      ImageView ivEmind = rootView.findViewById(id);
      if (ivEmind == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layout_archives;
      LinearLayout layoutArchives = rootView.findViewById(id);
      if (layoutArchives == null) {
        break missingId;
      }

      id = R.id.layout_current_progress;
      LinearLayout layoutCurrentProgress = rootView.findViewById(id);
      if (layoutCurrentProgress == null) {
        break missingId;
      }

      id = R.id.loss_num;
      TextView lossNum = rootView.findViewById(id);
      if (lossNum == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind.
      id = R.id.no_baby_view;
      View noBabyView = rootView.findViewById(id);
      if (noBabyView == null) {
        break missingId;
      }
      // FragmentHomeNoBinding.bind runs its own lookups on the included subtree and throws its own
      // NullPointerException if one is missing, for example naming halobtn_addbaby. That happens
      // before any of the head lookups below are attempted, so its missing id is reported even
      // when later head ids are also absent.
      FragmentHomeNoBinding binding_noBabyView = FragmentHomeNoBinding.bind(noBabyView);

      id = R.id.remind_content;
      TextView remindContent = rootView.findViewById(id);
      if (remindContent == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      RelativeLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.service_layout;
      RelativeLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_tv;
      TextView titleBarTv = rootView.findViewById(id);
      if (titleBarTv == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday;
      TextView tvBabyBirthday = rootView.findViewById(id);
      if (tvBabyBirthday == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = rootView.findViewById(id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView tvHintContent = rootView.findViewById(id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      // The MarqueeTextView cast happens at assignment, so a plain TextView under tv_invitation
      // fails here with ClassCastException.
      MarqueeTextView tvInvitation = rootView.findViewById(id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_lost_ervice;
      TextView tvLostErvice = rootView.findViewById(id);
      if (tvLostErvice == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.warn_layout;
      RelativeLayout warnLayout = rootView.findViewById(id);
      if (warnLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type passes every lookup and only
      // then fails with ClassCastException.
      return new FragmentHomeHeadBinding((RelativeLayout) rootView, babyinfoLayout, babyinfoView,
          btnBg, haloHead, halobtnInvitation, halobtnOpen, halobtnText, invitationLayout,
          invitationPopu, ivArraw, ivBabyPic, ivBg, ivEmind, ivProgress, layoutArchives,
          layoutCurrentProgress, lossNum, binding_noBabyView, remindContent, remindLayout,
          serviceLayout, titleBarTv, tvBabyBirthday, tvBabyName, tvCurrentProgress, tvHintContent,
          tvInvitation, tvLostErvice, tvScreen, warnLayout);
    }
    // id still holds the failing lookup's id when control arrives here, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
