package com.evrinix.ccser.view.contract.fabu;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.MediaLabelByNameBean;
import com.evrinix.ccser.bean.MediaResourcesBean;

import java.io.File;
import java.util.List;

public interface FaBuTopicContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaById(GetMediaByIdBean.DataBean dataBean);

        void showaddMedia(String message);

        void showMediaLabelByName(List<MediaLabelByNameBean.DataBean> dataBeans);

        void showMediaResources(int type, List<MediaResourcesBean.DataBean> dataBeans);

        /**
         * Has the same type, position and isClose parameters as deleteMediaResources; both ints
         * are unnamed at the call, so a swap compiles without warning.
         */
        void showdeleteMediaResources(int type, int position, boolean isClose);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Fifteen positional Strings, from id to topicLabels last.
         */
        void addMedia(String id, String topicName, String status, String rType, String content, String atMids, String phoneModel, String positionName, String longitude, String latitude, String province, String city, String county, String rids, String topicLabels);

        void getMediaById(String mediaId);

        void getMediaLabelByName(String mediaLabelName);

        void addMediaResources(int type, List<File> files);

        void deleteMediaResources(int type, int position, String ids, boolean isClose);
    }
}
