/*
 * Binds the child_identity_dialog layout, rooted at a ConstraintLayout, to thirteen typed views.
 * These are an ImageView, two EditText fields, two LinearLayout and two RelativeLayout containers,
 * five TextView fields and one plain View. Both inflate overloads end in bind, which must find all
 * thirteen IDs before the private constructor stores them. A missing ID ends in a
 * NullPointerException naming it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ChildIdentityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final EditText childId;

  @NonNull
  public final EditText childName;

  @NonNull
  public final LinearLayout fillinLayout;

  @NonNull
  public final TextView goPerfect;

  @NonNull
  public final LinearLayout okLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final RelativeLayout unfillinLayout;

  /**
   * vLine2 is typed as plain View, so bind accepts any view class under v_line2 and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View vLine2;

  /**
   * Parameter order must match the call in bind. Several arguments share a type (five TextView,
   * two EditText), so swapping two of them there would still compile and bind the wrong views.
   */
  private ChildIdentityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull EditText childId, @NonNull EditText childName,
      @NonNull LinearLayout fillinLayout, @NonNull TextView goPerfect,
      @NonNull LinearLayout okLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvContent, @NonNull TextView tvNo, @NonNull TextView tvOk,
      @NonNull TextView tvYes, @NonNull RelativeLayout unfillinLayout, @NonNull View vLine2) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.childId = childId;
    this.childName = childName;
    this.fillinLayout = fillinLayout;
    this.goPerfect = goPerfect;
    this.okLayout = okLayout;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvYes = tvYes;
    this.unfillinLayout = unfillinLayout;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildIdentityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the tree detached: getRoot() has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildIdentityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the root's
    // layout_ attributes while still returning the layout root itself for bind to search.
    View root = inflater.inflate(R.layout.child_identity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildIdentityDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // All thirteen lookups are chained in one block; a null at any step breaks out with id set to
    // that step's ID, and the views found before it are discarded.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // findViewById's generic return type is inferred from the declared variable, so a different
      // class under child_id fails with ClassCastException at this assignment rather than
      // producing null.
      id = R.id.child_id;
      EditText childId = rootView.findViewById(id);
      if (childId == null) {
        break missingId;
      }

      id = R.id.child_name;
      EditText childName = rootView.findViewById(id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.fillin_layout;
      LinearLayout fillinLayout = rootView.findViewById(id);
      if (fillinLayout == null) {
        break missingId;
      }

      id = R.id.go_perfect;
      TextView goPerfect = rootView.findViewById(id);
      if (goPerfect == null) {
        break missingId;
      }

      id = R.id.ok_layout;
      LinearLayout okLayout = rootView.findViewById(id);
      if (okLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.unfillin_layout;
      RelativeLayout unfillinLayout = rootView.findViewById(id);
      if (unfillinLayout == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; bind on a tree with another root type throws
      // ClassCastException after every lookup has passed.
      return new ChildIdentityDialogBinding((ConstraintLayout) rootView, bgImg, childId,
          childName, fillinLayout, goPerfect, okLayout, rlTitle, tvContent, tvNo, tvOk,
          tvYes, unfillinLayout, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
