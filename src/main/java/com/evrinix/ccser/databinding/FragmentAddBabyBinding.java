/*
 * Holds direct references to the views of the fragment_add_baby layout, so callers can use them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which always pass the new root to bind, or hands an already inflated root
 * straight to bind. bind looks up twenty-two child views by id and throws a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does it build the binding
 * through the private constructor, whose final fields are each assigned once.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentAddBabyBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to RelativeLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton addHead;

  @NonNull
  public final TextView babyBirthday;

  @NonNull
  public final RelativeLayout babyNameLyout;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ClearableEditText etBabyName;

  @NonNull
  public final HaloButton halobtnSave;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView nexusRecler;

  /**
   * This field and title are typed as plain View, so callers get only View methods unless they
   * cast.
   */
  @NonNull
  public final View nexusView;

  @NonNull
  public final RadioGroup radioLayout;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton redioPrince;

  @NonNull
  public final RadioButton redioPrincess;

  @NonNull
  public final View sexView;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvBabyBirthday;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvGoLook;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling here.
   */
  private FragmentAddBabyBinding(@NonNull RelativeLayout rootView, @NonNull HaloButton addHead,
      @NonNull TextView babyBirthday, @NonNull RelativeLayout babyNameLyout,
      @NonNull RelativeLayout birthdayLayout, @NonNull TextView btnText,
      @NonNull ClearableEditText etBabyName, @NonNull HaloButton halobtnSave,
      @NonNull ImageView iconCamera, @NonNull ImageView ivHead,
      @NonNull RecyclerView nexusRecler, @NonNull View nexusView, @NonNull RadioGroup radioLayout,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton redioPrince, @NonNull RadioButton redioPrincess, @NonNull View sexView,
      @NonNull View title, @NonNull TextView tvBabyBirthday, @NonNull TextView tvBabyName,
      @NonNull TextView tvGoLook) {
    this.rootView = rootView;
    this.addHead = addHead;
    this.babyBirthday = babyBirthday;
    this.babyNameLyout = babyNameLyout;
    this.birthdayLayout = birthdayLayout;
    this.btnText = btnText;
    this.etBabyName = etBabyName;
    this.halobtnSave = halobtnSave;
    this.iconCamera = iconCamera;
    this.ivHead = ivHead;
    this.nexusRecler = nexusRecler;
    this.nexusView = nexusView;
    this.radioLayout = radioLayout;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.redioPrince = redioPrince;
    this.redioPrincess = redioPrincess;
    this.sexView = sexView;
    this.title = title;
    this.tvBabyBirthday = tvBabyBirthday;
    this.tvBabyName = tvBabyName;
    this.tvGoLook = tvGoLook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the exact view bind received, not a new or wrapped one.
    return rootView;
  }

  @NonNull
  public static FragmentAddBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // false here and done by hand below, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_add_baby, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddBabyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A labeled block: each break leaves id holding the id that failed. Breaking out of the block
    // is the only way to reach the throw below, because full success returns from inside it.
    missingId: {
      id = R.id.add_head;
      // findViewById checks rootView itself and then searches its descendants, returning the first
      // match. Its generic result is cast to the variable's type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      HaloButton addHead = rootView.findViewById(id);
      if (addHead == null) {
        break missingId;
      }

      id = R.id.baby_birthday;
      TextView babyBirthday = rootView.findViewById(id);
      if (babyBirthday == null) {
        break missingId;
      }

      id = R.id.baby_name_lyout;
      RelativeLayout babyNameLyout = rootView.findViewById(id);
      if (babyNameLyout == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      RelativeLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      ClearableEditText etBabyName = rootView.findViewById(id);
      if (etBabyName == null) {
        break missingId;
      }

      id = R.id.halobtn_save;
      HaloButton halobtnSave = rootView.findViewById(id);
      if (halobtnSave == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = rootView.findViewById(id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.nexus_recler;
      RecyclerView nexusRecler = rootView.findViewById(id);
      if (nexusRecler == null) {
        break missingId;
      }

      id = R.id.nexus_view;
      View nexusView = rootView.findViewById(id);
      if (nexusView == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      RadioGroup radioLayout = rootView.findViewById(id);
      if (radioLayout == null) {
        break missingId;
      }

      // rb1, rb2 and rb3 are each checked separately; finding radioLayout says nothing about
      // whether its buttons exist.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.redio_prince;
      RadioButton redioPrince = rootView.findViewById(id);
      if (redioPrince == null) {
        break missingId;
      }

      id = R.id.redio_princess;
      RadioButton redioPrincess = rootView.findViewById(id);
      if (redioPrincess == null) {
        break missingId;
      }

      id = R.id.sex_view;
      View sexView = rootView.findViewById(id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday;
      TextView tvBabyBirthday = rootView.findViewById(id);
      if (tvBabyBirthday == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = rootView.findViewById(id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_go_look;
      TextView tvGoLook = rootView.findViewById(id);
      if (tvGoLook == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed.
      return new FragmentAddBabyBinding((RelativeLayout) rootView, addHead, babyBirthday,
          babyNameLyout, birthdayLayout, btnText, etBabyName, halobtnSave, iconCamera, ivHead,
          nexusRecler, nexusView, radioLayout, rb1, rb2, rb3, redioPrince, redioPrincess, sexView,
          title, tvBabyBirthday, tvBabyName, tvGoLook);
    }
    // getResourceName turns the failing numeric id into its full package:type/name string for the
    // message. An id unknown to these resources would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both add_head and
    // title are absent, the message names add_head alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
