/*
 * Declares the XingQu screen: media fetched by position and range, or by mid, in pages, plus a
 * heat update for a single media id. All presenter methods return void, so data comes back through
 * the View methods.
 */
package com.evrinix.ccser.view.contract.tab1;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MediaByPositionBean;

public interface XingQuContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getMediaByPosition(int page, int pageSize, String positionLng, String positionLat, String range);

        void getMediaByMediaMemberGroup(int page, int pageSize, String mid);

        void updateMediaHeat(String mediaId);
    }

    interface View extends BaseContract.BaseView{
        void showMediaByPosition(MediaByPositionBean.DataBean object);

        /**
         * Has no parameters, so the view learns only that the heat update finished.
         */
        void showupdateMediaHeat();
    }

}
