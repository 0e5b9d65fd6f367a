/*
 * Repeats the CloseWarnContract closeWarning and image upload signatures and adds a clue-phone
 * lookup by wid.
 */
package com.evrinix.ccser.view.contract.tab4.yujing;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.WarningCluePhoneByWidBean;

import java.io.File;
import java.util.List;

public interface CloseWarnShangContract {
    interface View extends BaseContract.BaseView {
        void showcloseWarning();

        /**
         * Receives a List of the nested WarningCluePhoneBean type rather than a DataBean, unlike
         * the other callbacks in these contracts.
         */
        void showWarningCluePhoneByWid(List<WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean> phoneByWid);

        void showaddWarningImg(List<CommonImgBean.DataBean> data);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void closeWarning(String wid, String mid, String reason, String status, List<CommonImgBean.DataBean> data);

        /**
         * Takes wid as a String, the same form that closeWarning uses for its first argument.
         */
        void getWarningCluePhoneByWid(String wid);

        void addWarningImg(List<File> fileList);

    }
}
