/*
 * Declares a media detail View/Presenter pair: getMediaById loads one record, and the praise,
 * collect and follow requests each take a single String id. All five of those action callbacks on
 * the View take no arguments, so none of them gets an id or result back.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaByIdBean;

public interface MediaDetailContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaById(GetMediaByIdBean.DataBean dataBean);

        void showaddMediaPraise();

        void showdeleteMediaPraise();

        void showaddMediaCollect();

        void showdeleteMediaCollect();

        void showaddMediaMemberFollow();
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaById(String mid);

        void addMediaPraise(String mid);

        void deleteMediaPraise(String mid);

        void addMediaCollect(String mid);

        void deleteMediaCollect(String mid);

        void addMediaMemberFollow(String followSmid);
    }

}
