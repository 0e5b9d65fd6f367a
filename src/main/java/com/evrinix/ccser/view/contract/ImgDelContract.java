/*
 * Pairs an image-delete View callback with a Presenter offering six delete requests, each taking
 * an int tag and a String id. The View's only callback, showDeleteImg, takes just an int position.
 */
package com.evrinix.ccser.view.contract;

import com.evrinix.ccser.base.BaseContract;

public interface ImgDelContract {
    public interface View extends BaseContract.BaseView {
        void showDeleteImg(int position);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void deleteChildrenImg(int tag,String id);

        void deleteResourceImg(int tag,String id);

        void deleteSystemCsImg(int tag,String id);

        void deleteWarningImg(int tag,String id);

        void deleteWarningAppealImg(int tag,String id);

        void WarndelChildrenImg(int tag,String id);
    }

}
