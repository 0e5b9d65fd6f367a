/*
 * Presenter for adding a clue to a warning in two steps. addWarningClueImg uploads image files as
 * a multipart POST through OkGo and hands the parsed image records to the view. addWarningClue
 * then posts the clue text through api and RxJava, along with the ids of CommonImgBean.DataBean
 * records, the type parsed from the upload reply. The upload does not go through Api, so it builds
 * its own headers from the stored login and cookie data.
 */
package com.evrinix.ccser.view.presenter.tab2;

import com.evrinix.baselib.network.RetrofitClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab2.XianSuoAddContract;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName XianSuoAddPresenter
 * @PackageName com.evrinix.ccser.view.presenter.tab2
 */

public class XianSuoAddPresenter extends RxPresenter<XianSuoAddContract.View>
        implements XianSuoAddContract.Presenter<XianSuoAddContract.View> {
    private Api api;

    @Inject
    public XianSuoAddPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void addWarningClueImg(List<File> files) {
        HttpHeaders headers = new HttpHeaders();
        // Defaults to an empty token when no login is stored, so the token header is still sent.
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        // Stored cookies are joined with "; " into one Cookie header. For example, a=1 and b=2
        // give "a=1; b=2", in HashSet iteration order, which is unspecified.
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie);
        }
        // The Cookie header is set only when at least one cookie was stored.
        if (cookies.length() > 0) {
            headers.put("Cookie", cookies.toString());
        }
        // The headers go onto the shared OkGo instance as common headers, not onto this request
        // alone.
        OkGo.getInstance().addCommonHeaders(headers);
        // Multipart POST to the upload path under RetrofitClient.BASE_URL, tagged with this
        // presenter so OkGo can find it by tag. Every file goes under the files field with a fixed
        // uploadType.
        PostRequest request = OkGo.post(RetrofitClient.BASE_URL + "warningClueImg/addWarningClueImg")
                .tag(this)
                .params("uploadType", "mw_warning_clue")
                .addFileParams("files", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Logger.d(result);
                Gson gson = new Gson();
                // A parsed reply that passes success(data) reaches the view; any other reply or a
                // failed request is reported through showError.
                CommonImgBean data = gson.fromJson(result, CommonImgBean.class);
                if (success(data)) {
                    mView.showaddWarningClueImg(data.getData());
                } else {
                    mView.showError("网络错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Runs the default StringCallback handling first, then shows the same fixed
                // message as a rejected reply.
                mView.showError("网络错误");
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        });

    }

    @Override
    public void addWarningClue(String parentId, String wid, String content, String isPhone, List<CommonImgBean.DataBean> mImgList) {
        // Only each record's id is kept. For example, two records give a two-element JSON array,
        // and an empty list gives [].
        JSONArray imgs = new JSONArray();

        for (CommonImgBean.DataBean dataBean : mImgList) {
            imgs.put(dataBean.getId());
        }

        // The ids travel as the array's JSON text in one string argument, while the other clue
        // fields pass through unchanged.
        Subscription rxSubscription = api.addWarningClue(parentId, wid, content, isPhone, imgs.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            mView.showaddWarningClue();

                        } else {
                            mView.showError("网络错误");

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
