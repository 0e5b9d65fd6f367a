/*
 * Binds the views of the fragment_video_release layout to typed, final fields so callers can reach
 * them without their own lookups. Both inflate overloads end in bind. bind looks up 23 required
 * ids under the root in a fixed order, stops at the first one that is absent, and throws with that
 * id's resource name. Only when every lookup succeeds does it call the private constructor, so
 * each instance holds non-null references for its whole life. The root must be a RelativeLayout,
 * because bind casts it to that type.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.CircleProgress;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentVideoReleaseBinding implements ViewBinding {
  /**
   * Root view handed to bind, cast to RelativeLayout; getRoot returns this same reference on every
   * call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageButton delVideo;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageButton ibMenu1;

  @NonNull
  public final ImageButton ibMenu2;

  @NonNull
  public final LinearLayout ibMenu2Layout;

  @NonNull
  public final ImageButton ibMenu3;

  @NonNull
  public final CommonListItemView itemLocation;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final LinearLayout ownerLocation;

  @NonNull
  public final CircleProgress percentCircle;

  @NonNull
  public final RelativeLayout percentLayout;

  @NonNull
  public final RadioButton radioLocal;

  @NonNull
  public final RadioButton radioNational;

  @NonNull
  public final RadioGroup redioLayout;

  @NonNull
  public final LinearLayout rlBpttom;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout puts under the titlebar
   * id.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SampleControlVideo video;

  /**
   * Private so that bind is the only caller, and it calls only after all 23 lookups have returned
   * non-null views; the fields therefore never hold null.
   */
  private FragmentVideoReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull ImageButton delVideo,
      @NonNull EmojiconEditText etContent, @NonNull LinearLayout etLayout, @NonNull EditText etTitle,
      @NonNull ImageButton ibMenu1, @NonNull ImageButton ibMenu2,
      @NonNull LinearLayout ibMenu2Layout, @NonNull ImageButton ibMenu3,
      @NonNull CommonListItemView itemLocation, @NonNull RecyclerView labelRecycler,
      @NonNull LinearLayout ownerLocation, @NonNull CircleProgress percentCircle,
      @NonNull RelativeLayout percentLayout, @NonNull RadioButton radioLocal,
      @NonNull RadioButton radioNational, @NonNull RadioGroup redioLayout,
      @NonNull LinearLayout rlBpttom, @NonNull RelativeLayout rlVideo, @NonNull View titlebar,
      @NonNull TextView tvAddress, @NonNull TextView tvCount, @NonNull SampleControlVideo video) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.delVideo = delVideo;
    this.etContent = etContent;
    this.etLayout = etLayout;
    this.etTitle = etTitle;
    this.ibMenu1 = ibMenu1;
    this.ibMenu2 = ibMenu2;
    this.ibMenu2Layout = ibMenu2Layout;
    this.ibMenu3 = ibMenu3;
    this.itemLocation = itemLocation;
    this.labelRecycler = labelRecycler;
    this.ownerLocation = ownerLocation;
    this.percentCircle = percentCircle;
    this.percentLayout = percentLayout;
    this.radioLocal = radioLocal;
    this.radioNational = radioNational;
    this.redioLayout = redioLayout;
    this.rlBpttom = rlBpttom;
    this.rlVideo = rlVideo;
    this.titlebar = titlebar;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached to anything and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit that parent
    // while leaving attachment to the addView below; with a null parent the root keeps whatever
    // params the inflater gives it without a container.
    View root = inflater.inflate(R.layout.fragment_video_release, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout that lacks one of the required ids fails here rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    // A successful pass runs through every check and returns from inside the block; control
    // reaches the code after the block only through a break, so that code runs only on failure.
    missingId: {
      // findViewById checks the root and its descendants and returns the first match; because the
      // result is assigned to a typed local, a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.del_video;
      ImageButton delVideo = rootView.findViewById(id);
      if (delVideo == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiconEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_layout;
      LinearLayout etLayout = rootView.findViewById(id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ib_menu_1;
      ImageButton ibMenu1 = rootView.findViewById(id);
      if (ibMenu1 == null) {
        break missingId;
      }

      id = R.id.ib_menu_2;
      ImageButton ibMenu2 = rootView.findViewById(id);
      if (ibMenu2 == null) {
        break missingId;
      }

      id = R.id.ib_menu_2_layout;
      LinearLayout ibMenu2Layout = rootView.findViewById(id);
      if (ibMenu2Layout == null) {
        break missingId;
      }

      id = R.id.ib_menu_3;
      ImageButton ibMenu3 = rootView.findViewById(id);
      if (ibMenu3 == null) {
        break missingId;
      }

      id = R.id.item_location;
      CommonListItemView itemLocation = rootView.findViewById(id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.label_recycler;
      RecyclerView labelRecycler = rootView.findViewById(id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.owner_location;
      LinearLayout ownerLocation = rootView.findViewById(id);
      if (ownerLocation == null) {
        break missingId;
      }

      id = R.id.percent_circle;
      CircleProgress percentCircle = rootView.findViewById(id);
      if (percentCircle == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      RelativeLayout percentLayout = rootView.findViewById(id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.radio_local;
      RadioButton radioLocal = rootView.findViewById(id);
      if (radioLocal == null) {
        break missingId;
      }

      id = R.id.radio_national;
      RadioButton radioNational = rootView.findViewById(id);
      if (radioNational == null) {
        break missingId;
      }

      id = R.id.redio_layout;
      RadioGroup redioLayout = rootView.findViewById(id);
      if (redioLayout == null) {
        break missingId;
      }

      id = R.id.rl_bpttom;
      LinearLayout rlBpttom = rootView.findViewById(id);
      if (rlBpttom == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Last of the 23 lookups; any earlier miss skips this one and all those after it.
      id = R.id.video;
      SampleControlVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is another type; that failure is separate from the missing-view path.
      return new FragmentVideoReleaseBinding((RelativeLayout) rootView, addressLayout, delVideo,
          etContent, etLayout, etTitle, ibMenu1, ibMenu2, ibMenu2Layout, ibMenu3, itemLocation,
          labelRecycler, ownerLocation, percentCircle, percentLayout, radioLocal, radioNational,
          redioLayout, rlBpttom, rlVideo, titlebar, tvAddress, tvCount, video);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, a
    // missing del_video gives a name ending in id/del_video.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if del_video and video were both absent, the message
    // would name only del_video, since the lookups stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
