/*
 * Contract between the warning form screen and its presenter. The presenter sends one warning made
 * of nineteen text fields, and the view's showaddWarning is called when the server accepts it.
 */
package com.evrinix.ccser.view.contract.floatview;

import com.evrinix.ccser.base.BaseContract;

public interface AddWarningContract {
    interface View extends BaseContract.BaseView {
        void showaddWarning();
    }

    /**
     * The nineteen Strings are the entries of AddWarningActivity.warningString, in array order.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Every field is a String, including coordinates, age and amount, so callers convert
         * numbers themselves and must keep this order.
         */
        void addWarning(String id, String cid, String name, String gender, String age, String nativePlace,
                        String features, String information, String lostTime, String longitude, String latitude,
                        String lostAddress, String province, String city, String county, String contacts,
                        String phone, String thanksGold, String status);
    }
}
