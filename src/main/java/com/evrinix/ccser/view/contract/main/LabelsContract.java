/*
 * Declares a label View/Presenter pair: getMediaLabelByType loads the label list with no
 * arguments, while add and delete each take an int type and a String id. Their View callbacks take
 * only an int position instead.
 */
package com.evrinix.ccser.view.contract.main;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;

import java.util.List;

public interface LabelsContract {
    public interface View extends BaseContract.BaseView {
        void showaddMediaMemberLabel(int position);

        void showMediaLabelByType(List<MediaLabelByTypeBean.DataBean> dataBeans);

        void showdeleteMediaMemberLabel(int position);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addMediaMemberLabel(int type, String id);

        void getMediaLabelByType();

        void deleteMediaMemberLabel(int type, String id);
    }

}
