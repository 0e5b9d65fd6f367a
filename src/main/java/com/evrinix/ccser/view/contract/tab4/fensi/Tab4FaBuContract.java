/*
 * Covers a paged list request plus adding and deleting a praise, each with a view callback that
 * adds a show prefix to the request's name.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaByMidBean;

public interface Tab4FaBuContract {
    interface View extends BaseContract.BaseView {
        void showgetMediaByMid(GetMediaByMidBean.DataBean dataBean);

        /**
         * Both praise callbacks carry only the int mediaId, which tells the view which item the
         * result belongs to.
         */
        void showaddMediaPraise(int mediaId);

        void showdeleteMediaPraise(int mediaId);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaByMid(int memberId, int pageNum);

        void addMediaPraise(int mediaId, String status);

        /**
         * Takes memberId as a String, while getMediaByMid takes it as an int.
         */
        void deleteMediaPraise(int mediaId, String memberId);

    }
}
