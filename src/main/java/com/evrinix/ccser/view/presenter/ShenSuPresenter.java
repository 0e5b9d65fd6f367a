/*
 * Runs an appeal in two steps against the server. First addWarningAppealImg uploads image files
 * through OkGo as a multipart POST, sending the login token, the submit token and the stored
 * cookies, and passes the parsed image records to the view. Then addWarningAppeal sends the ids of
 * those records as a JSON array string, along with wid, content and evidence, through the Retrofit
 * Api on an RxJava chain. Both steps report to a ShenSuContract view, and both call showError when
 * the request fails or success(data) is false.
 */
package com.evrinix.ccser.view.presenter;

import com.evrinix.baselib.network.RetrofitClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.Logger;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.ShenSuContract;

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

public class ShenSuPresenter extends RxPresenter<ShenSuContract.View> implements ShenSuContract.Presenter<ShenSuContract.View> {

    private Api api;

    @Inject
    public ShenSuPresenter(Api api) {
        this.api = api;
    }

    /**
     *     原投诉人添加图片
     *
     */
    @Override
    public void addWarningAppealImg(List<File> files) {
        HttpHeaders headers = new HttpHeaders();
        // The token header falls back to an empty string when nobody is logged in, so the header
        // is always sent.
        String token="";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if(mLoginBean!=null) {
            token =mLoginBean. getData().getToken();
        }
        headers.put("token",token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        // Stored cookies are joined the way a Cookie header expects; for example {"a=1","b=2"}
        // becomes "a=1; b=2". Because this is a HashSet, the order of the parts is not fixed.
        HashSet< String > preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        // The Cookie header is left out entirely when no cookies are stored.
        if (cookies.length() > 0) headers.put("Cookie", cookies.toString());
        // addCommonHeaders sets these headers on the OkGo singleton, so they also go with later
        // OkGo requests and not only with this upload.
        OkGo.getInstance().addCommonHeaders(headers);//全局公共头
        // The request is tagged with this presenter so OkGo can cancel it by tag; every file goes
        // under the "files" field, with uploadType set to "mw_appeal".
        OkGo.post(RetrofitClient.BASE_URL + "warningAppealImg/addWarningAppealImg")
                .tag(this).params("uploadType","mw_appeal").addFileParams("files",files)
                .execute(new StringCallback() {
                    // A failed upload, or a response where success(data) is false, is reported
                    // to the view through showError.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // The raw response string is parsed by hand with Gson here, because this
                        // path does not use the Retrofit converter.
                        CommonImgBean data = gson.fromJson(s, CommonImgBean.class);

                        if (success(data)) {
                            mView.showaddWarningAppealImg(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The super call comes before showError, so the base StringCallback
                        // handling still runs.
                        super.onError(call, response, e);
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }


    /**
     * 原投诉人提交疏诉
     *
     */
    @Override
    public void addWarningAppeal(String wid, String content, String evidence, List<CommonImgBean.DataBean> mImgList) {
        // Only each record's id is sent; an empty mImgList gives the string "[]".
        JSONArray imgs = new JSONArray();
        for (CommonImgBean.DataBean dataBean:mImgList
        ) {
            imgs.put(dataBean.getId());

        }
        Subscription rxSubscription = api.addWarningAppeal(wid, content, evidence,imgs.toString())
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
                        // Unlike ImgDelPresenter, a response that fails success(data) still
                        // reaches the view, as showError.
                        if (success(data)) {
                            mView.showaddWarningAppeal();
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
