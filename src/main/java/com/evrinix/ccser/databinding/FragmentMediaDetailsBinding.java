/*
 * Binds the fragment_media_details layout to typed fields: inflate builds the tree from the layout
 * resource, bind looks up fourteen required views by id in a fixed order, and the private
 * constructor keeps them with the RelativeLayout root. Both inflate overloads end in bind, so each
 * instance has passed every null check. When a lookup returns null, the later ones are skipped and
 * a NullPointerException names the missing id.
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
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentMediaDetailsBinding implements ViewBinding {
  /**
   * Root view that bind received, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImgs;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EmojiconEditText commentContent;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * Typed as TextView, so the view with id iv_praise must be a TextView or subclass; the same
   * holds for ivShare.
   */
  @NonNull
  public final TextView ivPraise;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView pingRemind;

  @NonNull
  public final CommonButton sendBtn;

  /**
   * Typed as plain View, so any view class with the titlebar id is accepted; viewLine below works
   * the same way.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView zanRemind;

  @NonNull
  public final TextView zhuanRemind;

  /**
   * Private; bind calls it once every view is found, and the final fields then never change.
   */
  private FragmentMediaDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgImgs, @NonNull LinearLayout bottomLayout,
      @NonNull EmojiconEditText commentContent, @NonNull LinearLayout commentLayout,
      @NonNull TextView ivPraise, @NonNull TextView ivShare, @NonNull TextView pingRemind,
      @NonNull CommonButton sendBtn, @NonNull View titlebar, @NonNull TextView tvComment,
      @NonNull View viewLine, @NonNull TextView zanRemind, @NonNull TextView zhuanRemind) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgImgs = bgImgs;
    this.bottomLayout = bottomLayout;
    this.commentContent = commentContent;
    this.commentLayout = commentLayout;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.pingRemind = pingRemind;
    this.sendBtn = sendBtn;
    this.titlebar = titlebar;
    this.tvComment = tvComment;
    this.viewLine = viewLine;
    this.zanRemind = zanRemind;
    this.zhuanRemind = zhuanRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root and not the parent; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_media_details, parent, false);
    // parent must be non-null when true; the add is done here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the layout root in both branches, so the same checks apply attached or not.
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the one that came back null.
    int id;
    // A failed check breaks out of this labeled block to the error path. If bg_img and bg_imgs are
    // found but bottom_layout is not, id is R.id.bottom_layout at the break and the eleven
    // remaining lookups are skipped.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_imgs;
      ImageView bgImgs = rootView.findViewById(id);
      if (bgImgs == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_content;
      // The cast to EmojiconEditText happens on assignment, so a different view class here throws
      // ClassCastException rather than the missing-id error.
      EmojiconEditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      TextView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      TextView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ping_remind;
      TextView pingRemind = rootView.findViewById(id);
      if (pingRemind == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // The result must be a CommonButton or subclass, or the assignment throws
      // ClassCastException.
      CommonButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.zan_remind;
      TextView zanRemind = rootView.findViewById(id);
      if (zanRemind == null) {
        break missingId;
      }

      id = R.id.zhuan_remind;
      TextView zhuanRemind = rootView.findViewById(id);
      if (zhuanRemind == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException after
      // all fourteen lookups pass.
      return new FragmentMediaDetailsBinding((RelativeLayout) rootView, bgImg, bgImgs, bottomLayout,
          commentContent, commentLayout, ivPraise, ivShare, pingRemind, sendBtn, titlebar,
          tvComment, viewLine, zanRemind, zhuanRemind);
    }
    // Reached only through a break; getResourceName turns the failed id into its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the failed id's name, such as id/bottom_layout in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
