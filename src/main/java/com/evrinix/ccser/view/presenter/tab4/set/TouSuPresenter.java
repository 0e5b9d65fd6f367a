/*
 * Handles the complaint screen's two calls. addImg uploads files by multipart POST through OkGo,
 * with token, submitToken and cookie headers, and passes the Gson-parsed image result to the view.
 * addSystemCs sends the complaint fields through the Rx Api. The two requests use different HTTP
 * stacks and share only the presenter's view. Only addSystemCs reports a failure to the view.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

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
import com.evrinix.ccser.view.contract.tab4.set.TouSuContract;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投诉Presenter
 */
public class TouSuPresenter extends RxPresenter<TouSuContract.View> implements TouSuContract.Presenter<TouSuContract.View> {
    private Api api;

    @Inject
    public TouSuPresenter(Api api) {

        this.api = api;
    }

    @Override
    public void addImg(List<File> files) {

        HttpHeaders headers = new HttpHeaders();
        // If no login is stored, the token header is sent as an empty string rather than being
        // left out.
        LoginBean mLoginBean =  ShareManeger.getInstance().getLogin();
        String token = "";
        if(null != mLoginBean) {
            token = mLoginBean.getData().getToken();
        }

        headers.put("token",token);
        headers.put("submitToken",Constant.SUBMITTOKEN);
        HashSet<String> hashSet = ShareManeger.getInstance().getCookie();
        // All stored cookies are joined into a single "Cookie" header.
        StringBuilder cookies = new StringBuilder();
        for (String cookie : hashSet) {
            // The separator goes in only before the second and later cookies, so the stored
            // cookies a=1 and b=2 become "a=1; b=2".
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        // An empty cookie set adds no Cookie header at all.
        if (cookies.length() > 0) {
            headers.put("Cookie", cookies.toString());
        }

        // These become OkGo common headers on the shared instance, so they also apply to later
        // OkGo requests made elsewhere, not just this upload.
        OkGo.getInstance().addCommonHeaders(headers);

        // Tagging with the presenter lets OkGo requests be looked up or cancelled by this
        // presenter object.
        OkGo.post(RetrofitClient.BASE_URL + "systemCsImg/addSystemCsImg")
                .tag(this)
                .params("uploadType","mw_systemCs")
                .addFileParams("files",files)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Logger.d(s);

                        // The response body arrives as a raw string and is turned into
                        // CommonImgBean here, because OkGo does no bean conversion for a
                        // StringCallback.
                        Gson mGson = new Gson();
                        CommonImgBean data = mGson.fromJson(s, CommonImgBean.class);

                        // A response that fails success reaches the view in no way.
                        if(success(data)){
                            mView.showaddImg(data.getData());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);

                    }
                });
    }

    @Override
    public void addSystemCs(String csType, String csMid, String csCont, String imgs) {
        // All four strings are passed to the Api as received, with no checking or defaults.
        Subscription rxSubscription = api.addSystemCs(csType,csMid,csCont,imgs)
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
                        if(success(data)){
                            mView.addSystemCs();
                        }else {
                            mView.showError("网络错误");
                        }

                    }
                });
        // Only this Rx request goes through the base class's subscription handling, while the OkGo
        // upload is tied to the presenter only by its tag.
        addSubscrebe(rxSubscription);
    }
}
