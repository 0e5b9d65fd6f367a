/*
 * Loads a member list through the Api on an IO thread and observes it on the main thread. On
 * success, each member is tagged with the uppercase first letter of the short pinyin of its
 * nickname. The list is then sorted with PinyinComparator and handed to the view, while a failed
 * request shows a fixed error text.
 */
package com.evrinix.ccser.view.presenter.fabu;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.PinyinComparator;
import com.evrinix.ccser.view.contract.fabu.GuanZhuContract;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuanZhuPresenter extends RxPresenter<GuanZhuContract.View> implements GuanZhuContract.Presenter<GuanZhuContract.View>{

    private Api api;

    @Inject
    public GuanZhuPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaMemberFollowAllByMid() {
        Subscription rxSubscription = api.getMediaMemberFollowAllByMid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaMemberFollowAllByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaMemberFollowAllByMidBean mediaMemberFollowAllByMidBean) {
                        // A reply that fails the success check is dropped with no view call; only
                        // a failed request shows the error text.
                        if (success(mediaMemberFollowAllByMidBean)) {
                            try {
                                for (MediaMemberFollowAllByMidBean.DataBean dataBean : mediaMemberFollowAllByMidBean.getData()) {
                                    // If the short pinyin is "zs", the stored value is "Z". An
                                    // empty result is stored unchanged, since the substring is
                                    // taken only when NullStr.isEmpty rejects it.
                                    String s = PinyinHelper.getShortPinyin(dataBean.getNickName());
                                    if (!NullStr.isEmpty(s)) {
                                        s=s.substring(0,1).toUpperCase();
                                    }
                                    dataBean.setPinYin(s);
                                }
                            } catch (PinyinException e) {
                                // A PinyinException ends the loop, so later members keep whatever
                                // pinyin value they already had, but the list is still sorted and
                                // shown.
                                e.printStackTrace();
                            }
                            // Collections.sort reorders the list that getData returns in place,
                            // after the tagging loop, and getData is read again for the view.
                            Collections.sort(mediaMemberFollowAllByMidBean.getData(), new PinyinComparator());
                            mView.showMediaMemberFollowAllByMid(mediaMemberFollowAllByMidBean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
