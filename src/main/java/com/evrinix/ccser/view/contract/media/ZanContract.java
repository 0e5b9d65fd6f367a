/*
 * Declares a single paged load: getMediaPraiseByWmid takes a pageIndex, type and id, and the View
 * receives a GetMediaPraiseByWmidBean.DataBean through showgetMediaPraiseByWmid.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaPraiseByWmidBean;

public interface ZanContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaPraiseByWmid(GetMediaPraiseByWmidBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaPraiseByWmid(int pageIndex, int type, String id);
    }

}
