/*
 * Loads the city list from the API and groups the child city names under letter headings for the
 * view. getCitys fetches on an IO thread and, on the main thread, hands a successful reply to fen.
 * fen builds one empty group per entry of the zimu string array, then puts each child name into
 * every group whose heading equals the upper-cased first letter of its toneless pinyin.
 * Unsuccessful replies are dropped without telling the view, while a transport error shows a
 * message.
 */
package com.evrinix.ccser.view.presenter.user;

import android.content.Context;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CityBean;
import com.evrinix.ccser.bean.other.CityMultiBean2;
import com.evrinix.ccser.view.contract.user.CityContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityPresenter extends RxPresenter<CityContract.View> implements CityContract.Presenter<CityContract.View> {

    /**
     * Used only to read the zimu string array that defines the group headings.
     */
    private Context mContext;
    private Api api;

    @Inject
    public CityPresenter(Context context, Api api) {
        mContext = context;
        this.api = api;
    }

    @Override
    public void getCitys() {
        Subscription rxSubscription =
                api.getParentCitys()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CityBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(CityBean data) {
                                if (success(data)) {
                                    // A PinyinException from the conversion stops fen before
                                    // showCitys, so the view gets no list for that reply.
                                    try {
                                        fen(data);
                                    } catch (PinyinException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Groups keep the order of the zimu array, and a group stays in the list with no children when
     * no name maps to it.
     */
    private void fen(CityBean data) throws PinyinException {
        List<String> mList_zimu = Arrays.asList(mContext.getResources().getStringArray(R.array.zimu));

        final List<CityMultiBean2> mList = new ArrayList<>();
        for (String s : mList_zimu) {
            mList.add(new CityMultiBean2(s, new ArrayList<CityMultiBean2.ChildBean>()));
        }
        //遍历数据
        for (CityBean.DataBean d : data.getData()) {
            // Only the nested next entries are grouped; the names of the top-level entries are
            // never added.
            for (CityBean.DataBean.NextBean nextBean : d.getNext()) {
                // Example: a name whose toneless pinyin is "beijing" gives "B". If the converted
                // string is empty, substring(0, 1) throws.
                String shou = PinyinHelper.convertToPinyinString(nextBean.getName(), "", PinyinFormat.WITHOUT_TONE).substring(0, 1).toUpperCase();
                // The whole group list is scanned for every name. A name whose letter matches no
                // heading is dropped, and a heading repeated in the array receives the name once
                // per copy.
                for (CityMultiBean2 c : mList) {
                    String groupd = c.getGroupd();
                    if (groupd.equals(shou)) {
                        c.getmChildBeans().add(new CityMultiBean2.ChildBean(nextBean.getName()));
                    }
                }
            }
        }
        mView.showCitys(mList);
    }
}
