/*
 * Fetches the members that can be added to a group, prepares them for alphabetical display, and
 * assigns selected members to a group. The list request tags each member with the initial of its
 * nickname's pinyin and sorts the list before the view sees it. The update request sends gid and
 * followMids. Each request runs on the IO scheduler, calls back on the main thread and is
 * registered through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.PinyinComparator;
import com.evrinix.ccser.view.contract.tab1.group.AddGroupContract;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGroupPresenter extends RxPresenter<AddGroupContract.View> implements AddGroupContract.Presenter<AddGroupContract.View> {

    private Api api;

    @Inject
    public AddGroupPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaMemberFollowAllByMids() {
        Subscription rxSubscription = api.getMediaMemberFollowAllByMids()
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
                    public void onNext(MediaMemberFollowAllByMidBean data) {
                        if (success(data)) {

                            // Tag each member with the upper-case first letter of its nickname's pinyin
                            try {
                                for (MediaMemberFollowAllByMidBean.DataBean dataBean : data.getData()) {
                                    // getShortPinyin gives the initial letters of the nickname's
                                    // pinyin, and only the first is kept below, so a short pinyin
                                    // of "zs" becomes the tag "Z".
                                    String pin = PinyinHelper.getShortPinyin(dataBean.getNickName());

                                    // This guard skips substring, which throws on an empty string;
                                    // a value that NullStr.isEmpty reports as empty is stored
                                    // unchanged.
                                    if (!NullStr.isEmpty(pin)) {
                                        pin = pin.substring(0, 1).toUpperCase();
                                    }
                                    dataBean.setPinYin(pin);
                                }
                            } catch (PinyinException e) {
                                // A PinyinException ends the loop at the failing member, so later
                                // members keep whatever tag they already had, yet the list is
                                // still sorted and shown.
                                e.printStackTrace();
                            }


                            // Sorting runs after every tag is set and changes the list in place,
                            // so the view receives the already ordered list.
                            Collections.sort(data.getData(), new PinyinComparator());

                            mView.showMediaMemberFollowAllByMids(data.getData());
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void updateMediaMemberFollowToGid(int position, String gid, String followMids) {
        Subscription rxSubscription = api.updateMediaMemberFollowToGid(gid, followMids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            // position is never sent to the server; it is only echoed back so the
                            // view knows which row the update came from.
                            mView.showupdateMediaMemberFollowToGid(position);
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }
}
