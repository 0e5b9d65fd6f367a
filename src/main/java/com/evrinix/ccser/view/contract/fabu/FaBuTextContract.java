package com.evrinix.ccser.view.contract.fabu;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.MediaResourcesBean;

import java.io.File;
import java.util.List;

public interface FaBuTextContract {
    public interface View extends BaseContract.BaseView {
        void showaddMedia(String mid);

        void showMediaResources(int type, List<MediaResourcesBean.DataBean> dataBeans);

        /**
         * Has the same type, position and isClose parameters as deleteMediaResources, so the view can
         * tell which delete finished.
         */
        void showdeleteMediaResources(int type, int position, boolean isClose);

        void showgetMediaById(GetMediaByIdBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaById(String mid);

        /**
         * All arguments but file are Strings; a misordered one still compiles.
         */
        void addMedia2(String id, String status, String rType, String content, String atMids, String phoneModel, String positionName, String longitude, String latitude, String province, String city, String county, String rids, File file);

        void addMediaResources(int type, String time, List<File> files);

        void deleteMediaResources(int type, int position, String ids, boolean isClose);
    }

}
