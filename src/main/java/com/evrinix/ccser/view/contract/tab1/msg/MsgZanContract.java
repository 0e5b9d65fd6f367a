/*
 * Declares a paged Zan-message list: getMediaPraiseInfo takes page and pageSize, and the view
 * receives one GetMediaPraiseInfoBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaPraiseInfoBean;

public interface MsgZanContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getMediaPraiseInfo(int page, int pageSize);
    }

    interface View extends BaseContract.BaseView {

        void showMediaPraiseInfo(GetMediaPraiseInfoBean.DataBean object);
    }

}
