/*
 * Binds the fragment_media_owner layout to typed references so callers use fields instead of their
 * own findViewById calls. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up each of the 33 child views by id and hands them, with the root, to the
 * private constructor. The resulting object only holds those final references and never queries
 * the tree again. bind is all-or-nothing: the first id it cannot find stops it with a
 * NullPointerException naming that id, and no binding is returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentMediaOwnerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final RelativeLayout certificationLayout;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final TextView industryName;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final LinearLayout interestLayout;

  @NonNull
  public final RecyclerView interestedRecycler;

  /**
   * Typed as a library view class. The generic findViewById return is cast on assignment in bind,
   * so a different class under iv_head in the layout fails there with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivOfficial;

  /**
   * Held as a plain View, so bind accepts whatever view class the layout uses for line_layout
   * without any cast.
   */
  @NonNull
  public final View lineLayout;

  @NonNull
  public final TextView mediaMore;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaOffice;

  @NonNull
  public final TextView mediaSign;

  /**
   * Like ivHead, the id must resolve to a TagFlowLayout or its subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout navigationLayout;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final CommonListItemView releaseCont;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final LinearLayout statisticalLayout;

  @NonNull
  public final AppBarLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarFollow;

  @NonNull
  public final CircleImageView toolbarHead;

  @NonNull
  public final TextView toolbarTitletv;

  @NonNull
  public final RelativeLayout userLayout;

  private FragmentMediaOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressName, @NonNull ImageView bgImg,
      @NonNull CardView bottomLayout, @NonNull TextView btnFollow, @NonNull ImageView btnMessage,
      @NonNull RelativeLayout certificationLayout, @NonNull TextView followNum,
      @NonNull ImageView ibBack, @NonNull ImageView ibMore, @NonNull TextView industryName,
      @NonNull LinearLayout informationLayout, @NonNull LinearLayout interestLayout,
      @NonNull RecyclerView interestedRecycler, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivOfficial, @NonNull View lineLayout, @NonNull TextView mediaMore,
      @NonNull TextView mediaName, @NonNull TextView mediaOffice, @NonNull TextView mediaSign,
      @NonNull TagFlowLayout navigationLayout, @NonNull TextView praiseNum,
      @NonNull CommonListItemView releaseCont, @NonNull TextView shareNum,
      @NonNull LinearLayout statisticalLayout, @NonNull AppBarLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarFollow, @NonNull CircleImageView toolbarHead,
      @NonNull TextView toolbarTitletv, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.certificationLayout = certificationLayout;
    this.followNum = followNum;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.industryName = industryName;
    this.informationLayout = informationLayout;
    this.interestLayout = interestLayout;
    this.interestedRecycler = interestedRecycler;
    this.ivHead = ivHead;
    this.ivOfficial = ivOfficial;
    this.lineLayout = lineLayout;
    this.mediaMore = mediaMore;
    this.mediaName = mediaName;
    this.mediaOffice = mediaOffice;
    this.mediaSign = mediaSign;
    this.navigationLayout = navigationLayout;
    this.praiseNum = praiseNum;
    this.releaseCont = releaseCont;
    this.shareNum = shareNum;
    this.statisticalLayout = statisticalLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.toolbarFollow = toolbarFollow;
    this.toolbarHead = toolbarHead;
    this.toolbarTitletv = toolbarTitletv;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, which inflate has already added to parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentMediaOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams from a container and
    // nothing is attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root that match the parent's
    // type. false stops the inflater from attaching the root, so attachment is left to the lines
    // below.
    View root = inflater.inflate(R.layout.fragment_media_owner, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups always run on the freshly inflated tree, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMediaOwnerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each check sets id before its lookup, so when break leaves this block, id still holds the id
    // that failed. Lookups run in the listed order, and that order decides which id is reported.
    // For example, if address_layout and bg_img are both missing, the first check breaks and
    // address_layout is named.
    missingId: {
      id = R.id.address_layout;
      // findViewById checks rootView itself and then its descendants, so an id on the root would
      // also match.
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      CardView bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_message;
      ImageView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.certification_layout;
      RelativeLayout certificationLayout = rootView.findViewById(id);
      if (certificationLayout == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageView ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.industry_name;
      TextView industryName = rootView.findViewById(id);
      if (industryName == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = rootView.findViewById(id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.interest_layout;
      LinearLayout interestLayout = rootView.findViewById(id);
      if (interestLayout == null) {
        break missingId;
      }

      id = R.id.interested_recycler;
      RecyclerView interestedRecycler = rootView.findViewById(id);
      if (interestedRecycler == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = rootView.findViewById(id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.line_layout;
      // No cast is needed here, so any view class carrying line_layout passes this check.
      View lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.media_more;
      TextView mediaMore = rootView.findViewById(id);
      if (mediaMore == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_office;
      TextView mediaOffice = rootView.findViewById(id);
      if (mediaOffice == null) {
        break missingId;
      }

      id = R.id.media_sign;
      TextView mediaSign = rootView.findViewById(id);
      if (mediaSign == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      // The assignment casts the found view to TagFlowLayout, so a wrong class fails with
      // ClassCastException rather than reaching the missing-id path.
      TagFlowLayout navigationLayout = rootView.findViewById(id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.praise_num;
      TextView praiseNum = rootView.findViewById(id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.release_cont;
      CommonListItemView releaseCont = rootView.findViewById(id);
      if (releaseCont == null) {
        break missingId;
      }

      id = R.id.share_num;
      TextView shareNum = rootView.findViewById(id);
      if (shareNum == null) {
        break missingId;
      }

      id = R.id.statistical_layout;
      LinearLayout statisticalLayout = rootView.findViewById(id);
      if (statisticalLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      AppBarLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_follow;
      TextView toolbarFollow = rootView.findViewById(id);
      if (toolbarFollow == null) {
        break missingId;
      }

      id = R.id.toolbar_head;
      CircleImageView toolbarHead = rootView.findViewById(id);
      if (toolbarHead == null) {
        break missingId;
      }

      id = R.id.toolbar_titletv;
      TextView toolbarTitletv = rootView.findViewById(id);
      if (toolbarTitletv == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view. The cast requires rootView to be a
      // RelativeLayout, such as the root that inflate produced, or it throws ClassCastException.
      return new FragmentMediaOwnerBinding((RelativeLayout) rootView, addressLayout, addressName,
          bgImg, bottomLayout, btnFollow, btnMessage, certificationLayout, followNum, ibBack, ibMore,
          industryName, informationLayout, interestLayout, interestedRecycler, ivHead, ivOfficial,
          lineLayout, mediaMore, mediaName, mediaOffice, mediaSign, navigationLayout, praiseNum,
          releaseCont, shareNum, statisticalLayout, tabLayout, titleLayout, toolbar, toolbarFollow,
          toolbarHead, toolbarTitletv, userLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, ending for example in id/address_layout, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a binding
    // with every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
