/*
 * Binds the ten named views of the fragment_release_found layout, whose root is a LinearLayout, to
 * final fields. inflate turns the layout resource into views and passes the root to bind. bind
 * checks all ten lookups before calling the private constructor, so a returned binding never holds
 * a null field. The first id missing from the tree stops the lookups and is reported in a
 * NullPointerException.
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

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentReleaseFoundBinding implements ViewBinding {
/**
 * Root view, not one of the ten looked up; it is the view given to bind, cast to LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

/**
 * The public fields are set once from bind's lookups and point to views inside the tree under
 * rootView.
 */
@NonNull
public final LinearLayout addBabyLayout;

@NonNull
public final CommonButton btnAddBaby;

@NonNull
public final TextView dateDay;

/**
 * Declared as a plain View, so bind accepts any view class under date_line.
 */
@NonNull
public final View dateLine;

@NonNull
public final TextView dateMonth;

@NonNull
public final TextView dateWeek;

@NonNull
public final LinearLayout layoutPhotoAlbum;

@NonNull
public final LinearLayout layoutReleaseAudio;

@NonNull
public final LinearLayout layoutShooting;

@NonNull
public final LinearLayout releaseLayout;

/**
 * Only bind calls this, after every reference has been checked for null.
 */
private FragmentReleaseFoundBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout addBabyLayout, @NonNull CommonButton btnAddBaby,
    @NonNull TextView dateDay, @NonNull View dateLine, @NonNull TextView dateMonth,
    @NonNull TextView dateWeek, @NonNull LinearLayout layoutPhotoAlbum,
    @NonNull LinearLayout layoutReleaseAudio, @NonNull LinearLayout layoutShooting,
    @NonNull LinearLayout releaseLayout) {
  this.rootView = rootView;
  this.addBabyLayout = addBabyLayout;
  this.btnAddBaby = btnAddBaby;
  this.dateDay = dateDay;
  this.dateLine = dateLine;
  this.dateMonth = dateMonth;
  this.dateWeek = dateWeek;
  this.layoutPhotoAlbum = layoutPhotoAlbum;
  this.layoutReleaseAudio = layoutReleaseAudio;
  this.layoutShooting = layoutShooting;
  this.releaseLayout = releaseLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentReleaseFoundBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, leaving the root detached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentReleaseFoundBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false keeps the inflater from attaching; a parent, if given, still shapes the root's
  // layout parameters, and it must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_release_found, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentReleaseFoundBinding bind(@NonNull View rootView) {
  // Set before each lookup so the throw can report the id that failed.
  int id;
  // A break from this labelled block skips the return and falls through to the throw. Lookups
  // proceed alphabetically by field name, so if both date_day and date_month are absent, the
  // message names only date_day.
  missingId: {
    id = R.id.add_baby_layout;
    LinearLayout addBabyLayout = rootView.findViewById(id);
    if (addBabyLayout == null) {
      break missingId;
    }

    id = R.id.btn_add_baby;
    CommonButton btnAddBaby = rootView.findViewById(id);
    if (btnAddBaby == null) {
      break missingId;
    }

    id = R.id.date_day;
    TextView dateDay = rootView.findViewById(id);
    if (dateDay == null) {
      break missingId;
    }

    id = R.id.date_line;
    // findViewById matches rootView itself or any descendant; when an id appears more than once in
    // the tree, only one view is returned.
    View dateLine = rootView.findViewById(id);
    if (dateLine == null) {
      break missingId;
    }

    id = R.id.date_month;
    TextView dateMonth = rootView.findViewById(id);
    if (dateMonth == null) {
      break missingId;
    }

    id = R.id.date_week;
    TextView dateWeek = rootView.findViewById(id);
    if (dateWeek == null) {
      break missingId;
    }

    id = R.id.layout_photo_album;
    LinearLayout layoutPhotoAlbum = rootView.findViewById(id);
    if (layoutPhotoAlbum == null) {
      break missingId;
    }

    id = R.id.layout_release_audio;
    LinearLayout layoutReleaseAudio = rootView.findViewById(id);
    if (layoutReleaseAudio == null) {
      break missingId;
    }

    id = R.id.layout_shooting;
    LinearLayout layoutShooting = rootView.findViewById(id);
    if (layoutShooting == null) {
      break missingId;
    }

    id = R.id.release_layout;
    LinearLayout releaseLayout = rootView.findViewById(id);
    if (releaseLayout == null) {
      break missingId;
    }

    // Throws ClassCastException here if the given root is not a LinearLayout.
    return new FragmentReleaseFoundBinding((LinearLayout) rootView, addBabyLayout, btnAddBaby,
        dateDay, dateLine, dateMonth, dateWeek, layoutPhotoAlbum, layoutReleaseAudio,
        layoutShooting, releaseLayout);
  }
  // getResourceName converts the numeric id into its package:type/entry form for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
