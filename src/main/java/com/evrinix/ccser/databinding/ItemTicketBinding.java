/*
 * Holds references to the eight views of the item_ticket layout. Its LinearLayout root contains
 * six TextViews, a QMUIRadiusImageView and a nested LinearLayout. Callers get an instance through
 * inflate, which creates the layout and hands it to bind, or by calling bind on an existing view.
 * bind resolves all eight ids in a fixed order and constructs the object only after every lookup
 * succeeds. The first missing id is reported by name in a NullPointerException.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.ccser.R;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * The item root returned by getRoot. It is distinct from movieInfo, which is a child found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView movieCinema;

  @NonNull
  public final TextView movieCode;

  @NonNull
  public final QMUIRadiusImageView movieImg;

  @NonNull
  public final LinearLayout movieInfo;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView movieNum;

  @NonNull
  public final TextView movieTime;

  @NonNull
  public final TextView tvName;

  private ItemTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView movieCinema,
      @NonNull TextView movieCode, @NonNull QMUIRadiusImageView movieImg,
      @NonNull LinearLayout movieInfo, @NonNull TextView movieName, @NonNull TextView movieNum,
      @NonNull TextView movieTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.movieCinema = movieCinema;
    this.movieCode = movieCode;
    this.movieImg = movieImg;
    this.movieInfo = movieInfo;
    this.movieName = movieName;
    this.movieNum = movieNum;
    this.movieTime = movieTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither placed in a container nor
    // given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attachment is done by
    // addView, so bind always gets the item root rather than the parent. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.movie_cinema;
      TextView movieCinema = rootView.findViewById(id);
      if (movieCinema == null) {
        break missingId;
      }

      id = R.id.movie_code;
      TextView movieCode = rootView.findViewById(id);
      if (movieCode == null) {
        break missingId;
      }

      id = R.id.movie_img;
      // Typed as QMUIRadiusImageView. A view of another class under movie_img fails at this
      // assignment with ClassCastException, not with the missing-view message.
      QMUIRadiusImageView movieImg = rootView.findViewById(id);
      if (movieImg == null) {
        break missingId;
      }

      id = R.id.movie_info;
      LinearLayout movieInfo = rootView.findViewById(id);
      if (movieInfo == null) {
        break missingId;
      }

      id = R.id.movie_name;
      TextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.movie_num;
      TextView movieNum = rootView.findViewById(id);
      if (movieNum == null) {
        break missingId;
      }

      id = R.id.movie_time;
      TextView movieTime = rootView.findViewById(id);
      if (movieTime == null) {
        break missingId;
      }

      // tv_name is searched only within this item's root and its descendants, so the same id
      // elsewhere in the window is not picked up.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTicketBinding((LinearLayout) rootView, movieCinema, movieCode, movieImg,
          movieInfo, movieName, movieNum, movieTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName returns for the first id not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
