/*
 * Drives the map tab. It loads member coordinates or per-area counts for a visible bounding box,
 * plus profile, real-name and child-archive status, and it turns an administrative area name into
 * a map point. Every request runs on the io scheduler, is observed on the main thread, and has its
 * subscription registered through addSubscrebe. Results go to the inherited mView, and a transport
 * error always becomes showError("网络错误"). Only getGeoPointBystr returns a value directly; it runs
 * synchronously on the caller's thread.
 */
package com.evrinix.ccser.view.presenter.tab2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.inner.GeoPoint;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.bean.MemberCoordinateByCountyBean;
import com.evrinix.ccser.bean.MemberCoordinateToCountBean;
import com.evrinix.ccser.bean.MemberRealNameVoByMidBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab2.Tab2MapContract;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab2MapPresenter extends RxPresenter<Tab2MapContract.View> implements Tab2MapContract.Presenter<Tab2MapContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public Tab2MapPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getMemberCoordinateByCounty(String lox, String loy, String lax, String lay) {
        Subscription rxSubscription = api.getMemberCoordinateByCounty(lox, loy, lax, lay).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberCoordinateByCountyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(MemberCoordinateByCountyBean data) {
                // The showToast flag is set on the response before the inherited success check
                // runs on it.
                data.showToast = true;

                if (success(data)){
                    mView.showMemberCoordinateByCounty(data.getData());
                }else {
                    mView.showError("123");
                }
            }


        });
        addSubscrebe(rxSubscription);

    }

    @Override
    public void getMemberCoordinateToCount(String lox, String loy, String lax, String lay, final int level) {

        Subscription rxSubscription = api.getMemberCoordinateToCount(lox, loy, lax, lay, String.valueOf(level)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberCoordinateToCountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(MemberCoordinateToCountBean data) {
                data.showToast = true;

                if (success(data)){
                    mView.showMemberCoordinateToCount(level,data.getData());
                }else {
                    mView.showError("123");
                }
            }


        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getProfile() {
        // The Api call always receives the fixed argument "retrieveQuantity". A failed success
        // check is silent here, with no else branch.
        Subscription rxSubscription = api.getProfile("retrieveQuantity").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProfileBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(ProfileBean data) {
                if (success(data)){
                    mView.showgetProfile(data.getData());
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Joins the names according to level and geocodes the result with the Locale.CHINA Geocoder,
     * keeping at most the first match. It returns null when level is outside 1 to 3, when nothing
     * matches, or when the lookup throws IOException.
     */
    public GeoPoint getGeoPointBystr(int level,String Province,String City,String County) {
        GeoPoint gpGeoPoint = null;
        String locationName = null;
        // Level 1 uses only Province, level 2 appends City, and level 3 appends County as well.
        // The parts are joined with no separator, so "A" + "B" + "C" gives "ABC".
        if (level == 1) {
            locationName = Province;
        } else if (level == 2) {
            locationName = Province + City;
        } else if (level == 3) {
            locationName = Province + City + County;
        }

        if (locationName != null) {
            Geocoder geocoder = new Geocoder(mContext, Locale.CHINA);
            try {
                List<Address> addressList = geocoder.getFromLocationName(locationName, 1);
                if (!addressList.isEmpty()) {
                    Address address_temp = addressList.get(0);
                    // The degrees are scaled by one million before building the GeoPoint. For
                    // example, a latitude of 39.9 becomes 39900000.0.
                    double Latitude = address_temp.getLatitude()*1e6;//获取纬度
                    double Longitude = address_temp.getLongitude()*1e6;//获取经度
                    gpGeoPoint = new GeoPoint(Latitude, Longitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return gpGeoPoint;
    }

    @Override
    public void getMemberRealNameVoByMid() {
        Subscription rxSubscription = api.getMemberRealNameVoByMid().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberRealNameVoByMidBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(MemberRealNameVoByMidBean data) {
                if (success(data)){
                    // Only a true status is persisted. A false status is shown to the view but
                    // never written, so a previously saved true is not cleared here.
                    if (data.getData().isStatus()){
                        ShareManeger.getInstance().saveMemberRealName(true);
                    }
                    mView.showMemberRealNameVoByMid(data.getData().isStatus());
                }else {
                    // An unsuccessful response is shown only when its code is "001-001", and that
                    // code itself is passed to the view. Any other code is silent.
                    if ("001-001".equals(data.code)) {
                        mView.showError(data.code);
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChildrenArchivesByMid() {
        Subscription rxSubscription = api.getChildrenArchivesByMid().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChildrenArchiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(ChildrenArchiveBean data) {
                if (success(data)){
                    // A null list and an empty list both count as having no archives, so only a
                    // list with at least one entry shows true.
                    if (data.getData() != null && data.getData().size() > 0) {
                        mView.showChildrenArchive(true);
                    } else {
                        mView.showChildrenArchive(false);
                    }
                }else {
                    // The "001-001" code is forwarded as is; every other unsuccessful code
                    // collapses to "1".
                    if ("001-001".equals(data.code)) {
                        mView.showError(data.code);
                    }else {
                        mView.showError("1");
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

}
