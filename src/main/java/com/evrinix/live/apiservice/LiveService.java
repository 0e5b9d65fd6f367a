/*
 * Retrofit API with one GET to memberLive/getFindByMemberId, sending memberId as a query parameter
 * and emitting the wrapped LiveBean response as an Observable.
 */
package com.evrinix.live.apiservice;

import com.evrinix.baselib.network.TResponse;
import com.evrinix.live.livebean.LiveBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveService {
    /**
     * 获取直播信息
     */
    @GET("memberLive/getFindByMemberId")
    Observable<TResponse<LiveBean>> getFindByMemberId(@Query("memberId")int memberId);
}
