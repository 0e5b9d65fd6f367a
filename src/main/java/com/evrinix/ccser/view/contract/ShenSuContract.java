/*
 * Declares the View/Presenter pair for a warning appeal with images. addWarningAppealImg takes
 * Files, and its View callback receives CommonImgBean.DataBean entries, the same element type
 * addWarningAppeal accepts alongside its three Strings.
 */
package com.evrinix.ccser.view.contract;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.CommonImgBean;

import java.io.File;
import java.util.List;

public interface ShenSuContract {
    public interface View extends BaseContract.BaseView {
        void showaddWarningAppeal();

        void showaddWarningAppealImg(List<CommonImgBean.DataBean> dataBeans);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addWarningAppeal(String warningId, String eventDetail, String policeDetail, List<CommonImgBean.DataBean> dataBeans);

        void addWarningAppealImg(List<File> files);
    }

}
