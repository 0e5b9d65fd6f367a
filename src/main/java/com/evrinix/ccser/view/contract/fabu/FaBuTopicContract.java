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
         * Fifteen positional Strings: cover path, markinfo, six label name and id pairs, then the
         * title last.
         */
        void addMedia(String coverWebPath, String markinfo, String mediaLabelFirst, String mediaLabelFirstId, String mediaLabelHistory, String mediaLabelHistoryId, String mediaLabelLife, String mediaLabelLifeId, String mediaLabelMulti, String mediaLabelMultiId, String mediaLabelStyle, String mediaLabelStyleId, String mediaLabelThird, String mediaLabelThirdId, String mediaTitle);

        void getMediaById(String mediaId);

        void getMediaLabelByName(String mediaLabelName);

        void addMediaResources(int type, List<File> files);

        void deleteMediaResources(int type, int position, String ids, boolean isClose);
    }
}
