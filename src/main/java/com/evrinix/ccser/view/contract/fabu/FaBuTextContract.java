package com.evrinix.ccser.view.contract.fabu;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.MediaResourcesBean;

import java.io.File;
import java.util.List;

public interface FaBuTextContract {
    public interface View extends BaseContract.BaseView {
        void showaddMedia(String mid);

        void showMediaResources(int pos, List<MediaResourcesBean.DataBean> dataBeans);

        /**
         * Has the same type, tag and isDelete parameters as deleteMediaResources, so the view can
         * tell which delete finished.
         */
        void showdeleteMediaResources(int type, int tag, boolean isDelete);

        void showgetMediaById(GetMediaByIdBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaById(String mid);

        /**
         * Labels go as name and id pairs per category, all Strings; a misordered pair still
         * compiles, so keep each name beside its id.
         */
        void addMedia2(String coverWebPath, String mediaLabelFirst, String mediaLabelFirstId, String mediaLabelHistory, String mediaLabelHistoryId, String mediaLabelLife, String mediaLabelLifeId, String mediaLabelMulti, String mediaLabelMultiId, String mediaLabelStyle, String mediaLabelStyleId, String mediaLabelThird, String mediaLabelThirdId, File file);

        void addMediaResources(int tag, String id, List<File> files);

        void deleteMediaResources(int type, int tag, String id, boolean isDelete);
    }

}
