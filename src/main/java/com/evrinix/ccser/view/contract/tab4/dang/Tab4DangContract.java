/*
 * Declares the presenter/view pair for a child-archive overview. Five requests cover carousel
 * images, archives, real-name state, DNA results and a warning status, and each has a view
 * callback.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.bean.ChildrenDnaToSuccessBean;
import com.evrinix.ccser.bean.GetWarningStatusByCidBean;
import com.evrinix.ccser.bean.ImgCarouselBean;

import java.util.List;

public interface Tab4DangContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getImgCarousel();

        void getChildrenArchivesByMid();

        void getMemberRealNameVoByMid();

        void getChildrenDnaToSuccess();

        /**
         * showgetWarningStatusByCid receives the checkId along with the bean, so the view can tell
         * which archive a result belongs to.
         */
        void getWarningStatusByCid(String checkId);
    }

    interface View extends BaseContract.BaseView {

        void showChildrenArchive(List<ChildrenArchiveBean.DataBean> date);
        void showgetImgCarousel(List<ImgCarouselBean.DataBean> date);

        void showgetWarningStatusByCid(String checkId,GetWarningStatusByCidBean.DataBean  date);

        void showMemberRealNameVoByMid(boolean date);

        void showggetChildrenDnaToSuccess(List<ChildrenDnaToSuccessBean.DataBean>  dnaToSuccessBeans);

    }

}
