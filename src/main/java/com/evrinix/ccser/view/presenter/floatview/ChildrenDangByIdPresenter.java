/*
 * Presenter behind the warning publishing screen. Most calls go through request, which runs an Api
 * observable on an IO thread and checks the reply with success on the main thread. A good reply
 * goes to a per-call lambda that forwards its data to the view; anything else shows one generic
 * error. Photo upload works differently. It builds headers from the saved login token, a constant
 * submit token and the stored cookies, sets them as OkGo's common headers, posts a multipart form
 * directly and parses the JSON reply with Gson.
 */
package com.evrinix.ccser.view.presenter.floatview;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.BaseBean;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AddWarningBean;
import com.evrinix.ccser.bean.AliPayInitBean;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.WeiPayInitBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.floatview.ChildrenDangByIdContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布预警：读取儿童档案、上传/删除走失照片、提交预警，以及感谢金的下单与撤单。
 */
public class ChildrenDangByIdPresenter extends RxPresenter<ChildrenDangByIdContract.View> implements ChildrenDangByIdContract.Presenter<ChildrenDangByIdContract.View> {

    private Api api;

    @Inject
    public ChildrenDangByIdPresenter(Api api) {
        this.api = api;
    }

    /** 发请求，成功时交给 onSuccess，网络错误或失败时提示 */
    private <B extends BaseBean> void request(Observable<B> observable, final Action1<B> onSuccess) {
        // Generic over the bean type, so each caller's lambda gets its own bean class without a
        // cast. Stream errors and rejected replies show the same text.
        addSubscrebe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (success(data)) {
                        onSuccess.call(data);
                    } else {
                        mView.showError("网络错误");
                    }
                }, e -> mView.showError("网络错误")));
    }

    @Override
    public void getChildrenArchivesDnaById(String childrenId) {
        request(api.getChildrenArchivesDnaById(childrenId),
                (ChildrenArchivesDnaByIdBean data) -> mView.showChildrenArchivesDnaById(data.getData()));
    }

    @Override
    public void addChildrenImg(String childrenId, List<File> files) {
        // Headers are rebuilt on every upload, so a changed login or changed cookies take effect.
        HttpHeaders headers = new HttpHeaders();
        LoginBean login = ShareManeger.getInstance().getLogin();
        // Without a saved login, the token header is still sent, with an empty value.
        headers.put("token", login != null && login.getData() != null ? login.getData().getToken() : "");
        headers.put("submitToken", Constant.SUBMITTOKEN);
        StringBuilder cookies = new StringBuilder();
        // Joins the stored cookies into one Cookie header: "a=1" and "b=2" become "a=1; b=2". With
        // no cookies stored, the header is left out.
        for (String cookie : ShareManeger.getInstance().getCookie()) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie);
        }
        if (cookies.length() > 0) {
            headers.put("Cookie", cookies.toString());
        }
        // addCommonHeaders applies these headers to later OkGo requests too, not only to this
        // upload.
        OkGo.getInstance().addCommonHeaders(headers);
        // Same upload type as deleteChildrenImg, so the server files both under the child.
        OkGo.post(RetrofitClient.BASE_URL + "childrenImg/addChildrenImg")
                .tag(this)
                .params("uploadType", "mw_children")
                .params("cid", childrenId)
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // This path does not go through Api, so the reply body is parsed from JSON
                        // here.
                        CommonImgBean data = new Gson().fromJson(body, CommonImgBean.class);
                        if (success(data)) {
                            mView.showAddChildrenImg(data.getData());
                        } else {
                            mView.showError("上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        mView.showError("上传失败");
                    }
                });
    }

    /**
     * position only tells the view which picture to drop once the server has deleted img.
     */
    @Override
    public void deleteChildrenImg(final int position, String img) {
        request(api.deleteChildrenImg(img, "mw_children"), (CommonSucBean data) -> mView.showDeleteImg(position));
    }

    @Override
    public void addWarning(String id, String cid, String name, String gender, String age, String nativePlace,
                           String features, String information, String lostTime, String longitude, String latitude,
                           String lostAddress, String province, String city, String county, String contacts,
                           String phone, String thanksGold, String status) {
        // Takes the same nineteen fields as AddWarningPresenter, but here the reply's data is also
        // passed to the view.
        request(api.addWarning(id, cid, name, gender, age, nativePlace, features, information, lostTime, longitude,
                latitude, lostAddress, province, city, county, contacts, phone, thanksGold, status),
                (AddWarningBean data) -> mView.showaddWarning(data.getData()));
    }

    @Override
    public void getAliPayInit(String order, String orderString) {
        // On success, the server's payment data goes to the view.
        request(api.getAliPayInit(order, orderString), (AliPayInitBean data) -> mView.showAliPayInit(data.getData()));
    }

    @Override
    public void getWeiPayInit(String order, String payType) {
        request(api.getWeiPayInit(order, payType), (WeiPayInitBean data) -> mView.showWeiPayInit(data.getData()));
    }

    @Override
    public void payFail(String order) {
        // The view is told only when the server accepts the failure report. Otherwise the generic
        // error is shown.
        request(api.payFail(order), (CommonSucBean data) -> mView.showpayFail());
    }
}
