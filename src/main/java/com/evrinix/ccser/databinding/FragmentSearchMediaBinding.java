/*
 * Binds the fragment_search_media layout: a LinearLayout root holding a CommonListItemView header
 * and a RecyclerView. inflate hands the inflated root to bind. bind resolves both children by ID,
 * checking item_header first, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentSearchMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView itemHeader;

  @NonNull
  public final RecyclerView searchMediaRecycler;

  private FragmentSearchMediaBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView itemHeader, @NonNull RecyclerView searchMediaRecycler) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.searchMediaRecycler = searchMediaRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than parent. Attaching is done
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding whichever of the two IDs failed. If item_header is missing,
    // search_media_Recycler is never looked up.
    missingId: {
      id = R.id.item_header;
      CommonListItemView itemHeader = rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }

      // The R field keeps the capital R of the layout's ID, since resource names are
      // case-sensitive.
      id = R.id.search_media_Recycler;
      RecyclerView searchMediaRecycler = rootView.findViewById(id);
      if (searchMediaRecycler == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchMediaBinding((LinearLayout) rootView, itemHeader,
          searchMediaRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
