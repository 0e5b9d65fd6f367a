/*
 * Declares the presenter/view pair for a warning detail screen: seven void requests keyed by
 * archive, warning or clue ids, each matched by its own show method on the view.
 */
package com.evrinix.ccser.view.contract.tab2;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.WarningByIdBean;
import com.evrinix.ccser.bean.WarningClueListBean;

public interface Tab2YuJingDetailContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getWarningById(String archivesId);

        /**
         * pageNum pages through the clues of one warningId; the interface does not fix whether
         * pages start at zero or one.
         */
        void getWarningClue(String warningId, int pageNum);

        void addWarningCluePhone(String contactName, String telPhone, String warningClueId);

        void getWarningCluePhoneByWid(String warningClueId);


        void addWarningCollect(String archivesId);

        void deleteWarningCollect(String archivesId);

        void updateWarning(String archivesId, String isFindUser);

    }

    interface View extends BaseContract.BaseView {
        void showWarningById(WarningByIdBean.DataBean date);

        void showWarningClue(WarningClueListBean.DataBean date);

        /**
         * This callback hands back a phone string, whereas showWarningCluePhoneByWid below
         * receives only a status flag.
         */
        void showaddWarningCluePhone(String phone);

        void showWarningCluePhoneByWid(boolean status);

        /**
         * This callback and the next two take no parameters, so the view learns only that the call
         * ended, not any returned data.
         */
        void showaddWarningCollect();

        void showdeleteWarningCollect();

        void showupdateWarning();
    }

}
