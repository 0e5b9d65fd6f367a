/*
 * Declares the map tab's presenter and view: one call loads member coordinates near a position,
 * one pages through warnings, one collects a warning. Each presenter method returns void, so
 * results reach the screen only through the View callbacks.
 */
package com.evrinix.ccser.view.contract.tab1;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.MemberCoordinateByCountyBean;

import java.util.List;

public interface Tab1MapContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * Every coordinate is a String, so the caller formats it. The call takes two pairs: a
         * position and a separate lng/lat.
         */
        void getMemberCoordinateByCounty(String positionLng, String positionLat, String lng, String lat);

        void getWarning(int page, int pageSize, String lng, String lat);

        void addWarningCollect(String warningId);
    }

    interface View extends BaseContract.BaseView {

        void showMemberCoordinateByCounty(List<MemberCoordinateByCountyBean.DataBean> object);

        void showWarning(AllWarningBean.DataBean object);

        /**
         * Takes no arguments, so the view is not told which warning was collected.
         */
        void showaddWarningCollect();
    }

}
