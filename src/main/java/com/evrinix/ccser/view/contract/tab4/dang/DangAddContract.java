/*
 * Declares the presenter/view pair for creating or editing a child archive. It can load an
 * existing archive by checkId, load carousel images, upload and delete images, then add or update
 * the archive with an image list. Each request has a matching view callback. Only
 * showAddChildrenArchives returns a created bean, while showupdateChildrenArchive carries nothing.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AddChildrenArchivesBean;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.ImgCarouselBean;

import java.io.File;
import java.util.List;

public interface DangAddContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getChildrenArchivesById(String checkId);

        void getImgCarousel();

        /**
         * imgList uses the CommonImgBean.DataBean type that showAddChildrenImg delivers after
         * addChildrenImg, so uploaded image results fit here directly.
         */
        void addChildrenArchives(String name,String sex,String birth,String folk,
                                 String height,String weight,String footPrintLong,String remark,List<CommonImgBean.DataBean> imgList);

        /**
         * Takes the same fields as addChildrenArchives plus a leading checkId. Height, weight and
         * footprint are strings, so the types imply no numeric check.
         */
        void updateChildrenArchive(String checkId, String name,String sex,String birth,String folk,
                                        String height,String weight,String footPrintLong,String remark, List<CommonImgBean.DataBean> imgList);

        void addChildrenImg(List<File> imgs);

        void deleteChildrenImg(int fileId,String fileAttach);

    }

    interface View extends BaseContract.BaseView {
        void showgetChildrenArchivesById(ChildrenArchivesByIdBean.DataBean date);

        void showgetImgCarousel(List<ImgCarouselBean.DataBean> date);

        void showAddChildrenArchives(AddChildrenArchivesBean.DataBean data);

        void showupdateChildrenArchive();

        void showAddChildrenImg(List<CommonImgBean.DataBean> dataBean);

        void showDeleteImg(int id);

    }

}
