/*
 * Binds the fragment_clientchat layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the layout and passes its root to bind. bind looks up fifteen child views in order,
 * stopping at the first one absent. The found views include a SmartRefreshLayout with a
 * ClassicsFooter and an EmojiconEditText from third-party libraries. The constructor only stores
 * references, so every field points into the hierarchy returned by getRoot. No listeners, adapters
 * or refresh settings are applied here; callers configure them on the public fields.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentClientchatBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, which is the type that bind's cast and getRoot's return type
   * rely on.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonAudio;

  /**
   * Typed as plain View, so bind accepts any widget class under chatroom_title; callers need their
   * own cast to reach subclass methods.
   */
  @NonNull
  public final View chatroomTitle;

  @NonNull
  public final RecyclerView clientQuickReply;

  @NonNull
  public final RelativeLayout deleteLayout;

  /**
   * footer and refreshLayout are found by separate ID lookups from the root, so the lookup of
   * either does not depend on where the other sits in the layout.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView ivLuyin;

  @NonNull
  public final CheckBox letterAudio;

  @NonNull
  public final EmojiconEditText letterContent;

  /**
   * Backed by R.id.listView, a camel-case ID unlike most here; the layout's ID must match it
   * exactly or bind throws.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout quickReplyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendLetter;

  @NonNull
  public final TextView upCancel;

  /**
   * Private, so the only way to obtain an instance is bind, after all fifteen lookups have
   * succeeded.
   */
  private FragmentClientchatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView buttonAudio, @NonNull View chatroomTitle,
      @NonNull RecyclerView clientQuickReply, @NonNull RelativeLayout deleteLayout,
      @NonNull ClassicsFooter footer, @NonNull ImageView ivLuyin, @NonNull CheckBox letterAudio,
      @NonNull EmojiconEditText letterContent, @NonNull RecyclerView listView,
      @NonNull LinearLayout quickReplyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sendLetter, @NonNull TextView upCancel) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.bottomLayout = bottomLayout;
    this.buttonAudio = buttonAudio;
    this.chatroomTitle = chatroomTitle;
    this.clientQuickReply = clientQuickReply;
    this.deleteLayout = deleteLayout;
    this.footer = footer;
    this.ivLuyin = ivLuyin;
    this.letterAudio = letterAudio;
    this.letterContent = letterContent;
    this.listView = listView;
    this.quickReplyLayout = quickReplyLayout;
    this.refreshLayout = refreshLayout;
    this.sendLetter = sendLetter;
    this.upCancel = upCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientchatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_clientchat, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientchatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // id is set before each lookup, so on break it names the first view that findViewById could
    // not find in rootView or its descendants.
    missingId: {
      id = R.id.audio_layout;
      RelativeLayout audioLayout = (RelativeLayout) rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_audio;
      TextView buttonAudio = (TextView) rootView.findViewById(id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.chatroom_title;
      // Unlike the other lookups there is no cast here, so only absence can make this step fail.
      View chatroomTitle = rootView.findViewById(id);
      if (chatroomTitle == null) {
        break missingId;
      }

      id = R.id.client_quick_reply;
      RecyclerView clientQuickReply = (RecyclerView) rootView.findViewById(id);
      if (clientQuickReply == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = (RelativeLayout) rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = (ClassicsFooter) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_luyin;
      ImageView ivLuyin = (ImageView) rootView.findViewById(id);
      if (ivLuyin == null) {
        break missingId;
      }

      id = R.id.letter_audio;
      CheckBox letterAudio = (CheckBox) rootView.findViewById(id);
      if (letterAudio == null) {
        break missingId;
      }

      id = R.id.letter_content;
      // A view under letter_content that is not an EmojiconEditText fails here with
      // ClassCastException, not the missing-view exception.
      EmojiconEditText letterContent = (EmojiconEditText) rootView.findViewById(id);
      if (letterContent == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.quick_reply_layout;
      LinearLayout quickReplyLayout = (LinearLayout) rootView.findViewById(id);
      if (quickReplyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Same ID rule as listView: R.id.refreshLayout is camel case, and the view must be a
      // SmartRefreshLayout or subclass.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_letter;
      TextView sendLetter = (TextView) rootView.findViewById(id);
      if (sendLetter == null) {
        break missingId;
      }

      id = R.id.up_cancel;
      TextView upCancel = (TextView) rootView.findViewById(id);
      if (upCancel == null) {
        break missingId;
      }

      // Casting the root needs a RelativeLayout at the top of the layout; any other type fails
      // only after every lookup has passed.
      return new FragmentClientchatBinding((RelativeLayout) rootView, audioLayout, bottomLayout,
          buttonAudio, chatroomTitle, clientQuickReply, deleteLayout, footer, ivLuyin, letterAudio,
          letterContent, listView, quickReplyLayout, refreshLayout, sendLetter, upCancel);
    }
    // up_cancel is checked last, so its absence is reported only after fourteen lookups succeed;
    // id then equals R.id.up_cancel, and the message ends in :id/up_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
