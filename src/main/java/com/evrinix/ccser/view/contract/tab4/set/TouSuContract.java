/*
 * Uploads a List of Files and gets back a List of image DataBeans, and separately submits a report
 * that carries its images as one String.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.CommonImgBean;

import java.io.File;
import java.util.List;

public interface TouSuContract {
    interface View extends BaseContract.BaseView {

        void showaddImg(List<CommonImgBean.DataBean> dataBean);

        /**
         * The view's addSystemCs takes no arguments, while the presenter method of the same name
         * takes four Strings.
         */
        void addSystemCs();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addImg(List<File> fileList);

        void addSystemCs(String memberId, String type, String content, String images);
    }
}
