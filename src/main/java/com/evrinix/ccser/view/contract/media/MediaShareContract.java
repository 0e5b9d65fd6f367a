/*
 * Declares a share-sheet View/Presenter pair covering a width-sized init, report types, filing a
 * report, and collect toggles. mediaInit takes an int width and a mid, and showmediaInit receives
 * a width with the data; addMediaReport takes markinfo and a typeId, while getMediaReportType
 * supplies a list of report type beans.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.MediaInitBean;

import java.util.List;

public interface MediaShareContract {
    public interface View extends BaseContract.BaseView {
        void showmediaInit(int width,MediaInitBean.DataBean dataBean);

        void showaddMediaReport();

        void showaddMediaCollect();

        void showdeleteMediaCollect();

        void showgetMediaReportType(List<GetMediaReportTypeBean.DataBean> dataBeans);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaReportType();

        void mediaInit(int width,String mid);

        void addMediaReport(String markinfo, String typeId);

        void addMediaCollect(String mediaId);

        void deleteMediaCollect(String mediaId);
    }

}
