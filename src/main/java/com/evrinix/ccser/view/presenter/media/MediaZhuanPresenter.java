/*
 * Drives a media-posting screen: it uploads attached files, deletes uploaded resources, submits a
 * post that can carry a forwardId, and loads an existing item by forwardId, reporting each result
 * to the attached view. The two form posts go through OkGo, with headers built from the stored
 * login token, a fixed submit token and the saved cookies. The delete and the forwardId lookup go
 * through the injected Api as Rx streams that run on the IO scheduler and deliver on the main
 * thread. Each onError shows the same fixed error text. A failed success check shows that text
 * only in the two OkGo calls; the Rx calls stay silent then.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.baselib.network.RetrofitClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.Logger;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AddMediaBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaForwardByForwardIdBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.media.MediaZhuanContract;
import com.evrinix.ccser.viewutil.emoj.StringOrUnicode;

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
  *
  * 转发微博
  *
  */

public class MediaZhuanPresenter extends RxPresenter<MediaZhuanContract.View> implements MediaZhuanContract.Presenter<MediaZhuanContract.View>{

    /**
     * Set once by the injected constructor and used only by the two Rx-based calls; the OkGo calls
     * build their own requests.
     */
    private Api api;

    @Inject
    public MediaZhuanPresenter(Api api) {
        this.api = api;
    }


    /**
     * Uploads the files as a multipart POST with type and time fields, and passes the parsed data
     * to showMediaResources. Headers are rebuilt from ShareManeger on every call, so the request
     * carries whatever token and cookies are stored at that moment.
     */
    @Override
    public  void addMediaResources(int type, String time, final List<File> files){
        HttpHeaders headers = new HttpHeaders();
        // With no stored login the token header is still sent, as an empty string, rather than
        // left out.
        String token="";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }

        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);

        // Joins the saved cookies into one Cookie header with "; " between them, so {"a=1","b=2"}
        // becomes "a=1; b=2". HashSet gives no fixed order, and the header is only set when at
        // least one cookie exists.
        HashSet<String> preferences=ShareManeger.getInstance().getCookie();
        StringBuilder cookieBuilder = new StringBuilder();
        for (String cookie:preferences) {
            if (cookieBuilder.length() > 0) cookieBuilder.append("; ");
            cookieBuilder.append(cookie);
        }
        if (cookieBuilder.length() > 0) headers.put("Cookie", cookieBuilder.toString());
        // addCommonHeaders puts these headers on the shared OkGo instance, so they also go out
        // with later OkGo requests, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);


        // tag(this) files the request under this presenter, so OkGo can cancel it by that tag.
        OkGo.post(RetrofitClient.BASE_URL + "mediaResources/addMediaResources")
                .tag(this)
                .params("type",String.valueOf(type))
                .params("time",time)
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // Gson turns the raw response string into a MediaResourcesBean. Only when
                        // the base class's success check accepts it does the view get its data;
                        // otherwise the view shows the fixed error text.
                        MediaResourcesBean mediaResourcesBean = gson.fromJson(s, MediaResourcesBean.class);
                        if (success(mediaResourcesBean)) {
                            mView.showMediaResources(mediaResourcesBean.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The StringCallback default handling runs first, then the view is told.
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
     * Deletes the resources named by ids for the given type, sent as a string. position and flag
     * are not sent; they are only handed back to showdeleteMediaResources. A failed success check
     * produces no view callback at all.
     */
    @Override
    public void deleteMediaResources(int type, final int position, final String ids, final boolean flag) {

        // Work runs on the IO scheduler and results come back on the Android main thread, so the
        // view methods are called there.
        Subscription rxSubscription = api.deleteMediaResources(ids,String.valueOf(type))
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
                    public void onNext(CommonSucBean commonSucBean) {
                        if (success(commonSucBean)) {
                            mView.showdeleteMediaResources(position,flag);
                        }
                    }
                });
        // Like every Rx call in this document, the subscription goes to addSubscrebe in the base
        // presenter; the OkGo calls are tracked by tag instead.
        addSubscrebe(rxSubscription);
    }

    /**
     * Submits a media post as a form POST with the same header building as addMediaResources. On
     * success the view receives the status string that was passed in, not a value from the
     * response.
     */
    @Override
    public void addMedia(String id,String forwardId,String status,String rType,String content,String atMids,String phoneModel,String positionName,String longitude,String latitude,String province,String city,String county,final String rids) {
        HttpHeaders headers = new HttpHeaders();
        String token="";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }

        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);

        HashSet<String> preferences=ShareManeger.getInstance().getCookie();
        StringBuilder cookieBuilder = new StringBuilder();
        for (String cookie:preferences) {
            if (cookieBuilder.length() > 0) cookieBuilder.append("; ");
            cookieBuilder.append(cookie);
        }
        if (cookieBuilder.length() > 0) headers.put("Cookie", cookieBuilder.toString());
        OkGo.getInstance().addCommonHeaders(headers);


        // isTopic is always sent as "2". Only content passes through
        // StringOrUnicode.string2Unicode; every other field is sent as given. rType becomes a
        // string via ""+rType, so a null rType is sent as "null".
        OkGo.post(RetrofitClient.BASE_URL + "media/addMedia")
                .tag(this)
                .params("id",id)
                .params("forwardId",forwardId)
                .params("isTopic","2")
                .params("status",status)
                .params("type",""+rType)
                .params("content", StringOrUnicode.string2Unicode(content))
                .params("atMids",atMids)
                .params("phoneModel",phoneModel)
                .params("positionName",positionName)
                .params("longitude",longitude)
                .params("latitude",latitude)
                .params("province",province)
                .params("city",city)
                .params("county",county)
                .params("rids",rids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // The response is parsed into AddMediaBean only for the success check;
                        // none of its data reaches the view.
                        AddMediaBean addMediaBean = gson.fromJson(s, AddMediaBean.class);
                        if (success(addMediaBean)) {
                            mView.showaddMedia(status);
                        }else {
                            mView.showError("网络错误");

                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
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
     * Loads the item for forwardId and passes its data to showgetMediaForwardByForwardId. When the
     * success check fails, the view gets nothing.
     */
    @Override
    public void getMediaForwardByForwardId(String forwardId) {
        Subscription rxSubscription = api.getMediaForwardByForwardId(forwardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaForwardByForwardIdBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");

                    }

                    @Override
                    public void onNext(GetMediaForwardByForwardIdBean getMediaForwardByForwardIdBean) {
                        if (success(getMediaForwardByForwardIdBean)) {
                            mView.showgetMediaForwardByForwardId(getMediaForwardByForwardIdBean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
