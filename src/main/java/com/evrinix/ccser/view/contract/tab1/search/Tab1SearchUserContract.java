/*
 * Declares a paged member search by name, with a follow action on one result. The view gets the
 * search bean or a follow callback carrying an int page.
 */
package com.evrinix.ccser.view.contract.tab1.search;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetSearchMemberBean;

public interface Tab1SearchUserContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getSearchMember(int page, int pageSize, String name);

        void addMediaMemberFollow(int page,String id);
    }

    interface View extends BaseContract.BaseView{

        void showSearchMember(GetSearchMemberBean.DataBean object);

        /**
         * Ends in _user, which keeps it separate from other showaddMediaMemberFollow callbacks.
         */
        void showaddMediaMemberFollow_user(int page);
    }

}
