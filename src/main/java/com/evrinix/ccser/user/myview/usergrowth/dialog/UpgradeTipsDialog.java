/*
 * Shows a level-up popup whose button fetches a shop address from the server and opens it as a web
 * page. The constructor binds views and starts the background and button animations, and setLevel
 * fills the level text. A click starts the request and dismisses the dialog at once, so the page
 * opens later from the response callback.
 */
package com.evrinix.ccser.user.myview.usergrowth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.SchedulersHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.SocketTimeoutException;

public class UpgradeTipsDialog extends Dialog {
    private final GradeBean mGradeBean;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.go_pointsmall)
    ImageView mGoPointsmall;

    public UpgradeTipsDialog(Context context, GradeBean gradeBean) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.upgrade_tip_dialog);
        mGradeBean = gradeBean;
        ButterKnife.bind(this);
        AnimatorUtil.rotationAnimator(mIvBg);
        AnimatorUtil.showRepeatBtn(mGoPointsmall);
    }

    public void setLevel(String s) {
        mTvLevel.setText(s);
    }

    @OnClick(R.id.go_pointsmall)
    public void onViewClicked() {
        RetrofitClient.get()
                .getService(CommonService.class)
                .getProfile(AppConstants.INTEGRAL_MALL_URL)
                .retry((integer, throwable) -> integer < 3 && throwable instanceof SocketTimeoutException)
                .subscribeOn(SchedulersHelper.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The page address is the returned value with a fixed suffix appended; an
                        // unsuccessful response opens nothing.
                        AgentWebFragment.launch(getContext(), "好物预览", response.mData.value + "jackpotShop");
                    }
                }, throwable -> {
                    // A failed request opens nothing.
                });

        dismiss();
    }
}
