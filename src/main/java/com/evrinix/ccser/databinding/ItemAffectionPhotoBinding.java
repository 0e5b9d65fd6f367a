/*
 * Holds typed references to the views of the item_affection_photo layout so callers reach each
 * child without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each of twenty-five child views by ID and stops at the first
 * one that is absent; otherwise it passes them all to the private constructor. The resulting
 * object keeps the root and every child in final fields that never change after construction, and
 * getRoot returns the root for placing on screen.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.imageview.MyGridLayout;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.CommonButton;

public final class ItemAffectionPhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child fields are final, and because bind gives up on any null lookup, every one is
   * non-null whenever an instance exists.
   */
  @NonNull
  public final CommonButton btnAddImg;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView ivAsingle;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Typed as MyGridLayout, so the view under nine_Grid's ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyGridLayout nineGrid;

  @NonNull
  public final LinearLayout notDataLayout;

  @NonNull
  public final RelativeLayout positionLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView praiseName;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Typed as plain View, so any view class under top_line satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView tvZhuan;

  /**
   * Typed as SampleControlVideo, so the view found under video_item_player must be assignable to
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final SampleControlVideo videoItemPlayer;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Private, so bind is the only way to build an instance; it only stores the references it is
   * handed, in field order.
   */
  private ItemAffectionPhotoBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnAddImg,
      @NonNull LinearLayout commentsLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout imgLayout, @NonNull ImageView itemImg, @NonNull ImageView ivAsingle,
      @NonNull LinearLayout layoutRight, @NonNull MyGridLayout nineGrid,
      @NonNull LinearLayout notDataLayout, @NonNull RelativeLayout positionLayout,
      @NonNull LinearLayout praiseLayout, @NonNull TextView praiseName,
      @NonNull TextView praiseNum, @NonNull LinearLayout titleLayout, @NonNull View topLine,
      @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvPing, @NonNull TextView tvPosition, @NonNull TextView tvRecordDate,
      @NonNull TextView tvZan, @NonNull TextView tvZhuan,
      @NonNull SampleControlVideo videoItemPlayer, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.btnAddImg = btnAddImg;
    this.commentsLayout = commentsLayout;
    this.contentLayout = contentLayout;
    this.imgLayout = imgLayout;
    this.itemImg = itemImg;
    this.ivAsingle = ivAsingle;
    this.layoutRight = layoutRight;
    this.nineGrid = nineGrid;
    this.notDataLayout = notDataLayout;
    this.positionLayout = positionLayout;
    this.praiseLayout = praiseLayout;
    this.praiseName = praiseName;
    this.praiseNum = praiseNum;
    this.titleLayout = titleLayout;
    this.topLine = topLine;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPing = tvPing;
    this.tvPosition = tvPosition;
    this.tvRecordDate = tvRecordDate;
    this.tvZan = tvZan;
    this.tvZhuan = tvZhuan;
    this.videoItemPlayer = videoItemPlayer;
    this.videoLayout = videoLayout;
  }

  /**
   * Meets the ViewBinding contract with the covariant LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static ItemAffectionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout parameters and attaches by hand when asked; a caller
   * passing true for attachToParent must supply a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemAffectionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so inflate returns the layout's own root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_affection_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants, in the
   * fixed order below; id always holds the ID of the lookup in progress, so the failure path can
   * name it.
   */
  @NonNull
  public static ItemAffectionPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null result breaks out of this labeled block to the error code after it, and reaching
    // the return means all twenty-five lookups succeeded. For example, if tv_age and tv_zan were
    // both absent, the tv_age check runs first, so only tv_age is reported.
    missingId: {
      id = R.id.btn_add_img;
      CommonButton btnAddImg = rootView.findViewById(id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = rootView.findViewById(id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.iv_asingle;
      ImageView ivAsingle = rootView.findViewById(id);
      if (ivAsingle == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.nineGrid;
      MyGridLayout nineGrid = rootView.findViewById(id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.not_data_layout;
      LinearLayout notDataLayout = rootView.findViewById(id);
      if (notDataLayout == null) {
        break missingId;
      }

      id = R.id.position_layout;
      RelativeLayout positionLayout = rootView.findViewById(id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      LinearLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.praise_name;
      TextView praiseName = rootView.findViewById(id);
      if (praiseName == null) {
        break missingId;
      }

      id = R.id.praise_num;
      TextView praiseNum = rootView.findViewById(id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = rootView.findViewById(id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_record_date;
      TextView tvRecordDate = rootView.findViewById(id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.tv_zhuan;
      TextView tvZhuan = rootView.findViewById(id);
      if (tvZhuan == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleControlVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAffectionPhotoBinding((LinearLayout) rootView, btnAddImg, commentsLayout,
          contentLayout, imgLayout, itemImg, ivAsingle, layoutRight, nineGrid, notDataLayout,
          positionLayout, praiseLayout, praiseName, praiseNum, titleLayout, topLine, tvAge,
          tvContent, tvDate, tvPing, tvPosition, tvRecordDate, tvZan, tvZhuan, videoItemPlayer,
          videoLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
