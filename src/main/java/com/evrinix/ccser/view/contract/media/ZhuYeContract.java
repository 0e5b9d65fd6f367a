/*
 * Declares a profile page View/Presenter pair: initMine loads the header by mid, five paged loads
 * each take pageIndex, type and id, and the praise requests take a position that their View
 * callbacks also take. Each paged load has its own View callback with its own bean type, and
 * getWarning's is showWarning with an AllWarningBean.DataBean.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.GetMediaByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowGtByMidBean;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;

public interface ZhuYeContract {
    public interface View extends BaseContract.BaseView {
        void showinitMine(InitMineBean.DataBean dataBean);

        void showaddMediaPraise(int position);

        void showdeleteMediaPraise(int position);

        void showaddMediaMemberFollow(int position, int type);

        void showdeleteMediaMemberFollow();

        void showgetMediaByMid(GetMediaByMidBean.DataBean dataBean);

        void showgetMediaMemberFollowFsByMid(GetMediaMemberFollowFsByMidBean.DataBean dataBean);

        void showgetMediaMemberFollowGtByMid(GetMediaMemberFollowGtByMidBean.DataBean dataBean);

        void showgetMediaMemberFollowByMid(MediaMemberFollowByMidBean.DataBean dataBean);

        void showWarning(AllWarningBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void initMine(String mid);

        void addMediaPraise(int position, String id);

        void deleteMediaPraise(int position, String id);

        /**
         * Takes both a position and an int type, the same pair that showaddMediaMemberFollow
         * receives, while deleteMediaMemberFollow takes only an id and its callback takes nothing.
         */
        void addMediaMemberFollow(int position, int type, String id);

        void deleteMediaMemberFollow(String id);

        void getMediaByMid(int pageIndex, int type, String id);

        void getMediaMemberFollowFsByMid(int pageIndex, int type, String id);

        void getMediaMemberFollowGtByMid(int pageIndex, int type, String id);

        void getMediaMemberFollowByMid(int pageIndex, int type, String id);

        void getWarning(int pageIndex, int type, String id);
    }

}
