/*
 * Web-view fragment whose onCreate lets the host activity rotate freely with the sensor and
 * switches its window to immersive full screen.
 */
package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.evrinix.component.base.CommonFragmentActivity;

public class VideoWebViewFragment extends WebViewFragment {

    /**
     * Puts the url into the arguments under the "extra.url" key and starts a common host activity
     * with no title.
     */
    public static void openUrl(Context context, String url) {
        Bundle arguments = new Bundle();
        arguments.putString("extra.url", url);
        context.startActivity(CommonFragmentActivity.createIntent(context, null, arguments, VideoWebViewFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        hideSystemUi(getActivity());
    }

    public static void hideSystemUi(Activity activity) {
        View mDecorView = activity.getWindow().getDecorView();
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // This call replaces the whole flag set from the line above, hiding status and navigation
        // bars, laying content out behind them, and using sticky immersive mode so bars swiped
        // into view hide again.
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void initView(View fragmentView) {

    }

}
