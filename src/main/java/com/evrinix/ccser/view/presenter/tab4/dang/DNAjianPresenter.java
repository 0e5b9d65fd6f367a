/*
 * Uploads a signed authorization file for a record, with its id and entrust time, as a multipart
 * POST sent through OkGo rather than the injected Api. Before sending, it builds headers from the
 * stored login token, a fixed submit token and the stored cookies, and registers them as OkGo
 * common headers. The JSON reply is parsed into a result bean, and the view is notified only when
 * that bean passes the base class's success check.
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
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.dang.DNAjianContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

public class DNAjianPresenter extends RxPresenter<DNAjianContract.View> implements DNAjianContract.Presenter<DNAjianContract.View> {

    private Api api;
    /*委托书*/
    @Override
    public void authorize(File file, String id, String entrustTime) {
        HttpHeaders headers = new HttpHeaders();
        // The token stays empty when no login is stored, so the token header is still sent, with
        // an empty value.
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();

        if (mLoginBean != null) {
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        headers.put("submitToken", Constant.SUBMITTOKEN);
        HashSet<String> preferences = ShareManeger.getInstance().getCookie();
        StringBuilder cookies = new StringBuilder();
        // Cookies are joined with "; ", so a set holding a=1 and b=2 yields "a=1; b=2", in the
        // set's iteration order.
        for (String cookie : preferences) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie);
        }
        if (!preferences.isEmpty()) {
            headers.put("Cookie", cookies.toString());
        }
        // Common headers belong to the shared OkGo instance, so later OkGo requests carry them as
        // well.
        OkGo.getInstance().addCommonHeaders(headers);

        List<File> files = new ArrayList<>();
        files.add(file);
        // Tagging the request with this presenter lets OkGo requests be grouped or cancelled by
        // that tag.
        PostRequest request = OkGo.<String>post(RetrofitClient.BASE_URL + "childrenDna/authorize")
                .tag(this)
                .params("id", id, new boolean[0])
                .params("entrustTime", entrustTime, new boolean[0]);

        request.addFileParams("file",files).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Logger.d(body);
                Gson gson = new Gson();
                CommonSucBean data = gson.fromJson(body , CommonSucBean.class);
                if(success(data)){
                    mView.showauthorize();
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }


        });
    }
    @Inject
    public DNAjianPresenter(Api api) {
        this.api = api;
    }
}
