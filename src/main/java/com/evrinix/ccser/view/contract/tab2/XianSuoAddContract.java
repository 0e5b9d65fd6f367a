/*
 * Declares the two steps for adding a clue. addWarningClueImg sends image files, and the view gets
 * back CommonImgBean.DataBean entries, the same type addWarningClue expects as imgList alongside
 * the contact and clue text.
 */
package com.evrinix.ccser.view.contract.tab2;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.CommonImgBean;

import java.io.File;
import java.util.List;

public interface XianSuoAddContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addWarningClue(String contactName, String contactPhone, String cluePerDesc, String clueAddress, List<CommonImgBean.DataBean> imgList);

        void addWarningClueImg(List<File> imgs);

    }

    interface View extends BaseContract.BaseView {
        void showaddWarningClue();

        void showaddWarningClueImg(List<CommonImgBean.DataBean> date);

    }

}
