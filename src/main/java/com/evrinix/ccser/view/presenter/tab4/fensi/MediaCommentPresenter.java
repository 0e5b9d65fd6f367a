/*
 * Posts a media comment with OkGo instead of the injected Api, building the request headers by
 * hand from the stored login and cookie data. addMediaComment gathers the token, a submit constant
 * and the saved cookies into HttpHeaders and registers them on the shared OkGo instance. It then
 * posts the form fields to the mediaComment/addMediaComment endpoint. The string response is
 * parsed with Gson into CommonSucBean and passed to the view on success; otherwise showError is
 * called.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.baselib.network.RetrofitClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.Logger;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.fensi.MediaCommentContract;
import com.evrinix.ccser.viewutil.emoj.StringOrUnicode;

import java.util.HashSet;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

public class MediaCommentPresenter extends RxPresenter<MediaCommentContract.View> implements MediaCommentContract.Presenter<MediaCommentContract.View> {

    private Api api;

    @Inject
    public MediaCommentPresenter(Api api) {
        this.api = api;
    }

    /**
     * status is final because the anonymous callback reads it later and echoes it to
     * showaaddMediaComment.
     */
    @Override
    public void addMediaComment(String id, String cid, String wmid, String content, final String status, String atMids) {
        HttpHeaders headers = new HttpHeaders();
        // When no login is stored, the token header is still sent, with an empty value.
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        /**
         * 提交唯一标识
         */
        headers.put("submitToken", Constant.SUBMITTOKEN);
        // Saved cookies are joined with "; " into one Cookie header, e.g. {a=1, b=2} becomes "a=1;
        // b=2" in HashSet iteration order, which is unspecified. With no cookies, no Cookie header
        // is added.
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        if (cookies.length() > 0) headers.put("Cookie", cookies.toString());

        // The headers go into the OkGo singleton's common headers rather than onto this request
        // alone, so they also travel with later OkGo calls.
        OkGo.getInstance().addCommonHeaders(headers);

        // The request is tagged with this presenter. The content field is passed through
        // StringOrUnicode.string2Unicode before sending, and the other fields go as given.
        OkGo.post(RetrofitClient.BASE_URL + "mediaComment/addMediaComment")//
                .tag(this)//
                .params("id", id)//
                .params("cid", cid)//
                .params("wmid", wmid)//
                .params("content", StringOrUnicode.string2Unicode(content))//
                .params("status", status)//
                .params("atMids", atMids)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String string, Call call, Response response) {
                        Logger.d(string);
                        Gson gson = new Gson();
                        CommonSucBean data = gson.fromJson(string, CommonSucBean.class);
                        if (success(data)) {
                            mView.showaaddMediaComment(status);
                        } else {
                            mView.showError("网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport failure first runs the base handling, then shows the fixed
                        // network message.
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }
}
