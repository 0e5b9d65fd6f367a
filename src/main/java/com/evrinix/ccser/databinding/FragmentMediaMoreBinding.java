/*
 * Gives typed access to the views of the fragment_media_more layout, whose root is a ScrollView
 * holding a CheckBox, many TextViews and the LinearLayouts that group them. Construction always
 * goes through bind, either directly on an existing tree or through the inflate methods. bind
 * resolves twenty-one ids one at a time before handing them to the private constructor. All
 * references are final and non-null once a binding is built, so callers can use them without null
 * checks. A layout lacking any of those ids makes bind throw instead, naming the first one absent
 * in lookup order.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

/**
 * Holds references only; it does no view setup of its own, and its state never changes after
 * construction.
 */
public final class FragmentMediaMoreBinding implements ViewBinding {
  /**
   * Typed ScrollView, so bind's cast succeeds only for a layout whose top element is a ScrollView
   * or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout authenticationMsgLayout;

  @NonNull
  public final LinearLayout businessLayout;

  /**
   * bind casts the cb_more view to CheckBox, so a different widget class there throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbMore;

  /**
   * Kept separate from certStatus below: bind looks up cert_statu and cert_status as two distinct
   * ids, and both must exist.
   */
  @NonNull
  public final TextView certStatu;

  @NonNull
  public final TextView certStatus;

  @NonNull
  public final TextView certificationName;

  @NonNull
  public final TextView certificationStatus;

  @NonNull
  public final TextView certificationTime;

  @NonNull
  public final LinearLayout certificationTimeLayout;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final LinearLayout explainLayout;

  @NonNull
  public final LinearLayout layoutSubject;

  @NonNull
  public final TextView officeName;

  @NonNull
  public final LinearLayout officeNameLayout;

  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeName;

  /**
   * Private so that bind, which null-checks every view first, is the only caller; the constructor
   * only copies the arguments into the final fields.
   */
  private FragmentMediaMoreBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout authenticationMsgLayout, @NonNull LinearLayout businessLayout,
      @NonNull CheckBox cbMore, @NonNull TextView certStatu, @NonNull TextView certStatus,
      @NonNull TextView certificationName, @NonNull TextView certificationStatus,
      @NonNull TextView certificationTime, @NonNull LinearLayout certificationTimeLayout,
      @NonNull TextView channelName, @NonNull LinearLayout explainLayout,
      @NonNull LinearLayout layoutSubject, @NonNull TextView officeName,
      @NonNull LinearLayout officeNameLayout, @NonNull LinearLayout rangeLayout,
      @NonNull TextView tvBusiness, @NonNull TextView tvBusinessName, @NonNull TextView tvExplain,
      @NonNull TextView tvIntroduction, @NonNull TextView tvRange,
      @NonNull TextView tvRangeName) {
    this.rootView = rootView;
    this.authenticationMsgLayout = authenticationMsgLayout;
    this.businessLayout = businessLayout;
    this.cbMore = cbMore;
    this.certStatu = certStatu;
    this.certStatus = certStatus;
    this.certificationName = certificationName;
    this.certificationStatus = certificationStatus;
    this.certificationTime = certificationTime;
    this.certificationTimeLayout = certificationTimeLayout;
    this.channelName = channelName;
    this.explainLayout = explainLayout;
    this.layoutSubject = layoutSubject;
    this.officeName = officeName;
    this.officeNameLayout = officeNameLayout;
    this.rangeLayout = rangeLayout;
    this.tvBusiness = tvBusiness;
    this.tvBusinessName = tvBusinessName;
    this.tvExplain = tvExplain;
    this.tvIntroduction = tvIntroduction;
    this.tvRange = tvRange;
    this.tvRangeName = tvRangeName;
  }

  /**
   * Returns the ScrollView that bind received, so callers can hand it to a fragment or a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and no container shapes its layout
   * params.
   */
  @NonNull
  public static FragmentMediaMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMediaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own ScrollView comes back for bind, while the
    // parent is still used to build its layout params.
    View root = inflater.inflate(R.layout.fragment_media_more, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the view handed to bind the same in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it comes from this layout. For example, if
   * only tv_range_name were missing, the first twenty lookups would succeed, id would end as
   * R.id.tv_range_name, and the thrown message would end with id/tv_range_name.
   */
  @NonNull
  public static FragmentMediaMoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break from this labeled block skips the constructor and lands on the error path,
    // carrying the last id assigned.
    missingId: {
      id = R.id.authentication_msg_layout;
      LinearLayout authenticationMsgLayout = (LinearLayout) rootView.findViewById(id);
      if (authenticationMsgLayout == null) {
        break missingId;
      }

      id = R.id.business_layout;
      LinearLayout businessLayout = (LinearLayout) rootView.findViewById(id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.cb_more;
      CheckBox cbMore = (CheckBox) rootView.findViewById(id);
      if (cbMore == null) {
        break missingId;
      }

      id = R.id.cert_statu;
      TextView certStatu = (TextView) rootView.findViewById(id);
      if (certStatu == null) {
        break missingId;
      }

      id = R.id.cert_status;
      TextView certStatus = (TextView) rootView.findViewById(id);
      if (certStatus == null) {
        break missingId;
      }

      id = R.id.certification_name;
      TextView certificationName = (TextView) rootView.findViewById(id);
      if (certificationName == null) {
        break missingId;
      }

      id = R.id.certification_status;
      TextView certificationStatus = (TextView) rootView.findViewById(id);
      if (certificationStatus == null) {
        break missingId;
      }

      id = R.id.certification_time;
      TextView certificationTime = (TextView) rootView.findViewById(id);
      if (certificationTime == null) {
        break missingId;
      }

      id = R.id.certification_time_layout;
      LinearLayout certificationTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (certificationTimeLayout == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = (TextView) rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.explain_layout;
      LinearLayout explainLayout = (LinearLayout) rootView.findViewById(id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      LinearLayout layoutSubject = (LinearLayout) rootView.findViewById(id);
      if (layoutSubject == null) {
        break missingId;
      }

      id = R.id.office_name;
      TextView officeName = (TextView) rootView.findViewById(id);
      if (officeName == null) {
        break missingId;
      }

      id = R.id.office_name_layout;
      LinearLayout officeNameLayout = (LinearLayout) rootView.findViewById(id);
      if (officeNameLayout == null) {
        break missingId;
      }

      id = R.id.range_layout;
      LinearLayout rangeLayout = (LinearLayout) rootView.findViewById(id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = (TextView) rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = (TextView) rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = (TextView) rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = (TextView) rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = (TextView) rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_range_name;
      TextView tvRangeName = (TextView) rootView.findViewById(id);
      if (tvRangeName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the ScrollView cast here is the
      // final check and throws ClassCastException for any other root type.
      return new FragmentMediaMoreBinding((ScrollView) rootView, authenticationMsgLayout,
          businessLayout, cbMore, certStatu, certStatus, certificationName, certificationStatus,
          certificationTime, certificationTimeLayout, channelName, explainLayout, layoutSubject,
          officeName, officeNameLayout, rangeLayout, tvBusiness, tvBusinessName, tvExplain,
          tvIntroduction, tvRange, tvRangeName);
    }
    // Resolves the failing id to its package:id/entry name for the message; this needs the id to
    // be defined in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails during binding, so no caller ever receives a FragmentMediaMoreBinding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
