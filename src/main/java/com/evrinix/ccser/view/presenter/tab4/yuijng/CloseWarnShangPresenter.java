/*
 * Closes a warning, uploads warning images and looks up the clue phone for a warning, reporting
 * each result to the view. closeWarning sends the ids of CommonImgBean.DataBean items, the same
 * type that addWarningImg delivers after an upload. closeWarning and getWarningCluePhoneByWid go
 * through the injected Api with RxJava, with results on the main thread. addWarningImg posts
 * directly with OkGo, using headers built from the saved login and cookies.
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
import com.evrinix.ccser.bean.WarningCluePhoneByWidBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.yujing.CloseWarnShangContract;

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

public class CloseWarnShangPresenter extends RxPresenter<CloseWarnShangContract.View> implements CloseWarnShangContract.Presenter<CloseWarnShangContract.View> {

    /**
     * Remote interface set once in the constructor and used by the two RxJava calls; the upload
     * does not use it.
     */
    private Api api;

    @Inject
    public CloseWarnShangPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void closeWarning(String id, String closeMode, String reason, String ClueId, List<CommonImgBean.DataBean> mImgList) {
        // Only image ids are sent, as one JSON array string: ids 3 and 5 become [3,5] when getId
        // returns numbers, and an empty list sends [].
        JSONArray jsonArray = new JSONArray();
        for (CommonImgBean.DataBean dataBean : mImgList) {
            jsonArray.put(dataBean.getId());
        }
        // The request runs on the IO scheduler and delivers on the Android main thread, so the
        // view is called on the UI thread.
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
                        // Both a failed success check and a transport error show the same fixed
                        // error text.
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
        // Headers are rebuilt on each call and registered as OkGo common headers on the shared
        // instance, so later OkGo requests carry them too.
        HttpHeaders headers = new HttpHeaders();
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        // With no saved login the token header is still added, holding an empty string.
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookieBuilder = new StringBuilder();
        // Cookies are joined with "; " into one header; for example, x=1 and y=2 give x=1; y=2.
        // The order follows HashSet iteration, and with no cookies the Cookie header is left out.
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
        // The request is tagged with this presenter so it can be cancelled by that tag; all files
        // share the files field, and uploadType is fixed to mw_warning.
        OkGo.<String>post(RetrofitClient.BASE_URL + "warningImg/addWarningImg")
                .tag(this)
                .params("uploadType", "mw_warning")
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // The body is logged and parsed into CommonImgBean, and the view gets the
                        // image list only on success. With no error callback overridden, a failed
                        // upload reaches the view in no way.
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

    @Override
    public void getWarningCluePhoneByWid(String wid) {
        // The warning id is the only argument; the result is delivered on the main thread.
        Subscription rxSubscription = api.getWarningCluePhoneByWid( wid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WarningCluePhoneByWidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(WarningCluePhoneByWidBean data) {
                        if (success(data)) {
                            // Only the phone value nested inside the response data reaches the
                            // view. A response that fails the success check is dropped without
                            // telling the view, unlike in closeWarning.
                            mView.showWarningCluePhoneByWid(data.getData().getWarningCluePhone());
                        }
                    }
                });
        // The subscription is handed to the base presenter like the other calls.
        addSubscrebe(rxSubscription);
    }
}
