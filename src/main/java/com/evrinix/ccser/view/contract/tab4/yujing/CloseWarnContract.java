/*
 * Uploads image files and closes a warning; closeWarning takes a List of the same
 * CommonImgBean.DataBean type that showaddWarningImg receives.
 */
package com.evrinix.ccser.view.contract.tab4.yujing;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.CommonImgBean;

import java.io.File;
import java.util.List;

public interface CloseWarnContract {
    interface View extends BaseContract.BaseView {
        void showcloseWarning();

        void showaddWarningImg(List<CommonImgBean.DataBean> data);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void closeWarning(String wid, String mid, String reason, String status, List<CommonImgBean.DataBean> data);

        /**
         * No argument ties an upload to a warning; the wid and mid are passed only with
         * closeWarning.
         */
        void addWarningImg(List<File> fileList);

    }
}
