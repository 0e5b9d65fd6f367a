/*
 * Handles the network work behind publishing a topic entry: uploading media files, deleting
 * uploaded media, posting the topic to media/addMedia with isTopic set to "1", looking up media
 * labels by name and loading an existing entry by id. The upload and post calls build token,
 * submit-token and cookie headers from ShareManeger, add them to OkGo's shared instance and send
 * posts. The delete, label lookup and load calls run injected Api streams on an IO thread and
 * observe them on the main thread. Results reach the view from the RxPresenter base, and each Rx
 * subscription is passed to addSubscrebe.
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
import com.evrinix.ccser.bean.MediaLabelByNameBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.fabu.FaBuTopicContract;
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

public class FaBuTopicPresenter extends RxPresenter<FaBuTopicContract.View> implements FaBuTopicContract.Presenter<FaBuTopicContract.View>{

    /**
     * Only the Rx-based calls use the injected Api; the OkGo upload and post build their URLs from
     * RetrofitClient.BASE_URL directly.
     */
    private Api api;

    @Inject
    public FaBuTopicPresenter(Api api) {
        this.api = api;
    }

    /**
     * Uploads files for the given type. Unlike the upload in FaBuTextPresenter, it sends no time
     * field.
     */
    @Override
    public void addMediaResources(final int type, List<File> files) {
        HttpHeaders headers = new HttpHeaders();
        //添加公共参数
        String token = "";
        // With no stored login, the token header is an empty string, not a missing header.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        // The stored cookies are joined into a single Cookie header.
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        // A single stored cookie gives a header with no separator at all; an empty set leaves the
        // Cookie header out.
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        if (cookies.length() > 0) headers.put("Cookie", cookies.toString());
        // OkGo.post below creates its request after these common headers are set on the shared
        // instance.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post(RetrofitClient.BASE_URL + "mediaResources/addMediaResources").tag(this)
                .params("type", String.valueOf(type),new boolean[0])
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    // A successful reply reaches the view, with type echoed so the view knows which
                    // slot it belongs to; any other reply or a failed request shows the error text.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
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
                        // The superclass handler runs before the error text is shown; onAfter adds
                        // nothing beyond the superclass call.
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
     * Deletes uploaded media by ids and type. Position and isClose never go to the server; they
     * exist only to be passed back to the view when the reply passes the success check.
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
                        // A reply that fails the success check is dropped without any view call;
                        // only a failed request shows the error text.
                        if (success(commonSucBean)) {
                            mView.showdeleteMediaResources(type,position,isClose);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Posts the topic with isTopic fixed at "1". Unlike addMedia2 in FaBuTextPresenter, it adds
     * topicName and topicLabels and attaches no file.
     */
    @Override
    public void addMedia(String id,String topicName, final String status, String rType, String content, String atMids, String phoneModel, String positionName, String longitude, String latitude, String province, String city, String county, String rids, String topicLabels) {
        HttpHeaders headers = new HttpHeaders();
        //添加公共参数
        String token = "";
        // The header block repeats addMediaResources step for step, so changes to the token or
        // cookie rules must be made in each copy.
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        for (String cookie : preferences) {
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie);
        }
        if (cookies.length() > 0) headers.put("Cookie", cookies.toString());
        // The request is tagged with this presenter, so OkGo can cancel it by that tag. Each empty
        // boolean array leaves the params call's optional flag at its default.
        OkGo.getInstance().addCommonHeaders(headers);
        // Content passes through StringOrUnicode.string2Unicode before sending, so the server
        // receives the converted text, not the raw input; status is final so onSuccess can pass it
        // back to the view.
        OkGo.post(RetrofitClient.BASE_URL + "media/addMedia").tag(this)
                .params("id",id,new boolean[0])
                .params("topicName",topicName,new boolean[0])
                .params("status",status,new boolean[0])
                .params("isTopic","1",new boolean[0])
                .params("type",""+rType,new boolean[0])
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
                .params("topicLabels",topicLabels,new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                        Gson gson = new Gson();
                        // AddMediaBean is parsed only for the success check; the view gets the
                        // status that was sent, not data from the reply.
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
     * Looks up labels by name. Unlike the delete and load calls, a reply that fails the success
     * check also shows the error text.
     */
    @Override
    public void getMediaLabelByName(String mediaLabelName) {
        Subscription rxSubscription = api.getMediaLabelByName(mediaLabelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaLabelByNameBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaLabelByNameBean mediaLabelByNameBean) {
                        if (success(mediaLabelByNameBean)) {
                            mView.showMediaLabelByName(mediaLabelByNameBean.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads an existing entry by id; a reply that fails the success check is dropped without a
     * view call.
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
