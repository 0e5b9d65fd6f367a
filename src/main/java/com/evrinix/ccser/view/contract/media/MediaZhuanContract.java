/*
 * Declares a forward-editing View/Presenter pair covering loading a forward by mid, adding or
 * deleting resource files, and adding the media. showMediaResources receives a bean list with no
 * type argument, and showdeleteMediaResources takes the same int id and isCover flag that
 * deleteMediaResources takes.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaForwardByForwardIdBean;
import com.evrinix.ccser.bean.MediaResourcesBean;

import java.io.File;
import java.util.List;

public interface MediaZhuanContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaForwardByForwardId(GetMediaForwardByForwardIdBean.DataBean dataBean);

        void showaddMedia(String mid);

        void showMediaResources(List<MediaResourcesBean.DataBean> dataBeans);

        void showdeleteMediaResources(int id, boolean isCover);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaForwardByForwardId(String mid);

        void addMediaResources(int type, String id, List<File> files);

        void deleteMediaResources(int type, int id, String mid, boolean isCover);

        /**
         * Takes fourteen positional Strings, from coverWebPath to mid last, mostly label name and
         * label id pairs; a swapped pair still compiles.
         */
        void addMedia(String coverWebPath, String forwardMarkinfo, String forwardTitle, String mediaLabelFirst, String mediaLabelFirstId, String mediaLabelHistory, String mediaLabelHistoryId, String mediaLabelLife, String mediaLabelLifeId, String mediaLabelMulti, String mediaLabelMultiId, String mediaLabelStyle, String mediaLabelStyleId, String mid);
    }

}
