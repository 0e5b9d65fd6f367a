/*
 * Holds typed references to the sixteen views of the ticket_details layout, so callers can fill in
 * ticket fields without searching the tree themselves. Both inflate overloads end in bind, and
 * bind can also be used directly on a root that is already inflated. bind checks each ID in a
 * fixed order beneath the ScrollView root. It builds the immutable binding only after every lookup
 * succeeds; otherwise it throws, naming the first ID it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.ccser.R;

public final class TicketDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind and returned unchanged by getRoot; every other field was found by
   * searching from it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView movieAddress;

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
  public final ImageView movieNavigation;

  @NonNull
  public final TextView movieNum;

  @NonNull
  public final TextView movieShow;

  @NonNull
  public final TextView movieTime;

  @NonNull
  public final TextView needToKnow;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView purchaseTime;

  @NonNull
  public final ImageView qrcodeImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TicketDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView callPhone,
      @NonNull TextView movieAddress, @NonNull TextView movieCinema, @NonNull TextView movieCode,
      @NonNull QMUIRadiusImageView movieImg, @NonNull LinearLayout movieInfo,
      @NonNull TextView movieName, @NonNull ImageView movieNavigation, @NonNull TextView movieNum,
      @NonNull TextView movieShow, @NonNull TextView movieTime, @NonNull TextView needToKnow,
      @NonNull TextView orderNumber, @NonNull TextView phoneNumber,
      @NonNull TextView purchaseTime, @NonNull ImageView qrcodeImg) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.movieAddress = movieAddress;
    this.movieCinema = movieCinema;
    this.movieCode = movieCode;
    this.movieImg = movieImg;
    this.movieInfo = movieInfo;
    this.movieName = movieName;
    this.movieNavigation = movieNavigation;
    this.movieNum = movieNum;
    this.movieShow = movieShow;
    this.movieTime = movieTime;
    this.needToKnow = needToKnow;
    this.orderNumber = orderNumber;
    this.phoneNumber = phoneNumber;
    this.purchaseTime = purchaseTime;
    this.qrcodeImg = qrcodeImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it.
    // Attaching is done below by hand, so that bind receives the inflated ScrollView rather than
    // the parent.
    View root = inflater.inflate(R.layout.ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each search, so a break leaves it
    // at the failing ID. For example, if movie_code is missing, call_phone, movie_address and
    // movie_cinema are found, id is R.id.movie_code, and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.call_phone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.movie_address;
      TextView movieAddress = rootView.findViewById(id);
      if (movieAddress == null) {
        break missingId;
      }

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
      // movie_img must resolve to a QMUIRadiusImageView. The generic result of findViewById is
      // cast to the local's type, so a different view class under this ID fails with
      // ClassCastException.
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

      id = R.id.movie_navigation;
      ImageView movieNavigation = rootView.findViewById(id);
      if (movieNavigation == null) {
        break missingId;
      }

      id = R.id.movie_num;
      TextView movieNum = rootView.findViewById(id);
      if (movieNum == null) {
        break missingId;
      }

      id = R.id.movie_show;
      TextView movieShow = rootView.findViewById(id);
      if (movieShow == null) {
        break missingId;
      }

      id = R.id.movie_time;
      TextView movieTime = rootView.findViewById(id);
      if (movieTime == null) {
        break missingId;
      }

      id = R.id.need_to_know;
      TextView needToKnow = rootView.findViewById(id);
      if (needToKnow == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.purchase_time;
      TextView purchaseTime = rootView.findViewById(id);
      if (purchaseTime == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups pass, so a wrong root type
      // shows up only after the missing-view checks.
      return new TicketDetailsBinding((ScrollView) rootView, callPhone, movieAddress, movieCinema,
          movieCode, movieImg, movieInfo, movieName, movieNavigation, movieNum, movieShow,
          movieTime, needToKnow, orderNumber, phoneNumber, purchaseTime, qrcodeImg);
    }
    // Resource name of the missing ID in package:id/name form, e.g. com.evrinix.ccser:id/qrcode_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, this also propagates out of both inflate overloads; when attachToParent
    // was true, the root has already been added to parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
