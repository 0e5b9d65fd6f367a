/*
 * Looks up the views of a MediaPreviewFragment's layout inside a root view, stores them in the
 * fragment's fields, and wires two of them to the fragment's no-argument onViewClicked(). The
 * constructor does all of the binding at once. unbind() reverses it by clearing the same fields
 * and detaching both click listeners, and it can run only once.
 */
package com.evrinix.ccser.videoplay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evrinix.component.praiseview.PraiseButton;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.VideoProgressBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class MediaPreviewFragment_ViewBinding implements Unbinder {
  private MediaPreviewFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the title layout. It is the same view
   * as target.mTitleLayout.
   */
  private View titleLayoutView;

  /**
   * The second clickable view has no field on the fragment, so it is held here for unbind() to
   * detach its listener.
   */
  private View clickView;

  public MediaPreviewFragment_ViewBinding(final MediaPreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from source or
    // the view has a different type. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitleBar.class);
    target.mRefreshRecycler = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.smart_refresh_recycler, "field 'mRefreshRecycler'", RecyclerView.class);
    target.mFooterView = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.footer_view, "field 'mFooterView'", ClassicsFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mVideoProgress = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.video_progress_bar, "field 'mVideoProgress'", VideoProgressBar.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, 2131296586, "field 'mCommentCount'", TextView.class);
    // One lookup feeds both the field and the listener. Both listeners call the same
    // onViewClicked() with no argument, so the fragment cannot tell the two clicks apart.
    view = Utils.findRequiredView(source, com.aliyun.vodplayer.R.id.title_layout, "field 'mTitleLayout' and method 'onViewClicked'");
    target.mTitleLayout = Utils.castView(view, com.aliyun.vodplayer.R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCommentContent = Utils.findRequiredViewAsType(source, 2131296585, "field 'mCommentContent'", EmojiconEditText.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mPraiseBtn = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.praise_button, "field 'mPraiseBtn'", PraiseButton.class);
    view = Utils.findRequiredView(source, 2131297596, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPreviewFragment target = this.target;
    // A second unbind() on the same object throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshRecycler = null;
    target.mFooterView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mVideoProgress = null;
    target.mCommentCount = null;
    target.mTitleLayout = null;
    target.mCommentContent = null;
    target.mBottomSheet = null;
    target.mPraiseBtn = null;

    // The anonymous listeners capture the fragment, so removing them from the held views, after
    // the fields are cleared, lets the views drop that reference.
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
