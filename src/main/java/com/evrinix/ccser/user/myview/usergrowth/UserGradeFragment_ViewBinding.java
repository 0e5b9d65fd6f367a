/*
 * Connects the views of a UserGradeFragment's layout to that fragment's fields and sends clicks on
 * six of them to its single onViewClicked method, then undoes that wiring in unbind. The
 * constructor finds each view by resource id under the given root view, casts it to the field's
 * type and assigns it. Utils.findRequiredView and findRequiredViewAsType throw if a view is
 * missing, naming the quoted field or method in the message. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. Binding is single-use, because unbind
 * clears the target reference first and a second call then throws IllegalStateException.
 */
package com.evrinix.ccser.user.myview.usergrowth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.MarqueeTextView;
import com.evrinix.component.views.ProgressBar;

public class UserGradeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private UserGradeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next five fields do
   * the same for the other clickable views.
   */
  private View view2131297428;

  private View view2131297020;

  private View view2131297173;

  private View view2131297089;

  private View view2131297585;

  private View view2131296975;

  /**
   * Lookups run in order, so the first missing view stops binding with an exception, leaving
   * earlier fields assigned and later ones unassigned.
   */
  public UserGradeFragment_ViewBinding(final UserGradeFragment target, View source) {
    this.target = target;

    View view;
    target.mGradeScroll = Utils.findRequiredViewAsType(source, R.id.grade_scroll, "field 'mGradeScroll'", ScrollView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'mTvIntegralNum'", TextView.class);
    // The view is fetched untyped because it is both cast into mAdvertImg and kept for unbind; the
    // description names the field and the method for that reason.
    view = Utils.findRequiredView(source, R.id.advert_img, "field 'mAdvertImg' and method 'onViewClicked'");
    target.mAdvertImg = Utils.castView(view, R.id.advert_img, "field 'mAdvertImg'", ImageView.class);
    view2131297428 = view;
    // DebouncingOnClickListener passes a click on to doClick while dropping repeats that come in
    // too quickly; all six listeners forward to the same onViewClicked, which has to tell the
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", ProgressBar.class);
    target.mIntegralTaskRecycler = Utils.findRequiredViewAsType(source, R.id.integral_task_recycler, "field 'mIntegralTaskRecycler'", RecyclerView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", CommonButton.class);
    view = Utils.findRequiredView(source, R.id.continuity_sign_tv, "field 'mSignTv' and method 'onViewClicked'");
    target.mSignTv = Utils.castView(view, R.id.continuity_sign_tv, "field 'mSignTv'", MarqueeTextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_layout, "field 'mShopLayout' and method 'onViewClicked'");
    target.mShopLayout = Utils.castView(view, R.id.shop_layout, "field 'mShopLayout'", RelativeLayout.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mShopContent = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'mShopContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_layout, "field 'mLiveLayout' and method 'onViewClicked'");
    target.mLiveLayout = Utils.castView(view, R.id.live_layout, "field 'mLiveLayout'", RelativeLayout.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'mRecommendName'", TextView.class);
    target.mRecommendContent = Utils.findRequiredViewAsType(source, R.id.recommend_content, "field 'mRecommendContent'", TextView.class);
    target.mGradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'mGradeLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", LinearLayout.class);
    // tv_detailed and go_points_exchange only get a click listener and have no field on the
    // fragment, so their descriptions name the method alone.
    view = Utils.findRequiredView(source, R.id.tv_detailed, "method 'onViewClicked'");
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_points_exchange, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and clearing this.target before any other step makes a second unbind fail at once,
    // before any field is touched again.
    UserGradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeScroll = null;
    target.mIvHead = null;
    target.mTvIntegralNum = null;
    target.mAdvertImg = null;
    target.mRectProgressBar = null;
    target.mIntegralTaskRecycler = null;
    target.mTvGrade = null;
    target.mSignTv = null;
    target.mTvEarnings = null;
    target.mShopLayout = null;
    target.mShopName = null;
    target.mShopContent = null;
    target.mLiveLayout = null;
    target.mRecommendName = null;
    target.mRecommendContent = null;
    target.mGradeLayout = null;
    target.mTabLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the old target; the retained view fields are then released.
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}
