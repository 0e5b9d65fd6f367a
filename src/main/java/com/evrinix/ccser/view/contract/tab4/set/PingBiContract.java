/*
 * Pairs a save-or-update call with a lookup, both keyed by a String memberId.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaShieldBean;

public interface PingBiContract {
    interface View extends BaseContract.BaseView {

        /**
         * The only callback here that carries no DataBean and takes no arguments at all.
         */
        void showMediaShield();

        void showgetMediaShield(GetMediaShieldBean.DataBean dataBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void saveOrUpdateMediaShield(String memberId, String shieldId, String type, String status);

        void getMediaShield(String memberId);
    }
}
