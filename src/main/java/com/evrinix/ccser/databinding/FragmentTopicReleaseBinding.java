/*
 * Binds the fragment_topic_release layout, a RelativeLayout root with fourteen required children:
 * two text inputs, three image buttons, two RecyclerViews, four layout containers, two TextViews
 * and a plain View. inflate creates the tree and passes its root to bind, which searches for each
 * child by ID in a fixed order and stops at the first missing one with a NullPointerException
 * carrying that ID's resource name. The fields are final and set only in the private constructor,
 * which runs after every lookup has succeeded, so a binding instance is either fully populated or
 * never created.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentTopicReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final FrameLayout emojiconsLayout;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final ClearableEditText etTopic;

  @NonNull
  public final ImageButton ibMenu1;

  @NonNull
  public final ImageButton ibMenu2;

  @NonNull
  public final ImageButton ibMenu3;

  @NonNull
  public final LinearLayout llEmoj;

  /**
   * Typed as LinearLayout; bind casts the view found under rl_bpttom to that class.
   */
  @NonNull
  public final LinearLayout rlBpttom;

  @NonNull
  public final RecyclerView rvImgRecycler;

  @NonNull
  public final RecyclerView rvLabel;

  /**
   * Kept as a plain View: bind stores the lookup result without any cast, so any view class under
   * this ID is accepted.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it.
   */
  private FragmentTopicReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull FrameLayout emojiconsLayout,
      @NonNull EmojiconEditText etContent, @NonNull ClearableEditText etTopic,
      @NonNull ImageButton ibMenu1, @NonNull ImageButton ibMenu2, @NonNull ImageButton ibMenu3,
      @NonNull LinearLayout llEmoj, @NonNull LinearLayout rlBpttom,
      @NonNull RecyclerView rvImgRecycler, @NonNull RecyclerView rvLabel, @NonNull View titlebar,
      @NonNull TextView tvAddress, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.emojiconsLayout = emojiconsLayout;
    this.etContent = etContent;
    this.etTopic = etTopic;
    this.ibMenu1 = ibMenu1;
    this.ibMenu2 = ibMenu2;
    this.ibMenu3 = ibMenu3;
    this.llEmoj = llEmoj;
    this.rlBpttom = rlBpttom;
    this.rvImgRecycler = rvImgRecycler;
    this.rvLabel = rvLabel;
    this.titlebar = titlebar;
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a ViewGroup and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_topic_release, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Before each of the fourteen lookups its ID is written to id, so a break leaves id at the
    // first child not found; children after that one are never searched.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.emojicons_layout;
      FrameLayout emojiconsLayout = (FrameLayout) rootView.findViewById(id);
      if (emojiconsLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The cast requires the view under et_content to be an EmojiconEditText from the emojicon
      // library; another class throws ClassCastException.
      EmojiconEditText etContent = (EmojiconEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_topic;
      ClearableEditText etTopic = (ClearableEditText) rootView.findViewById(id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.ib_menu_1;
      ImageButton ibMenu1 = (ImageButton) rootView.findViewById(id);
      if (ibMenu1 == null) {
        break missingId;
      }

      id = R.id.ib_menu_2;
      ImageButton ibMenu2 = (ImageButton) rootView.findViewById(id);
      if (ibMenu2 == null) {
        break missingId;
      }

      id = R.id.ib_menu_3;
      ImageButton ibMenu3 = (ImageButton) rootView.findViewById(id);
      if (ibMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_emoj;
      LinearLayout llEmoj = (LinearLayout) rootView.findViewById(id);
      if (llEmoj == null) {
        break missingId;
      }

      id = R.id.rl_bpttom;
      LinearLayout rlBpttom = (LinearLayout) rootView.findViewById(id);
      if (rlBpttom == null) {
        break missingId;
      }

      id = R.id.rv_img_recycler;
      RecyclerView rvImgRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvImgRecycler == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = (RecyclerView) rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Unlike the other lookups this one has no cast, matching the View type of the titlebar
      // field.
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the root must be a
      // RelativeLayout for the cast to succeed.
      return new FragmentTopicReleaseBinding((RelativeLayout) rootView, addressLayout,
          emojiconsLayout, etContent, etTopic, ibMenu1, ibMenu2, ibMenu3, llEmoj, rlBpttom,
          rvImgRecycler, rvLabel, titlebar, tvAddress, tvLabel);
    }
    // getResourceName resolves the stored ID of the missing child so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
