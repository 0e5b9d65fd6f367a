/*
 * A player view built on SampleControlVideo with its own layout and a back button found in that
 * layout. A tap while playing toggles only the top container. A tap while preparing, paused,
 * complete or buffering switches between that state's clear and show UI, chosen by whether the
 * bottom container is visible. The bottom container is hidden during init and exposed through
 * getBottomContainer, and a double tap does nothing.
 */
package com.evrinix.ccser.login.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.SampleControlVideo;

public class RequiredVideoView extends SampleControlVideo {
    public RequiredVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public RequiredVideoView(Context context) {
        super(context);
    }

    public RequiredVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null until init runs; getBackButton returns it as it is.
     */
    public ImageView mBack;
    @Override
    protected void init(Context context) {
        // The bottom bar starts INVISIBLE rather than GONE, so it keeps its space in the layout;
        // mBack is looked up only after super.init has run.
        super.init(context);
        setViewShowState(mBottomContainer,INVISIBLE);
        mBack = findViewById(R.id.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public ImageView getBackButton() {
        return mBack;
    }

    public ViewGroup getBottomContainer(){
        return mBottomContainer;
    }

    @Override
    protected void onClickUiToggle() {
        // Fullscreen with the screen locked and locking required: a tap only shows the lock button
        // and leaves every other control as it is.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // In each listed state other than playing, a visible bottom container makes the tap hide
        // the controls and a hidden one makes it show them; a null container makes the tap do
        // nothing, as does any state not listed.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // While playing, only the top container toggles between GONE and VISIBLE; the bottom
            // container is left as it is.
            if (mTopContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(mTopContainer, View.GONE);
            } else {
                setViewShowState(mTopContainer, View.VISIBLE);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    /**
     * Left empty so a double tap has no effect.
     */
    @Override
    protected void touchDoubleUp() {

    }
}
