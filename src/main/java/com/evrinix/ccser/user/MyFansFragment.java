/*
 * Lists the user's fans by overriding only the request with the fans endpoint; mapping, paging and
 * click handling come from MyFocusFragment.
 */
package com.evrinix.ccser.user;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.popularity.bean.PopularityBean;

import io.reactivex.Observable;

/**
 * 选择用户：我的粉丝
 */
public class MyFansFragment extends MyFocusFragment {
    @Override
    protected Observable<TResponse<PopularityBean>> request(int page, int pageSize) {
        return RetrofitClient.get().getService(UserService.class).getMeFans(page, pageSize);
    }
}
