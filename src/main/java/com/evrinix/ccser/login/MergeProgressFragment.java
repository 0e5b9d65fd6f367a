/*
 * Plays a timed progress animation for an account merge, then swaps to a success panel whose
 * button opens the login screen. ProgressThread sleeps 600 ms between ticks and posts a what=1
 * message to ProgressHandler. The handler advances the shared progress counter on its own thread
 * and updates the bar and the percentage text. The thread stops once it sees progress reach 100.
 */
package com.evrinix.ccser.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.views.HaloButton;

public class MergeProgressFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MergeProgressFragment";
    private ProgressBar mProgressView;
    private TextView mTvProgress;
    private LinearLayout mProgressbarLayout;
    private RelativeLayout mSuccessLayout;
    private HaloButton mHalobtnGoLogin;
    /**
     * Written only by the handler and read by ProgressThread. It runs from 0 to 100, and the
     * thread resets it to 0 when it stops.
     */
    private int progress = 0;
    /**
     * Created along with the fragment, so messages are handled on the Looper of the thread that
     * built it.
     */
    private ProgressHandler progressHandler = new ProgressHandler();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_merge_progress;
    }

    @Override
    public boolean onBackStack() {
        return true;
    }

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "合并结果", null, MergeProgressFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressView = findViewById(R.id.progress_view);
        mTvProgress = findViewById(R.id.tv_progress);
        mProgressbarLayout = findViewById(R.id.progressbar_layout);
        mSuccessLayout = findViewById(R.id.success_layout);
        mHalobtnGoLogin = findViewById(R.id.halobtn_go_login);
        mTvProgress = findViewById(R.id.tv_progress);
        mHalobtnGoLogin.setOnClickListener(this);
        // A new thread starts each time the view is created. At 600 ms per tick, the 100 ticks
        // take about 60 seconds.
        new ProgressThread().start();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.halobtn_go_login:
                LoginFragment.launch(getActivity());
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 进度更新Handler
     */
    private class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Post-increment gives the bar the old value and the text the new one, so the
                    // first tick shows the bar at 0 and the text "1%".
                    mProgressView.setProgress(progress++);
                    mTvProgress.setText(progress + "%");
                    // On the hundredth tick, the bar layout is hidden and the success panel with
                    // the login button is shown.
                    if (progress == 100) {
                        mProgressbarLayout.setVisibility(View.GONE);
                        mSuccessLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * 进度条线程
     */
    private class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // Sleeps before each check, so the first update comes after 600 ms. An
                    // interrupt is only logged, and the loop carries on.
                    sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (progress == 100) {//进度条完成100后退出
                    progress = 0;
                    break;
                } else {//进度条进度更新
                    // Each tick posts a fresh message with what set to 1, the only value
                    // ProgressHandler acts on.
                    Message message = new Message();
                    message.what = 1;
                    //handleMessage会被调用
                    progressHandler.sendMessage(message);
                }
            }
        }
    }
}
