/*
 * Binds the second_floor_view layout: a RelativeLayout root containing two CommonListItemView
 * rows, four RecyclerViews, a ScrollView, two TextViews and a nested RelativeLayout with id
 * web_layout. Both inflate overloads produce the tree and defer to bind. bind checks the ten
 * children in a fixed order and builds the binding only when all exist, otherwise throwing with
 * the name of the first missing one. The binding holds the views but sets no adapters, listeners
 * or text.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class SecondFloorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The found view is assigned to a CommonListItemView variable in bind, so a view of another
   * class with this id fails there with ClassCastException.
   */
  @NonNull
  public final CommonListItemView itemKnow;

  @NonNull
  public final CommonListItemView itemWarn;

  /**
   * knowRecycler, latelyUseRecycler, wantSeeRecycler and warningRecycler are only held here.
   * Adapters and layout managers are left to the caller.
   */
  @NonNull
  public final RecyclerView knowRecycler;

  @NonNull
  public final RecyclerView latelyUseRecycler;

  /**
   * Found by id anywhere under the root; the binding does not record which of the other views sit
   * inside this ScrollView.
   */
  @NonNull
  public final ScrollView secondScroll;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvGoUse;

  @NonNull
  public final RecyclerView wantSeeRecycler;

  @NonNull
  public final RecyclerView warningRecycler;

  @NonNull
  public final RelativeLayout webLayout;

  private SecondFloorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonListItemView itemKnow, @NonNull CommonListItemView itemWarn,
      @NonNull RecyclerView knowRecycler, @NonNull RecyclerView latelyUseRecycler,
      @NonNull ScrollView secondScroll, @NonNull TextView tvBottom, @NonNull TextView tvGoUse,
      @NonNull RecyclerView wantSeeRecycler, @NonNull RecyclerView warningRecycler,
      @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.itemKnow = itemKnow;
    this.itemWarn = itemWarn;
    this.knowRecycler = knowRecycler;
    this.latelyUseRecycler = latelyUseRecycler;
    this.secondScroll = secondScroll;
    this.tvBottom = tvBottom;
    this.tvGoUse = tvGoUse;
    this.wantSeeRecycler = wantSeeRecycler;
    this.warningRecycler = warningRecycler;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFloorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFloorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the layout's own RelativeLayout.
    // When attachToParent is true, the add happens through addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.second_floor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFloorViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The ten lookups run in field order, and the first miss ends the block. For example, if
      // want_see_recycler and web_layout are both absent, only want_see_recycler is reported,
      // because web_layout is never reached.
      id = R.id.item_know;
      CommonListItemView itemKnow = rootView.findViewById(id);
      if (itemKnow == null) {
        break missingId;
      }

      id = R.id.item_warn;
      CommonListItemView itemWarn = rootView.findViewById(id);
      if (itemWarn == null) {
        break missingId;
      }

      id = R.id.know_recycler;
      RecyclerView knowRecycler = rootView.findViewById(id);
      if (knowRecycler == null) {
        break missingId;
      }

      id = R.id.lately_use_recycler;
      RecyclerView latelyUseRecycler = rootView.findViewById(id);
      if (latelyUseRecycler == null) {
        break missingId;
      }

      id = R.id.second_scroll;
      ScrollView secondScroll = rootView.findViewById(id);
      if (secondScroll == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_go_use;
      TextView tvGoUse = rootView.findViewById(id);
      if (tvGoUse == null) {
        break missingId;
      }

      id = R.id.want_see_recycler;
      RecyclerView wantSeeRecycler = rootView.findViewById(id);
      if (wantSeeRecycler == null) {
        break missingId;
      }

      id = R.id.warning_recycler;
      RecyclerView warningRecycler = rootView.findViewById(id);
      if (warningRecycler == null) {
        break missingId;
      }

      id = R.id.web_layout;
      RelativeLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // Every child was found; the cast still requires the layout's root to be a RelativeLayout.
      return new SecondFloorViewBinding((RelativeLayout) rootView, itemKnow, itemWarn,
          knowRecycler, latelyUseRecycler, secondScroll, tvBottom, tvGoUse, wantSeeRecycler,
          warningRecycler, webLayout);
    }
    // Converts the numeric id of the first absent view into its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
