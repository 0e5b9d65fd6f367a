/*
 * Shows the about screen: a version label and seven tappable entries. Three entries open local
 * activities directly. The other four post a ProfileApi request whose type comes from a Constants
 * key, and on success open BrowserActivity with a fixed title and the returned value. onClick
 * builds the request and its callback inside the switch and sends them once after it, so each
 * network case must set both.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.common.demo.aop.SingleClick;
import app.common.demo.base.BaseActivity;
import app.common.demo.util.Constants;
import app.core.GlobalStateManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;

import com.hjq.demo.http.api.ProfileApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.http.model.ProfileBean;
import com.hjq.demo.widget.CommonListItemView;
import com.evrinix.ccser.R;

/**
 *    desc   : 关于界面
 */
public final class AboutActivity extends BaseActivity {

    private CommonListItemView legalNoticesItem, commonProblemsItem, instructionsItem, aboutAppItem, contactUsItem;
    private TextView userAgreementView, privacyPolicyView, versionView;

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {

        legalNoticesItem = findViewById(R.id.legal_notices);
        commonProblemsItem = findViewById(R.id.common_problems);
        instructionsItem = findViewById(R.id.instructions);
        aboutAppItem = findViewById(R.id.about_app);
        contactUsItem = findViewById(R.id.contact_us);

        userAgreementView = findViewById(R.id.user_agreement);
        privacyPolicyView = findViewById(R.id.privacy_policy);
        versionView = findViewById(R.id.app_version);
        // Prefixes the version name with V, so a version name of 1.2.0 shows as V1.2.0.
        versionView.setText(String.valueOf(new StringBuilder().append("V").append(GlobalStateManager.getVersionName(getActivity()))));
        // Sends taps on these seven views to onClick; the version label is not clickable.
        setOnClickListener(R.id.legal_notices, R.id.common_problems, R.id.instructions, R.id.about_app, R.id.contact_us,
                R.id.user_agreement, R.id.privacy_policy);
    }

    @Override
    public void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // These stay null in the cases that return early, and only the four network cases reach
        // the final request call.
        PostRequest request = null;
        HttpCallback<HttpData<ProfileBean>> callback = null;
        Class<? extends Activity> targetClass;

        switch (view.getId()) {

            //法律声明
            case R.id.legal_notices:
                 // The legal notice entry asks for the content keyed by setLegalNoticeKey.
                 request= EasyHttp.post(this).api(new ProfileApi().setType(Constants.setLegalNoticeKey));
                 callback = new HttpCallback<HttpData<ProfileBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProfileBean> data) {
                        // The returned value is passed as the browser's url. BrowserActivity loads
                        // it as a page if it starts with http, wraps it as HTML otherwise, and
                        // opens nothing if it is empty.
                        BrowserActivity.start(AboutActivity.this.getContext(), "法律声明", data.getData().value);
                    }

                     @Override
                     public void onFail(Exception e) {
                         // Leaves failure handling to the base callback, so no browser is opened.
                         super.onFail(e);
                     }
                 };
                 break;

            //常见问题
            case R.id.common_problems:
                // Local screens return instead of breaking, so the still-null request is never
                // sent.
                targetClass = FaqActivity.class;
                startActivity(targetClass);
                return;

            //使用说明
            case R.id.instructions:
                targetClass = ExplainActivity.class;
                startActivity(targetClass);
                return;

            //关于app
            case R.id.about_app:
                // The about entry asks for the content keyed by setAboutAppKey.
                request= EasyHttp.post(this).api(new ProfileApi().setType(Constants.setAboutAppKey));
                callback = new HttpCallback<HttpData<ProfileBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProfileBean> data) {
                        BrowserActivity.start(AboutActivity.this.getContext(), "关于App", data.getData().value);

                    }

                     @Override
                     public void onFail(Exception e) {
                         super.onFail(e);
                     }
                 };
                 break;

            //联系我们
            case R.id.contact_us:
                targetClass = ContacUsActivity.class;
                startActivity(targetClass);
                return;

            //用户协议
            case R.id.user_agreement:
                // The user agreement entry uses memberXyKey as its type.
                request= EasyHttp.post(this).api(new ProfileApi().setType(Constants.memberXyKey));
                callback = new HttpCallback<HttpData<ProfileBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProfileBean> data) {
                        BrowserActivity.start(AboutActivity.this.getContext(), "用户协议", data.getData().value);
                    }

                     @Override
                     public void onFail(Exception e) {
                         super.onFail(e);
                     }
                 };
                 break;

            //隐私政策
            case R.id.privacy_policy:
                // The privacy policy entry uses sharingRegistrationKey as its type.
                request= EasyHttp.post(this).api(new ProfileApi().setType(Constants.sharingRegistrationKey));
                callback = new HttpCallback<HttpData<ProfileBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProfileBean> data) {
                        BrowserActivity.start(AboutActivity.this.getContext(), "隐私政策", data.getData().value);
                    }

                     @Override
                     public void onFail(Exception e) {
                         super.onFail(e);
                     }
                 };
                 break;

            default:
                // Unknown ids return here, before the request call below, because request would
                // still be null.
                return;
        }
        // Sends the request built in the switch; its callback then opens the browser or runs the
        // base failure handling.
        request.request(callback);
    }
}
