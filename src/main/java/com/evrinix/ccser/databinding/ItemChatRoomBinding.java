/*
 * Inflates or wraps the item_chat_room layout and keeps final references to its twenty child views
 * plus the LinearLayout root, so callers can fill in a chat row without repeated lookups. Both
 * inflate overloads end in bind, which searches for every required id under the root in a fixed
 * order. The instance is built only when all twenty are found. The first absent id ends the search
 * with a NullPointerException naming that resource, so a binding never holds a null view.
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
import com.evrinix.component.views.CircleImageView;

public final class ItemChatRoomBinding implements ViewBinding {
  /**
   * The view handed to bind. It stays private and is reached only through getRoot, which keeps the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioAnimHe;

  @NonNull
  public final ImageView audioAnimMe;

  @NonNull
  public final TextView chattingTvSendtime;

  @NonNull
  public final TextView checkHe;

  @NonNull
  public final TextView checkMe;

  @NonNull
  public final LinearLayout heMsgLayout;

  /**
   * The CircleImageView type comes from the app's component library. The view under iv_he_head
   * must be assignable to it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHeHead;

  @NonNull
  public final CircleImageView ivMeHead;

  @NonNull
  public final TextView letterBurnHe;

  @NonNull
  public final TextView letterBurnMe;

  @NonNull
  public final LinearLayout letterHeLayout;

  @NonNull
  public final RelativeLayout letterMeLayout;

  @NonNull
  public final TextView letterMsgHe;

  @NonNull
  public final TextView letterMsgMe;

  @NonNull
  public final TextView letterTimeHe;

  @NonNull
  public final TextView letterTimeMe;

  @NonNull
  public final LinearLayout meMsgLayout;

  @NonNull
  public final ImageView playHeAudio;

  @NonNull
  public final ImageView playMeAudio;

  @NonNull
  public final ImageView showMsgHe;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked non-null. The constructor just stores the references and performs no lookups.
   */
  private ItemChatRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioAnimHe,
      @NonNull ImageView audioAnimMe, @NonNull TextView chattingTvSendtime,
      @NonNull TextView checkHe, @NonNull TextView checkMe, @NonNull LinearLayout heMsgLayout,
      @NonNull CircleImageView ivHeHead, @NonNull CircleImageView ivMeHead,
      @NonNull TextView letterBurnHe, @NonNull TextView letterBurnMe,
      @NonNull LinearLayout letterHeLayout, @NonNull RelativeLayout letterMeLayout,
      @NonNull TextView letterMsgHe, @NonNull TextView letterMsgMe, @NonNull TextView letterTimeHe,
      @NonNull TextView letterTimeMe, @NonNull LinearLayout meMsgLayout,
      @NonNull ImageView playHeAudio, @NonNull ImageView playMeAudio,
      @NonNull ImageView showMsgHe) {
    this.rootView = rootView;
    this.audioAnimHe = audioAnimHe;
    this.audioAnimMe = audioAnimMe;
    this.chattingTvSendtime = chattingTvSendtime;
    this.checkHe = checkHe;
    this.checkMe = checkMe;
    this.heMsgLayout = heMsgLayout;
    this.ivHeHead = ivHeHead;
    this.ivMeHead = ivMeHead;
    this.letterBurnHe = letterBurnHe;
    this.letterBurnMe = letterBurnMe;
    this.letterHeLayout = letterHeLayout;
    this.letterMeLayout = letterMeLayout;
    this.letterMsgHe = letterMsgHe;
    this.letterMsgMe = letterMsgMe;
    this.letterTimeHe = letterTimeHe;
    this.letterTimeMe = letterTimeMe;
    this.meMsgLayout = meMsgLayout;
    this.playHeAudio = playHeAudio;
    this.playMeAudio = playMeAudio;
    this.showMsgHe = showMsgHe;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and nothing
   * is attached. The caller adds the view wherever it is needed.
   */
  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build LayoutParams from the
    // root's layout_ attributes, while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    // Passing true requires a non-null parent. The one-argument overload passes null with false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path serves inflated views and views supplied directly to bind.
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the view that was not
    // found. For example, if check_he is absent, the first four lookups succeed, the fifth breaks,
    // and the message names check_he. Later views are never searched.
    missingId: {
      id = R.id.audio_anim_he;
      // findViewById checks the root itself as well as its descendants, and the generic return is
      // cast to the declared type at this assignment.
      ImageView audioAnimHe = rootView.findViewById(id);
      if (audioAnimHe == null) {
        break missingId;
      }

      id = R.id.audio_anim_me;
      ImageView audioAnimMe = rootView.findViewById(id);
      if (audioAnimMe == null) {
        break missingId;
      }

      id = R.id.chatting_tv_sendtime;
      TextView chattingTvSendtime = rootView.findViewById(id);
      if (chattingTvSendtime == null) {
        break missingId;
      }

      id = R.id.check_he;
      TextView checkHe = rootView.findViewById(id);
      if (checkHe == null) {
        break missingId;
      }

      id = R.id.check_me;
      TextView checkMe = rootView.findViewById(id);
      if (checkMe == null) {
        break missingId;
      }

      id = R.id.he_msg_layout;
      LinearLayout heMsgLayout = rootView.findViewById(id);
      if (heMsgLayout == null) {
        break missingId;
      }

      id = R.id.iv_he_head;
      CircleImageView ivHeHead = rootView.findViewById(id);
      if (ivHeHead == null) {
        break missingId;
      }

      id = R.id.iv_me_head;
      CircleImageView ivMeHead = rootView.findViewById(id);
      if (ivMeHead == null) {
        break missingId;
      }

      id = R.id.letter_burn_he;
      TextView letterBurnHe = rootView.findViewById(id);
      if (letterBurnHe == null) {
        break missingId;
      }

      id = R.id.letter_burn_me;
      TextView letterBurnMe = rootView.findViewById(id);
      if (letterBurnMe == null) {
        break missingId;
      }

      id = R.id.letter_he_layout;
      LinearLayout letterHeLayout = rootView.findViewById(id);
      if (letterHeLayout == null) {
        break missingId;
      }

      id = R.id.letter_me_layout;
      RelativeLayout letterMeLayout = rootView.findViewById(id);
      if (letterMeLayout == null) {
        break missingId;
      }

      id = R.id.letter_msg_he;
      TextView letterMsgHe = rootView.findViewById(id);
      if (letterMsgHe == null) {
        break missingId;
      }

      id = R.id.letter_msg_me;
      TextView letterMsgMe = rootView.findViewById(id);
      if (letterMsgMe == null) {
        break missingId;
      }

      id = R.id.letter_time_he;
      TextView letterTimeHe = rootView.findViewById(id);
      if (letterTimeHe == null) {
        break missingId;
      }

      id = R.id.letter_time_me;
      TextView letterTimeMe = rootView.findViewById(id);
      if (letterTimeMe == null) {
        break missingId;
      }

      id = R.id.me_msg_layout;
      LinearLayout meMsgLayout = rootView.findViewById(id);
      if (meMsgLayout == null) {
        break missingId;
      }

      id = R.id.play_he_audio;
      ImageView playHeAudio = rootView.findViewById(id);
      if (playHeAudio == null) {
        break missingId;
      }

      id = R.id.play_me_audio;
      ImageView playMeAudio = rootView.findViewById(id);
      if (playMeAudio == null) {
        break missingId;
      }

      id = R.id.show_msg_he;
      ImageView showMsgHe = rootView.findViewById(id);
      if (showMsgHe == null) {
        break missingId;
      }

      // Needs the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all twenty children were found.
      return new ItemChatRoomBinding((LinearLayout) rootView, audioAnimHe, audioAnimMe,
          chattingTvSendtime, checkHe, checkMe, heMsgLayout, ivHeHead, ivMeHead, letterBurnHe,
          letterBurnMe, letterHeLayout, letterMeLayout, letterMsgHe, letterMsgMe, letterTimeHe,
          letterTimeMe, meMsgLayout, playHeAudio, playMeAudio, showMsgHe);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
