/*
 * Gives typed, non-null references to the views of the fragment_warning layout, whose root is a
 * CoordinatorLayout. The two inflate methods build that tree and send its root through bind. bind
 * looks up each required id in alphabetical order and stops at the first absent one, reporting it
 * by resource name; otherwise it passes all views to the private constructor. Only bind calls that
 * constructor, so every public field of a returned binding is set once and never reassigned.
 * Nothing in this class sets adapters, listeners or content, which is left to the code that holds
 * the binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.evrinix.ccser.R;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.UPMarqueeView;
import com.evrinix.component.views.WaterRippleView;

public final class FragmentWarningBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it as a CoordinatorLayout so callers get the concrete type
   * without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and every public field below is final and assigned only in the constructor. Callers may
   * change a view's state, but not which view the field refers to.
   */
  @NonNull
  public final RelativeLayout alLayout;

  @NonNull
  public final ImageView animationBg;

  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final RelativeLayout behaviorBot;

  /**
   * Typed as the component library's CommonListItemView. The lookup in bind accepts only that
   * class or a subclass under behavior_clues.
   */
  @NonNull
  public final CommonListItemView behaviorClues;

  @NonNull
  public final RelativeLayout behaviorComplaint;

  @NonNull
  public final RelativeLayout behaviorContact;

  @NonNull
  public final LinearLayout behaviorLayout;

  @NonNull
  public final RelativeLayout behaviorPhoto;

  @NonNull
  public final RelativeLayout behaviorProvide;

  @NonNull
  public final RelativeLayout behaviorProvideLayout;

  @NonNull
  public final RelativeLayout behaviorShare;

  @NonNull
  public final RelativeLayout bottomsheetTitle;

  /**
   * Typed as CommonButton. A plain Button under btn_close_warn would make bind throw
   * ClassCastException rather than report a missing view.
   */
  @NonNull
  public final CommonButton btnCloseWarn;

  @NonNull
  public final RelativeLayout designBottomSheet;

  @NonNull
  public final RelativeLayout emergencyLayout;

  /**
   * Declared as RadioGroup. tvGuardian, tvVolunteers and tvVolunteersHome below are RadioButtons,
   * but this class neither checks nor sets which of them sit inside this group.
   */
  @NonNull
  public final RadioGroup groupLayout;

  @NonNull
  public final ImageButton ibLocation;

  @NonNull
  public final ImageView ivBehaviorPhoto;

  @NonNull
  public final ImageView ivNationalPic;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSweep;

  @NonNull
  public final ImageView ivWarnPic;

  @NonNull
  public final ImageView ivWarnType;

  @NonNull
  public final LinearLayout lostLayout;

  /**
   * Custom pager stored as found. This class never starts or stops its carousel.
   */
  @NonNull
  public final AutoCarouselViewPager lostPager;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * Map widget from the com.baidu.mapapi SDK. The binding only stores the reference; the map is
   * created by inflation, not by bind.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Plain View, so any widget class under national_view passes the lookup; the same holds for view
   * and viewLine.
   */
  @NonNull
  public final View nationalView;

  /**
   * No adapter or layout manager is attached here; the same is true of wranBabyRecycler and
   * wranThreeRecycler.
   */
  @NonNull
  public final RecyclerView rvWarn;

  @NonNull
  public final UPMarqueeView slActivity;

  @NonNull
  public final TextView spreadDistance;

  @NonNull
  public final TextView tvBehaviorPhoto;

  /**
   * Uses the same id name as tvContact in FragmentWarnDetailsBinding. Each bind searches only
   * inside its own root, so the two do not clash.
   */
  @NonNull
  public final TextView tvContact;

  /**
   * RadioButton here, while FragmentWarnDetailsBinding types its tv_guardian as a TextView. Each
   * class casts to its own type, so that type must match the widget its own layout declares.
   */
  @NonNull
  public final RadioButton tvGuardian;

  @NonNull
  public final RadioButton tvVolunteers;

  @NonNull
  public final RadioButton tvVolunteersHome;

  /**
   * Field named view, matching the id R.id.view. In bind a local of the same name holds it until
   * the constructor call.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout warnThreeLayout;

  /**
   * Custom WaterRippleView stored as found. No ripple state is started or configured in this
   * class.
   */
  @NonNull
  public final WaterRippleView waterLayout;

  @NonNull
  public final RecyclerView wranBabyRecycler;

  @NonNull
  public final RecyclerView wranThreeRecycler;

  private FragmentWarningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout alLayout, @NonNull ImageView animationBg,
      @NonNull RelativeLayout animationLayout, @NonNull RelativeLayout behaviorBot,
      @NonNull CommonListItemView behaviorClues, @NonNull RelativeLayout behaviorComplaint,
      @NonNull RelativeLayout behaviorContact, @NonNull LinearLayout behaviorLayout,
      @NonNull RelativeLayout behaviorPhoto, @NonNull RelativeLayout behaviorProvide,
      @NonNull RelativeLayout behaviorProvideLayout, @NonNull RelativeLayout behaviorShare,
      @NonNull RelativeLayout bottomsheetTitle, @NonNull CommonButton btnCloseWarn,
      @NonNull RelativeLayout designBottomSheet, @NonNull RelativeLayout emergencyLayout,
      @NonNull RadioGroup groupLayout, @NonNull ImageButton ibLocation,
      @NonNull ImageView ivBehaviorPhoto, @NonNull ImageView ivNationalPic,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView ivSweep,
      @NonNull ImageView ivWarnPic, @NonNull ImageView ivWarnType,
      @NonNull LinearLayout lostLayout, @NonNull AutoCarouselViewPager lostPager,
      @NonNull RelativeLayout mapLayout, @NonNull MapView mapView, @NonNull View nationalView,
      @NonNull RecyclerView rvWarn, @NonNull UPMarqueeView slActivity,
      @NonNull TextView spreadDistance, @NonNull TextView tvBehaviorPhoto,
      @NonNull TextView tvContact, @NonNull RadioButton tvGuardian,
      @NonNull RadioButton tvVolunteers, @NonNull RadioButton tvVolunteersHome,
      @NonNull View view, @NonNull View viewLine, @NonNull RelativeLayout warnThreeLayout,
      @NonNull WaterRippleView waterLayout, @NonNull RecyclerView wranBabyRecycler,
      @NonNull RecyclerView wranThreeRecycler) {
    this.rootView = rootView;
    this.alLayout = alLayout;
    this.animationBg = animationBg;
    this.animationLayout = animationLayout;
    this.behaviorBot = behaviorBot;
    this.behaviorClues = behaviorClues;
    this.behaviorComplaint = behaviorComplaint;
    this.behaviorContact = behaviorContact;
    this.behaviorLayout = behaviorLayout;
    this.behaviorPhoto = behaviorPhoto;
    this.behaviorProvide = behaviorProvide;
    this.behaviorProvideLayout = behaviorProvideLayout;
    this.behaviorShare = behaviorShare;
    this.bottomsheetTitle = bottomsheetTitle;
    this.btnCloseWarn = btnCloseWarn;
    this.designBottomSheet = designBottomSheet;
    this.emergencyLayout = emergencyLayout;
    this.groupLayout = groupLayout;
    this.ibLocation = ibLocation;
    this.ivBehaviorPhoto = ivBehaviorPhoto;
    this.ivNationalPic = ivNationalPic;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivSweep = ivSweep;
    this.ivWarnPic = ivWarnPic;
    this.ivWarnType = ivWarnType;
    this.lostLayout = lostLayout;
    this.lostPager = lostPager;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.nationalView = nationalView;
    this.rvWarn = rvWarn;
    this.slActivity = slActivity;
    this.spreadDistance = spreadDistance;
    this.tvBehaviorPhoto = tvBehaviorPhoto;
    this.tvContact = tvContact;
    this.tvGuardian = tvGuardian;
    this.tvVolunteers = tvVolunteers;
    this.tvVolunteersHome = tvVolunteersHome;
    this.view = view;
    this.viewLine = viewLine;
    this.warnThreeLayout = warnThreeLayout;
    this.waterLayout = waterLayout;
    this.wranBabyRecycler = wranBabyRecycler;
    this.wranThreeRecycler = wranThreeRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CoordinatorLayout itself rather than
    // the parent. The manual addView then attaches it only when asked, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Every lookup inside this block either falls through to the next id or breaks out with id
    // still set to the absent view. The constructor call is reached only when all lookups succeed.
    missingId: {
      id = R.id.al_layout;
      // findViewById searches rootView and all its descendants and returns the first match. The
      // generic result is cast to the local's type, so a view of another class throws
      // ClassCastException here.
      RelativeLayout alLayout = rootView.findViewById(id);
      if (alLayout == null) {
        break missingId;
      }

      id = R.id.animation_bg;
      ImageView animationBg = rootView.findViewById(id);
      if (animationBg == null) {
        break missingId;
      }

      id = R.id.animation_layout;
      RelativeLayout animationLayout = rootView.findViewById(id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.behavior_bot;
      RelativeLayout behaviorBot = rootView.findViewById(id);
      if (behaviorBot == null) {
        break missingId;
      }

      id = R.id.behavior_clues;
      CommonListItemView behaviorClues = rootView.findViewById(id);
      if (behaviorClues == null) {
        break missingId;
      }

      id = R.id.behavior_complaint;
      RelativeLayout behaviorComplaint = rootView.findViewById(id);
      if (behaviorComplaint == null) {
        break missingId;
      }

      id = R.id.behavior_contact;
      RelativeLayout behaviorContact = rootView.findViewById(id);
      if (behaviorContact == null) {
        break missingId;
      }

      id = R.id.behavior_layout;
      LinearLayout behaviorLayout = rootView.findViewById(id);
      if (behaviorLayout == null) {
        break missingId;
      }

      id = R.id.behavior_photo;
      RelativeLayout behaviorPhoto = rootView.findViewById(id);
      if (behaviorPhoto == null) {
        break missingId;
      }

      id = R.id.behavior_provide;
      RelativeLayout behaviorProvide = rootView.findViewById(id);
      if (behaviorProvide == null) {
        break missingId;
      }

      id = R.id.behavior_provide_layout;
      RelativeLayout behaviorProvideLayout = rootView.findViewById(id);
      if (behaviorProvideLayout == null) {
        break missingId;
      }

      id = R.id.behavior_share;
      RelativeLayout behaviorShare = rootView.findViewById(id);
      if (behaviorShare == null) {
        break missingId;
      }

      id = R.id.bottomsheet_title;
      RelativeLayout bottomsheetTitle = rootView.findViewById(id);
      if (bottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.btn_close_warn;
      CommonButton btnCloseWarn = rootView.findViewById(id);
      if (btnCloseWarn == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      RelativeLayout designBottomSheet = rootView.findViewById(id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.emergency_layout;
      RelativeLayout emergencyLayout = rootView.findViewById(id);
      if (emergencyLayout == null) {
        break missingId;
      }

      id = R.id.group_layout;
      RadioGroup groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.ib_location;
      ImageButton ibLocation = rootView.findViewById(id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.iv_behavior_photo;
      ImageView ivBehaviorPhoto = rootView.findViewById(id);
      if (ivBehaviorPhoto == null) {
        break missingId;
      }

      id = R.id.iv_national_pic;
      ImageView ivNationalPic = rootView.findViewById(id);
      if (ivNationalPic == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_sweep;
      ImageView ivSweep = rootView.findViewById(id);
      if (ivSweep == null) {
        break missingId;
      }

      id = R.id.iv_warn_pic;
      ImageView ivWarnPic = rootView.findViewById(id);
      if (ivWarnPic == null) {
        break missingId;
      }

      id = R.id.iv_warn_type;
      ImageView ivWarnType = rootView.findViewById(id);
      if (ivWarnType == null) {
        break missingId;
      }

      id = R.id.lost_layout;
      LinearLayout lostLayout = rootView.findViewById(id);
      if (lostLayout == null) {
        break missingId;
      }

      id = R.id.lost_pager;
      AutoCarouselViewPager lostPager = rootView.findViewById(id);
      if (lostPager == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      // This lookup only finds the MapView that inflation already built. Binding the same root
      // twice yields two bindings sharing one map widget.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.national_view;
      View nationalView = rootView.findViewById(id);
      if (nationalView == null) {
        break missingId;
      }

      id = R.id.rv_warn;
      RecyclerView rvWarn = rootView.findViewById(id);
      if (rvWarn == null) {
        break missingId;
      }

      id = R.id.sl_activity;
      UPMarqueeView slActivity = rootView.findViewById(id);
      if (slActivity == null) {
        break missingId;
      }

      id = R.id.spread_distance;
      TextView spreadDistance = rootView.findViewById(id);
      if (spreadDistance == null) {
        break missingId;
      }

      id = R.id.tv_behavior_photo;
      TextView tvBehaviorPhoto = rootView.findViewById(id);
      if (tvBehaviorPhoto == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_guardian;
      RadioButton tvGuardian = rootView.findViewById(id);
      if (tvGuardian == null) {
        break missingId;
      }

      id = R.id.tv_volunteers;
      RadioButton tvVolunteers = rootView.findViewById(id);
      if (tvVolunteers == null) {
        break missingId;
      }

      id = R.id.tv_volunteers_home;
      RadioButton tvVolunteersHome = rootView.findViewById(id);
      if (tvVolunteersHome == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.warn_three_layout;
      RelativeLayout warnThreeLayout = rootView.findViewById(id);
      if (warnThreeLayout == null) {
        break missingId;
      }

      id = R.id.water_layout;
      WaterRippleView waterLayout = rootView.findViewById(id);
      if (waterLayout == null) {
        break missingId;
      }

      id = R.id.wran_baby_recycler;
      RecyclerView wranBabyRecycler = rootView.findViewById(id);
      if (wranBabyRecycler == null) {
        break missingId;
      }

      id = R.id.wran_three_recycler;
      RecyclerView wranThreeRecycler = rootView.findViewById(id);
      if (wranThreeRecycler == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a CoordinatorLayout. It runs after all
      // lookups, so a wrong root type surfaces here as ClassCastException.
      return new FragmentWarningBinding((CoordinatorLayout) rootView, alLayout, animationBg,
          animationLayout, behaviorBot, behaviorClues, behaviorComplaint, behaviorContact,
          behaviorLayout, behaviorPhoto, behaviorProvide, behaviorProvideLayout, behaviorShare,
          bottomsheetTitle, btnCloseWarn, designBottomSheet, emergencyLayout, groupLayout,
          ibLocation, ivBehaviorPhoto, ivNationalPic, ivNext, ivPrevious, ivSweep, ivWarnPic,
          ivWarnType, lostLayout, lostPager, mapLayout, mapView, nationalView, rvWarn, slActivity,
          spreadDistance, tvBehaviorPhoto, tvContact, tvGuardian, tvVolunteers, tvVolunteersHome,
          view, viewLine, warnThreeLayout, waterLayout, wranBabyRecycler, wranThreeRecycler);
    }
    // Lookups run in alphabetical id order, so the first absent id is the one reported. If both
    // map_view and view_line are missing, the message names map_view as "<package>:id/map_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
