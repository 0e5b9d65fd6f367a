/*
 * Binds the fragment_check layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds
 * fourteen child views by ID and hands them, with the root, to the private constructor. Callers
 * that already hold an inflated view can call bind directly. The object only stores references, so
 * every field points into the hierarchy returned by getRoot.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentCheckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; the child views
   * below are public final and set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTezheng;

  @NonNull
  public final HaloButton halobtnCheck;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  /**
   * Only the RecyclerView reference is stored; this class sets no adapter or layout manager, so
   * the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvCheckRecycler;

  @NonNull
  public final LinearLayout selectBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCommint;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvJig;

  @NonNull
  public final TextView tvJiguan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTezheng;

  /**
   * Private, so instances come only from bind, which has found every argument in the hierarchy
   * before construction.
   */
  private FragmentCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etTezheng, @NonNull HaloButton halobtnCheck,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
      @NonNull RecyclerView rvCheckRecycler, @NonNull LinearLayout selectBirthday,
      @NonNull TextView tvBirthday, @NonNull TextView tvCommint, @NonNull TextView tvImg,
      @NonNull TextView tvJig, @NonNull TextView tvJiguan, @NonNull TextView tvName,
      @NonNull TextView tvTezheng) {
    this.rootView = rootView;
    this.etName = etName;
    this.etTezheng = etTezheng;
    this.halobtnCheck = halobtnCheck;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.rvCheckRecycler = rvCheckRecycler;
    this.selectBirthday = selectBirthday;
    this.tvBirthday = tvBirthday;
    this.tvCommint = tvCommint;
    this.tvImg = tvImg;
    this.tvJig = tvJig;
    this.tvJiguan = tvJiguan;
    this.tvName = tvName;
    this.tvTezheng = tvTezheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout because bind casts it
    // to that type.
    return rootView;
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without layout params taken from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so it returns the layout root itself rather
    // than the parent; passing parent still lets it build layout params that suit that parent.
    View root = inflater.inflate(R.layout.fragment_check, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the lookups search the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first view not
    // found; views listed after it are never looked up.
    missingId: {
      id = R.id.et_name;
      // findViewById searches rootView and all its descendants; a view found under this ID but of
      // another class fails the cast with ClassCastException instead of reaching the missing-view
      // path.
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tezheng;
      EditText etTezheng = (EditText) rootView.findViewById(id);
      if (etTezheng == null) {
        break missingId;
      }

      id = R.id.halobtn_check;
      HaloButton halobtnCheck = (HaloButton) rootView.findViewById(id);
      if (halobtnCheck == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = (RadioButton) rootView.findViewById(id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = (RadioButton) rootView.findViewById(id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.rv_check_recycler;
      RecyclerView rvCheckRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvCheckRecycler == null) {
        break missingId;
      }

      id = R.id.select_birthday;
      LinearLayout selectBirthday = (LinearLayout) rootView.findViewById(id);
      if (selectBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_commint;
      TextView tvCommint = (TextView) rootView.findViewById(id);
      if (tvCommint == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = (TextView) rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_jig;
      TextView tvJig = (TextView) rootView.findViewById(id);
      if (tvJig == null) {
        break missingId;
      }

      id = R.id.tv_jiguan;
      TextView tvJiguan = (TextView) rootView.findViewById(id);
      if (tvJiguan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tezheng;
      TextView tvTezheng = (TextView) rootView.findViewById(id);
      if (tvTezheng == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; any other root type fails this cast only
      // after all fourteen lookups have succeeded.
      return new FragmentCheckBinding((LinearLayout) rootView, etName, etTezheng, halobtnCheck,
          radioFemale, radioMale, rvCheckRecycler, selectBirthday, tvBirthday, tvCommint, tvImg,
          tvJig, tvJiguan, tvName, tvTezheng);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, if et_name
    // is found but et_tezheng is not, id equals R.id.et_tezheng and the message ends in
    // :id/et_tezheng.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
