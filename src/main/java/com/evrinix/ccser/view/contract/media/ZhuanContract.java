/*
 * Declares a single paged load of forwards: getMediaForwardById takes pageIndex, type and id, and
 * showgetMediaForwardById receives a GetMediaForwardByIdBean.DataBean.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaForwardByIdBean;

public interface ZhuanContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaForwardById(GetMediaForwardByIdBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaForwardById(int pageIndex, int type, String id);
    }

}
