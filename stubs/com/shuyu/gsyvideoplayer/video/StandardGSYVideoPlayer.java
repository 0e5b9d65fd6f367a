// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player view with its top/bottom bars, start button,
// thumb, back and full-screen buttons (plain views), over the optional layout getLayoutId() names. Full screen is a
// flag only; playback follows GSYVideoView (never plays).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class StandardGSYVideoPlayer extends GSYVideoView {
    protected ViewGroup mTopContainer, mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mStartButton, mLockScreen, mThumbImageView;
    protected ImageView mBackButton, mFullscreenButton;
    protected TextView mTitleTextView;
    protected boolean mChangePosition, mChangeVolume, mBrightness, mIsTouchWiget = true, mLockCurScreen, mNeedLockFull;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        // The library always inflates a standard layout and binds these fields by view id; here
        // getLayoutId is 0 and every control is a plain view made in code.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTopContainer = new LinearLayout(context);
        mBackButton = new ImageView(context);
        mTitleTextView = new TextView(context);
        mTopContainer.addView(mBackButton);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBottomContainer = new LinearLayout(context);
        mFullscreenButton = new ImageView(context);
        mBottomContainer.addView(mFullscreenButton);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = android.view.Gravity.BOTTOM;
        addView(mBottomContainer, lp);
        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> startPlayLogic());
        mLockScreen = new ImageView(context);
        mLockScreen.setVisibility(GONE);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> onClickUiToggle());
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mTitleTextView.setText(title);
        return super.setUp(url, cacheWithPlay, title);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Only sets the flag and returns this player, where the library moves a new player into the
     * window's full-screen view.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.setFullscreen(this);
        return this;
    }

    public void onBackFullscreen() {
        mIfCurrentIsFullscreen = false;
        GSYVideoManager.setFullscreen(null);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void onClickUiToggle() {
        setViewShowState(mBottomContainer, mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    /**
     * Empty: a double tap does not toggle play and pause as in the library.
     */
    protected void touchDoubleUp() {
    }

    /**
     * Turns off seek, volume and brightness gestures instead of picking one by the drag.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = mChangeVolume = mBrightness = false;
    }

    private void showBars(boolean show) {
        setViewShowState(mTopContainer, show ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomContainer, show ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, show ? VISIBLE : INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showBars(true);
    }

    protected void changeUiToPrepareingClear() {
        showBars(false);
    }

    protected void changeUiToPauseShow() {
        showBars(true);
    }

    protected void changeUiToPauseClear() {
        showBars(false);
    }

    protected void changeUiToCompleteShow() {
        showBars(true);
    }

    protected void changeUiToCompleteClear() {
        showBars(false);
    }

    protected void changeUiToPlayingBufferingShow() {
        showBars(true);
    }

    protected void changeUiToPlayingBufferingClear() {
        showBars(false);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }
}
