/*
 * Declares the remind-message screen: a paged remind list plus actions on single items (report
 * type lookup, report, praise, unpraise, follow). Every action takes an int page before its ids,
 * and each of its view callbacks declares an int page too, so an implementation can pass that
 * value back to the view.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaRemindBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;

import java.util.List;

public interface MsgRemindContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getMediaRemind(int page, int pageSize);

        void getMediaReportType(int page);

        void addMediaReport(int page, String mediaId, String content);

        void addMediaPraise(int page, String mediaId);

        void addMediaMemberFollow(int page, String mediaMemberId);

        void deleteMediaPraise(int page, String mediaId);
    }

    interface View extends BaseContract.BaseView {

        void showMediaRemind(GetMediaRemindBean.DataBean object);

        /**
         * Gets both the page and the list of report types, so the view can show the types for that
         * item.
         */
        void showgetMediaReportType(int page, List<GetMediaReportTypeBean.DataBean> list);

        void showaddMediaReport(int page);

        void showaddMediaPraise(int page);

        void showaddMediaMemberFollow(int page);

        void showdeleteMediaPraise(int page);
    }

}
