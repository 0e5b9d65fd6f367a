/*
 * Declares the Shi search screen: a paged media search by name, plus actions on one item. These
 * are praise, follow and collect, each with its reverse, plus report and a report type lookup.
 */
package com.evrinix.ccser.view.contract.tab1.search;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.GetSearchMediaBean;

import java.util.List;

public interface Tab1SearchShiContract {

    /**
     * Every action after getSearchMedia takes an int page, and each matching view callback
     * declares an int as well. An implementation can therefore hand that value back so the view
     * updates the right item.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getSearchMedia(int page, int pageSize, String name);

        void addMediaPraise(int page, String mediaId);

        void deleteMediaPraise(int page, String mediaId);

        void addMediaMemberFollow(int page, String mediaMemberId);

        void deleteMediaMemberFollow(int page, String mediaMemberId);

        void addMediaCollect(int page, String mediaId);

        void deleteMediaCollect(int page, String mediaId);

        void addMediaReport(int page, String mediaId, String content);

        void getMediaReportType(int page);

    }

    interface View extends BaseContract.BaseView {

        void showSearchMedia(GetSearchMediaBean.DataBean object);

        void showaddMediaPraise(int page);

        void showdeleteMediaPraise(int page);

        void showaddMediaMemberFollow(int page);

        void showdeleteMediaMemberFollow(int page);

        void showaddMediaCollect(int page);

        void showdeleteMediaCollect(int page);

        void showaddMediaReport(int page);

        /**
         * Names its int type, while getMediaReportType names the same position page.
         */
        void showgetMediaReportType(int type, List<GetMediaReportTypeBean.DataBean> list);
    }

}
