/*
 * Declares the presenter/view pair for a list of collected media: a paged fetch plus follow,
 * collect removal, report and praise actions. Apart from the list bean and report types, each show
 * callback receives a single int state.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaByCollectBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;

import java.util.List;

public interface CollectContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * page and limit are passed through as given; the interface sets no range or page base.
         */
        void getMediaByCollect(int page, int limit);

        /**
         * The follow, collect-delete and praise methods all share the (int updateId, String
         * flowId) shape.
         */
        void addMediaMemberFollow(int updateId,String flowId);

        void deleteMediaCollect(int updateId,String flowId);

        void getMediaReportType(int mediaId);

        void addMediaReport(int memberId, String reportCode, String remark);

        void addMediaPraise(int updateId,String flowId);

        void deleteMediaPraise(int updateId,String flowId);
    }

    interface View extends BaseContract.BaseView {
        void showMediaByCollect(GetMediaByCollectBean.DataBean date);

        void showaddMediaMemberFollow(int attState);

        void showadeleteMediaCollect(int attState);

        /**
         * This callback pairs the report types with an int hasNextPage, although
         * getMediaReportType takes only a mediaId and no page.
         */
        void showgetMediaReportType(int hasNextPage,List<GetMediaReportTypeBean.DataBean> date);

        void showaddMediaReport(int attState);

        void showaddMediaPraise(int praisState);

        void showdeleteMediaPraise(int praisState);
    }

}
