/*
 * Declares the View/Presenter pair for a child archive screen: loading a record, adding and
 * deleting its images, filing a warning, and starting an Alipay or WeChat Pay payment or reporting
 * a failed one. Its seven Presenter requests line up one to one with seven View callbacks by name,
 * and showpayFail is the only one that takes no data.
 */
package com.evrinix.ccser.view.contract.floatview;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AddWarningBean;
import com.evrinix.ccser.bean.AliPayInitBean;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.WeiPayInitBean;

import java.io.File;
import java.util.List;

public interface ChildrenDangByIdContract {
    public interface View extends BaseContract.BaseView {
        void showChildrenArchivesDnaById(ChildrenArchivesDnaByIdBean.DataBean dataBean);

        void showAddChildrenImg(List<CommonImgBean.DataBean> dataBeans);

        void showDeleteImg(int position);

        void showaddWarning(AddWarningBean.DataBean dataBean);

        void showAliPayInit(AliPayInitBean.DataBean dataBean);

        void showWeiPayInit(WeiPayInitBean.DataBean dataBean);

        void showpayFail();
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getChildrenArchivesDnaById(String childrenId);

        void addChildrenImg(String childrenId, List<File> files);

        /**
         * deleteChildrenImg takes an int position beside the image String, the same int shape that
         * showDeleteImg takes as its only argument.
         */
        void deleteChildrenImg(int position,String img);

        /**
         * Takes nineteen positional Strings, from childrenPicId to type last; since all are
         * Strings, a misordered argument still compiles.
         */
        void addWarning(String childrenPicId, String childrenId, String disappearDate, String disappearStyleId, String disappearTime, String markinfo, String province, String city, String region, String address, String longitude, String latitude, String userTel, String callTelephone, String childrenName, String callName, String protocol, String shareInfo, String type);

        void getAliPayInit(String order, String orderString);

        void getWeiPayInit(String order, String payType);

        void payFail(String order);
    }

}
