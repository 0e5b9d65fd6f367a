/*
 * Handles the network work behind publishing a media entry: uploading media files, deleting
 * uploaded media, posting the entry itself and loading an existing entry by id. Before each
 * upload-style call, a login token, the fixed submit token and the stored cookies are read from
 * ShareManeger and sent through OkGo as headers; the delete and load calls use the injected Api as
 * Rx streams that run on an IO thread and are observed on the main thread. Results go to the view
 * from the RxPresenter base, with values such as type, position and status passed back so the view
 * can match each reply to its request.
 */
package com.evrinix.ccser.view.presenter.fabu;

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
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.fabu.FaBuTextContract;
import com.evrinix.ccser.viewutil.emoj.StringOrUnicode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaBuTextPresenter extends RxPresenter<FaBuTextContract.View> implements FaBuTextContract.Presenter<FaBuTextContract.View>{

    /**
     * The injected Api serves only the Rx-based calls; the OkGo upload and post skip it and build
     * their URLs from RetrofitClient.BASE_URL.
     */
    private Api api;

    @Inject
    public FaBuTextPresenter(Api api) {
        this.api = api;
    }

    /**
     * Uploads files to mediaResources/addMediaResources with type and time as form fields; type is
     * final so the callback can pass it back to the view together with the returned data.
     */
    @Override
    public void addMediaResources(final int type, String time, List<File> files) {
        HttpHeaders headers = new HttpHeaders();
        //添加公共参数
        String token = "";
        // With no stored login, the token header is sent as an empty string rather than left out.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        // The stored cookies are joined into a single Cookie header.
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        // For stored cookies a=1 and b=2 the header becomes "a=1; b=2". The separator goes in only
        // before the second and later entries, and their order follows the HashSet's iteration
        // order. With no cookies, no Cookie header is put.
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        if (cookies.length() > 0) headers.put("Cookie", cookies.toString());
        // The headers go onto the shared OkGo instance as common headers before OkGo.post creates
        // this request.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post(RetrofitClient.BASE_URL + "mediaResources/addMediaResources").tag(this)
                .params("type", String.valueOf(type),new boolean[0])
                .params("time", time,new boolean[0])
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    // A successful reply reaches the view; any other reply or a failed request
                    // shows the error text.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw reply is logged before parsing, so it can be seen even when Gson
                        // cannot map it.
                        Logger.d(s);
                        Gson gson = new Gson();
                        MediaResourcesBean data = gson.fromJson(s, MediaResourcesBean.class);
                        if (success(data)) {
                            mView.showMediaResources(type,data.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then the view gets the error text;
                        // onAfter below only calls the superclass.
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
     * Deletes uploaded media by ids for the given type. Position and isClose are not sent to the
     * server; they are final so onNext can pass them back to the view.
     */
    @Override
    public void deleteMediaResources(final int type, final int position, String ids, final boolean isClose) {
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
                        // Only a reply that passes the success check reaches the view. A failing
                        // reply shows nothing, while a failed request shows the error text.
                        if (success(commonSucBean)) {
                            mView.showdeleteMediaResources(type,position,isClose);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Posts the entry to media/addMedia with isTopic fixed at "2", the content converted by
     * StringOrUnicode.string2Unicode, and at most one attached file under the field name "file".
     */
    @Override
    public void addMedia2(String id, final String status, String rType, String content, String atMids, String phoneModel, String positionName, String longitude, String latitude, String province, String city, String county, String rids, File file) {
        // A null file leaves files null; a non-null file becomes a one-element list, because
        // addFileParams takes a list.
        List<File> files=null;
        if (file!=null) {
            files = new ArrayList<>();
            files.add(file);
        }
        // The header set-up repeats addMediaResources step for step, so any change to the token or
        // cookie rules must be made in each copy.
        HttpHeaders headers = new HttpHeaders();
        //添加公共参数
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        // The cookies are joined with "; " between entries, and the Cookie header is put only when
        // at least one cookie is stored.
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        if (cookies.length() > 0) headers.put("Cookie", cookies.toString());
        OkGo.getInstance().addCommonHeaders(headers);
        // The type field takes rType through string concatenation; status is final so onSuccess
        // can pass it back to the view.
        OkGo.post(RetrofitClient.BASE_URL + "media/addMedia").tag(this)
                .params("id",id,new boolean[0])
                .params("type",""+rType,new boolean[0])
                .params("isTopic","2",new boolean[0])
                .params("status",status,new boolean[0])
                .params("content", StringOrUnicode.string2Unicode(content),new boolean[0])
                .params("atMids",atMids,new boolean[0])
                .params("phoneModel",phoneModel,new boolean[0])
                .params("positionName",positionName,new boolean[0])
                .params("longitude",longitude,new boolean[0])
                .params("latitude",latitude,new boolean[0])
                .params("province",province,new boolean[0])
                .params("city",city,new boolean[0])
                .params("county",county,new boolean[0])
                .params("rids",rids,new boolean[0])
                .addFileParams("file",files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // AddMediaBean is parsed only for the success check; none of its data
                        // reaches the view, only the status that was sent.
                        AddMediaBean data = gson.fromJson(s, AddMediaBean.class);
                        if (success(data)) {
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
     * Loads an existing entry by id. As with the delete call, a reply that fails the success check
     * is dropped, and only a failed request shows the error text.
     */
    @Override
    public void getMediaById(String id) {
        Subscription rxSubscription = api.getMediaById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaByIdBean getMediaByIdBean) {
                        if (success(getMediaByIdBean)) {
                            mView.showgetMediaById(getMediaByIdBean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
