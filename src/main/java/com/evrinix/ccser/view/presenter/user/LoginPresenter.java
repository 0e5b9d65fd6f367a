/*
 * Runs two login requests whose successful replies are handled the same way: api.login with a
 * phone number and password, and api.getMemberThird, which also sends the current location when
 * one is known. Both run on an IO thread and report on the Android main thread, saving the
 * LoginBean through ShareManeger before passing its data to showLogin. Unlike the other presenters
 * here, an unsuccessful reply shows the server's own msg text, while a transport error shows a
 * fixed message.
 */
package com.evrinix.ccser.view.presenter.user;

import com.baidu.location.BDLocation;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.user.LoginContract;
import com.evrinix.ccser.view.main.MainActivity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {

    private Api api;

    @Inject
    public LoginPresenter(Api api) {
        this.api = api;
    }

    /**
     * No local checks on phone_num or pswd are made before the request.
     */
    @Override
    public void getLogin(String phone_num, String pswd) {


        Subscription rxSubscription =
                api.login(phone_num, pswd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(LoginBean data) {
                                if (success(data)) {
                                    //保存到本地
                                    ShareManeger.getInstance().saveLogin(data);

                                    mView.showLogin(data.getData());
                                } else {
                                    // msg is shown as received; if the reply leaves it null,
                                    // showError is called with null.
                                    mView.showError(data.msg);
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Reads the shared static MainActivity.curlocation once per call; if it is null, all five
     * location arguments go to the API as null.
     */
    @Override
    public void getMemberThird(String thirdName, String code) {
        //获取当前经纬度位置
        String Lat = null;
        String Lng = null;
        String ParentName = null;
        String ChildName = null;
        String DistrictName = null;
        BDLocation curlocation = MainActivity.curlocation;
        if (curlocation != null) {
            //纬度
            double latitude = curlocation.getLatitude();
            // String concatenation uses Double.toString, so 31.2 becomes "31.2", while a value
            // below 0.001 in magnitude takes exponent form, such as "1.0E-4".
            Lat = latitude + "";
            //经度
            double longitude = curlocation.getLongitude();
            Lng = longitude + "";
            //省份
            String province = curlocation.getProvince();
            ParentName = province;
            //城市
            String city = curlocation.getCity();
            ChildName = city;
            //区县
            String district = curlocation.getDistrict();
            DistrictName = district;
        }

        Subscription rxSubscription =
                api.getMemberThird(thirdName, code, Lat, Lng, ParentName, ChildName, DistrictName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(LoginBean data) {
                                // Same handling as getLogin: save locally first, then showLogin,
                                // or show the server's msg on failure.
                                if (success(data)) {
                                    //保存到本地
                                    ShareManeger.getInstance().saveLogin(data);

                                    mView.showLogin(data.getData());
                                } else {
                                    mView.showError(data.msg);
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
