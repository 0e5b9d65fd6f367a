/*
 * Binds the item_history_archives layout, whose RelativeLayout root contains serial, time and year
 * texts, a type image and a grade RatingBar. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the five children by id in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemHistoryArchivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView archivesSerial;

  @NonNull
  public final TextView archivesTime;

  @NonNull
  public final ImageView archivesType;

  @NonNull
  public final TextView archivesYear;

  /**
   * A RatingBar, so callers set the grade with setRating rather than text.
   */
  @NonNull
  public final RatingBar rbGrade;

  /**
   * Private, so bind is the only way to build one and every view passed here is non-null.
   */
  private ItemHistoryArchivesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView archivesSerial, @NonNull TextView archivesTime,
      @NonNull ImageView archivesType, @NonNull TextView archivesYear, @NonNull RatingBar rbGrade) {
    this.rootView = rootView;
    this.archivesSerial = archivesSerial;
    this.archivesTime = archivesTime;
    this.archivesType = archivesType;
    this.archivesYear = archivesYear;
    this.rbGrade = rbGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. addView attaches it
    // afterwards when requested, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryArchivesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the break leaves it naming the missing view. The lookups go
    // archives_serial, archives_time, archives_type, archives_year, rb_grade, so with
    // archives_time and rb_grade both absent, archives_time is reported.
    missingId: {
      id = R.id.archives_serial;
      TextView archivesSerial = rootView.findViewById(id);
      if (archivesSerial == null) {
        break missingId;
      }

      id = R.id.archives_time;
      TextView archivesTime = rootView.findViewById(id);
      if (archivesTime == null) {
        break missingId;
      }

      id = R.id.archives_type;
      ImageView archivesType = rootView.findViewById(id);
      if (archivesType == null) {
        break missingId;
      }

      id = R.id.archives_year;
      TextView archivesYear = rootView.findViewById(id);
      if (archivesYear == null) {
        break missingId;
      }

      id = R.id.rb_grade;
      RatingBar rbGrade = rootView.findViewById(id);
      if (rbGrade == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemHistoryArchivesBinding((RelativeLayout) rootView, archivesSerial, archivesTime,
          archivesType, archivesYear, rbGrade);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
