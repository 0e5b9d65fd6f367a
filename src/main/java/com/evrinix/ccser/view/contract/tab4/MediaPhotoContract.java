/*
 * Pairs a presenter that fetches media photos for an int mid and page with a view callback taking
 * a GetMediaPhotoBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaPhotoBean;

public interface MediaPhotoContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {


        void getMediaPhoto(int mid,int page);


    }

    interface View extends BaseContract.BaseView {

        void showMediaPhoto(GetMediaPhotoBean.DataBean date);


    }

}
