/*
 * Backs a screen for creating and editing a child record: it loads an existing record, uploads and
 * deletes its images, loads carousel images, and submits new or changed records. Most calls go
 * through the injected Api on the IO scheduler, with results observed on the Android main thread.
 * Image upload instead uses an OkGo multipart POST whose headers come from stored login and cookie
 * data. Uploaded images come back as CommonImgBean data, and the ids from that list are later
 * serialized to a JSON array for the add and update calls.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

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
import com.evrinix.ccser.bean.AddChildrenArchivesBean;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.ImgCarouselBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.UpdateChildrenArchiveBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.dang.DangAddContract;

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

public class DangAddPresenter extends RxPresenter<DangAddContract.View> implements DangAddContract.Presenter<DangAddContract.View> {

    private Api api;
    /*查询档案*/
    @Override
    public void getChildrenArchivesById(String id) {
        // Loads an existing record by id and passes its data to the view.
        Subscription rxSubscription = api.getChildrenArchivesById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildrenArchivesByIdBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ChildrenArchivesByIdBean data) {
                        // A reply that fails the success check is dropped here without any view
                        // callback.
                        if (success(data)) {
                            mView.showgetChildrenArchivesById(data.getData());
                        }
                    }
                });
        // The subscription is handed to the base presenter so it is tracked with the others.
        addSubscrebe(rxSubscription);
    }

    /*上传图片*/
    @Override
    public void addChildrenImg(List<File> files) {
        HttpHeaders headers = new HttpHeaders();
        // Without a stored login, the token header is sent as an empty string.
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();

        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        // Joins cookies as "k1=v1; k2=v2". The Cookie header is set only when the joined text is
        // non-empty.
        for (String cookie : preferences) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie);
        }
        if (cookies.length() > 0) {
            headers.put("Cookie", cookies.toString());
        }
        // These become OkGo common headers, so they also go out with any later OkGo request.
        OkGo.getInstance().addCommonHeaders(headers);

        // The upload type is fixed to mw_children, the same value that deleteChildrenImg passes to
        // the Api.
        PostRequest request = OkGo.<String>post(RetrofitClient.BASE_URL + "childrenImg/addChildrenImg")
                .tag(this)
                .params("uploadType", "mw_children", new boolean[0]);

        // Every file goes under the single part name "files", and the tag lets OkGo requests be
        // looked up or cancelled by this presenter.
        request.addFileParams("files",files).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Logger.d(body);
                Gson gson = new Gson();
                // The raw body is parsed with Gson, and the data of a successful reply (the
                // uploaded images) goes to the view.
                CommonImgBean data = gson.fromJson(body , CommonImgBean.class);
                if(success(data)){
                    mView.showAddChildrenImg(data.getData());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }


        });
    }
    /*删除图片*/
    @Override
    public void deleteChildrenImg(int position, String id) {
        // The position is never sent to the server; it is only passed back to showDeleteImg when
        // the delete succeeds.
        Subscription rxSubscription = api.deleteChildrenImg(id,"mw_children")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // A transport error in any Api call in this class shows this same fixed
                        // message.
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            mView.showDeleteImg(position);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    /*添加档案*/
    @Override
    public void addChildrenArchives(String name, String gender, String birthday, String province, String city, String county, String nativePlace, String features, List<CommonImgBean.DataBean> mImgList) {
        // image ids as a JSON array, or null when there are no images
        String result = null;
        if(mImgList.size()>0){
            JSONArray arrays = new JSONArray();
            try {
                for (CommonImgBean.DataBean dataBean : mImgList) {
                    arrays.put(dataBean.getId());
                }
                result=  arrays.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }}

        // Unlike updateChildrenArchive, an empty image list here sends null rather than "[]".
        Subscription rxSubscription = api.addChildrenArchives(name, gender,birthday, province,
                city,county,nativePlace,features,result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddChildrenArchivesBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(AddChildrenArchivesBean data) {
                        // Here a reply that fails the success check also shows the error message,
                        // so a rejected submission looks the same as a request failure.
                        if (success(data)) {
                            mView.showAddChildrenArchives(data.getData());
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    @Override
    public void getImgCarousel() {
        // The carousel is requested with the fixed argument "2", and successful data goes to the
        // view.
        Subscription rxSubscription = api.getImgCarousel("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImgCarouselBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ImgCarouselBean data) {
                        if (success(data)) {
                            mView.showgetImgCarousel(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    /* 修改档案*/
    @Override
    public void updateChildrenArchive(String id, String name, String gender, String birthday, String province, String city, String county, String nativePlace, String features, List<CommonImgBean.DataBean> mImgList) {
        // The array is always built, so an empty image list is sent as "[]" rather than null.
        JSONArray arrays = new JSONArray();
        try {
            for (CommonImgBean.DataBean dataBean : mImgList) {
                arrays.put(dataBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Subscription rxSubscription = api.updateChildrenArchive(id,name, gender,birthday, province,
                city,county,nativePlace,features,arrays.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateChildrenArchiveBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(UpdateChildrenArchiveBean data) {
                        if (success(data)) {
                            // As with adding, a rejected reply shows the same message as a network
                            // failure.
                            mView.showupdateChildrenArchive();
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    @Inject
    public DangAddPresenter(Api api) {
        // The Api arrives through this @Inject constructor, which DangAddPresenter_Factory calls.
        this.api = api;
    }
}
