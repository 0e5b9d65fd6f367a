/*
 * Declares a paged Guan search: the presenter sends page, pageSize and a name string, and the view
 * receives one GetSearchMemberFollowBean.DataBean for each request.
 */
package com.evrinix.ccser.view.contract.tab1.search;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetSearchMemberFollowBean;

public interface Tab1SearchGuanContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getSearchMemberFollow(int page, int pageSize, String name);
    }

    interface View extends BaseContract.BaseView {

        void showSearchMemberFollow(GetSearchMemberFollowBean.DataBean object);
    }

}
