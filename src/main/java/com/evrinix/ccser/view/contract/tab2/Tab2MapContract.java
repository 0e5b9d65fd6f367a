/*
 * Declares the presenter/view pair for a map screen: five void presenter requests, each matched by
 * a show method on the view. Those show methods take a profile bean, a list of beans or a boolean,
 * so the view declares where each request's outcome is delivered.
 */
package com.evrinix.ccser.view.contract.tab2;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MemberCoordinateByCountyBean;
import com.evrinix.ccser.bean.MemberCoordinateToCountBean;
import com.evrinix.ccser.bean.ProfileBean;

import java.util.List;

public interface Tab2MapContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getProfile();
        void getMemberCoordinateByCounty(String archivesIds,String classCode,String county,String city);
        void getMemberCoordinateToCount(String createBy,String classCode,String mid,String findName,int pageSize);
        void getMemberRealNameVoByMid();

        void getChildrenArchivesByMid();


    }

    interface View extends BaseContract.BaseView {
        void showgetProfile(ProfileBean.DataBean date);
        void showMemberCoordinateByCounty(List<MemberCoordinateByCountyBean.DataBean> list);
        /**
         * Besides the list, this callback receives an int type whose allowed values this interface
         * does not define.
         */
        void showMemberCoordinateToCount(int type,List<MemberCoordinateToCountBean.DataBean> list);
        /**
         * The real-name and child-archive checks reach the view as plain booleans rather than as
         * beans.
         */
        void showMemberRealNameVoByMid(boolean isRealName);
        void showChildrenArchive(boolean hasBabyError);

    }

}
