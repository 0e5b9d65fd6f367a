/*
 * Closes a warning and uploads warning images, reporting results to the view. closeWarning sends
 * the close request through the injected Api with RxJava. It passes along the ids of
 * CommonImgBean.DataBean items, which is the same type that addWarningImg hands to the view after
 * an upload, so the ids can come from earlier uploads. addWarningImg skips the Api and posts the
 * files directly with OkGo, building its own headers from the saved login and cookies.
 */
package com.evrinix.ccser.view.presenter.tab4.yuijng;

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
import com.evrinix.ccser.view.contract.tab4.yujing.CloseWarnContract;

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

public class CloseWarnPresenter extends RxPresenter<CloseWarnContract.View> implements CloseWarnContract.Presenter<CloseWarnContract.View> {

    /**
     * Remote interface set once in the constructor; only closeWarning uses it, since the upload
     * goes through OkGo.
     */
    private Api api;

    @Inject
    public CloseWarnPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void closeWarning(String id, String closeMode, String reason, String ClueId, List<CommonImgBean.DataBean> mImgList) {
        // Only image ids are sent, as one JSON array string: ids 7 and 9 become [7,9] when getId
        // returns numbers, and an empty list sends [].
        JSONArray jsonArray = new JSONArray();
        for (CommonImgBean.DataBean dataBean : mImgList) {
            jsonArray.put(dataBean.getId());
        }
        // The request runs on the IO scheduler and results come back on the Android main thread,
        // so the view calls below run on the UI thread.
        Subscription rxSubscription = api.closeWarning(id, closeMode, reason, ClueId, jsonArray.toString())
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
                        // A response that fails the inherited success check shows the same fixed
                        // error text as a transport error, so the view cannot tell them apart.
                        if (success(data)) {
                            mView.showcloseWarning();
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        // The subscription is handed to the base presenter; this class keeps no reference of its
        // own.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addWarningImg(List<File> files) {
        // Headers are rebuilt on each call and added to the shared OkGo instance as common
        // headers, so they also go out with later OkGo requests.
        HttpHeaders headers = new HttpHeaders();
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        // Without a saved login the token header is still sent, with an empty value.
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookieBuilder = new StringBuilder();
        // Saved cookies are joined with "; " into one Cookie header; for example, a=1 and b=2 give
        // a=1; b=2. HashSet order is not fixed, and an empty set adds no Cookie header.
        for (String cookie : preferences) {
            if (cookieBuilder.length() > 0) {
                cookieBuilder.append("; ");
            }
            cookieBuilder.append(cookie);
        }
        if (cookieBuilder.length() > 0) {
            headers.put("Cookie", cookieBuilder.toString());
        }
        OkGo.getInstance().addCommonHeaders(headers);
        // The request is tagged with this presenter so it can be found or cancelled by that tag;
        // every file goes under the same files field.
        OkGo.<String>post(RetrofitClient.BASE_URL + "warningImg/addWarningImg")
                .tag(this)
                .params("uploadType", "mw_warning")
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // The raw body is logged and parsed into CommonImgBean, and the view gets
                        // the image list only if it passes the success check. No error callback is
                        // overridden, so a failed upload makes no view call.
                        CommonImgBean doubleSucuess = gson.fromJson(s, CommonImgBean.class);
                        if (success(doubleSucuess)) {
                            mView.showaddWarningImg(doubleSucuess.getData());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }
}
