/*
 * Sends a comment made of six String fields and reports back to the view through a single callback
 * that takes a String content.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;

public interface MediaCommentContract {
    interface View extends BaseContract.BaseView {
        void showaaddMediaComment(String content);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addMediaComment(String mediaId, String memberId, String reviewContent,
                             String parentId, String type, String extraInfo);

    }
}
