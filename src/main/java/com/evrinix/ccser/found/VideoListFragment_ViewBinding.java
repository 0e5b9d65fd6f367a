/*
 * Fills the fragment's play-view field from the inflated layout and clears it again on unbind.
 */
package com.evrinix.ccser.found;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class VideoListFragment_ViewBinding implements Unbinder {

    private VideoListFragment target;

    public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
        this.target = target;
        // Fails immediately if the id is missing or the view is not an AlivcVideoPlayView.
        target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play_view, "field 'mVideoPlayView'", AlivcVideoPlayView.class);
    }

    @Override
    public void unbind() {
        VideoListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayView = null;
    }
}
