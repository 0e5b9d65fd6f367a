/*
 * Declares a paged comment-list View/Presenter pair: getMediaCommentByWmid takes a pageIndex, type
 * and id, and praise add or delete each take a type and id. The View's two praise callbacks take
 * only an int position.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;

public interface CommentContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaCommentByWmid(GetMediaCommentByWmidBean.DataBean dataBean);

        void showaddMediaCommentPraise(int position);

        void deleteMediaCommentPraise(int position);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaCommentByWmid(int pageIndex, int type, String id);

        void addMediaCommentPraise(int type, String id);

        void deleteMediaCommentPraise(int type, String id);
    }

}
