/*
 * Binds the fragment_chatroom layout, a RelativeLayout holding a message list, a title view, an
 * input bar and its related controls, and a quick-reply list. The input bar includes an
 * emoji-capable EmojiconEditText, a CheckBox, a send text and audio views. The inflate overloads
 * create the tree and defer to bind. bind resolves all twelve children by id in declaration order
 * and wraps them, with the cast root, in final fields. Callers use these fields in place of their
 * own lookups, and a layout missing any of the ids produces a NullPointerException rather than a
 * partial binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentChatroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonAudio;

  @NonNull
  public final RecyclerView chatroomRecycler;

  /**
   * This field is typed as a plain View, so code that needs a specific class must cast it.
   */
  @NonNull
  public final View chatroomTitle;

  @NonNull
  public final ImageView ivLuyin;

  /**
   * This field is a CheckBox, so its checked state can be read or set directly; no other meaning
   * is fixed by this class.
   */
  @NonNull
  public final CheckBox letterAudio;

  /**
   * This field is the emojicon library's EmojiconEditText, so the view with this id must be that
   * class or a subclass, not a plain EditText.
   */
  @NonNull
  public final EmojiconEditText letterContent;

  @NonNull
  public final LinearLayout quickReplyLayout;

  /**
   * This is a second RecyclerView in the same binding, separate from chatroomRecycler; each has
   * its own id and field.
   */
  @NonNull
  public final RecyclerView quickReplyRecycler;

  @NonNull
  public final TextView sendLetter;

  @NonNull
  public final TextView upCancel;

  private FragmentChatroomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView buttonAudio, @NonNull RecyclerView chatroomRecycler,
      @NonNull View chatroomTitle, @NonNull ImageView ivLuyin, @NonNull CheckBox letterAudio,
      @NonNull EmojiconEditText letterContent, @NonNull LinearLayout quickReplyLayout,
      @NonNull RecyclerView quickReplyRecycler, @NonNull TextView sendLetter,
      @NonNull TextView upCancel) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.bottomLayout = bottomLayout;
    this.buttonAudio = buttonAudio;
    this.chatroomRecycler = chatroomRecycler;
    this.chatroomTitle = chatroomTitle;
    this.ivLuyin = ivLuyin;
    this.letterAudio = letterAudio;
    this.letterContent = letterContent;
    this.quickReplyLayout = quickReplyLayout;
    this.quickReplyRecycler = quickReplyRecycler;
    this.sendLetter = sendLetter;
    this.upCancel = upCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the parent only shapes layout params; attachment happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatroomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so after a break, id names exactly the first
      // view that failed.
      id = R.id.audio_layout;
      RelativeLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_audio;
      TextView buttonAudio = rootView.findViewById(id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.chatroom_recycler;
      RecyclerView chatroomRecycler = rootView.findViewById(id);
      if (chatroomRecycler == null) {
        break missingId;
      }

      id = R.id.chatroom_title;
      View chatroomTitle = rootView.findViewById(id);
      if (chatroomTitle == null) {
        break missingId;
      }

      id = R.id.iv_luyin;
      ImageView ivLuyin = rootView.findViewById(id);
      if (ivLuyin == null) {
        break missingId;
      }

      id = R.id.letter_audio;
      CheckBox letterAudio = rootView.findViewById(id);
      if (letterAudio == null) {
        break missingId;
      }

      id = R.id.letter_content;
      EmojiconEditText letterContent = rootView.findViewById(id);
      if (letterContent == null) {
        break missingId;
      }

      id = R.id.quick_reply_layout;
      LinearLayout quickReplyLayout = rootView.findViewById(id);
      if (quickReplyLayout == null) {
        break missingId;
      }

      id = R.id.quick_reply_recycler;
      RecyclerView quickReplyRecycler = rootView.findViewById(id);
      if (quickReplyRecycler == null) {
        break missingId;
      }

      id = R.id.send_letter;
      TextView sendLetter = rootView.findViewById(id);
      if (sendLetter == null) {
        break missingId;
      }

      id = R.id.up_cancel;
      TextView upCancel = rootView.findViewById(id);
      if (upCancel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve children are found, so a missing child
      // is reported before a wrong root type.
      return new FragmentChatroomBinding((RelativeLayout) rootView, audioLayout, bottomLayout,
          buttonAudio, chatroomRecycler, chatroomTitle, ivLuyin, letterAudio, letterContent,
          quickReplyLayout, quickReplyRecycler, sendLetter, upCancel);
    }
    // Example: if audio_layout through letter_content resolve but quick_reply_layout does not, id
    // holds R.id.quick_reply_layout, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
