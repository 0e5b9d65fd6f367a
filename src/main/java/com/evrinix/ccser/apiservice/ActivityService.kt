package com.evrinix.ccser.apiservice

import com.evrinix.baselib.network.TResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 活动相关接口
 */
interface ActivityService {

    /**
     * 给作品投票
     *  mid
     *  token
     *  activityId
     *  productionId	作品id
     */
    @FormUrlEncoded
    @POST("activityProductionMember/addActivityProductionMember")
    fun voting(@Field("mid") mid: String, @Field("token") token: String, @Field("activityId") activityId: String,
               @Field("productionId") productionId: String): Observable<TResponse<Any>>


    /**
     * 给作品点评
     *  mid
     * token
     *  activityId
     * productionId	作品id
     * content
     */
    @FormUrlEncoded
    @POST("activityProductionComment/addActivityProductionComment")
    fun WorkReview(@Field("mid") mid: String, @Field("token") token: String, @Field("activityId") activityId: String,
                   @Field("productionId") productionId: String, @Field("content") content: String): Observable<TResponse<Any>>


    /**
     * 活动作品分享次数
     *  activityId	活动id
     * productionId 作品id
     */
    @FormUrlEncoded
    @POST("activity/updateActivityShare")
    fun updateActivityShare(@Field("activityId") activityId: String,
                            @Field("productionId") productionId: String): Observable<TResponse<Any>>

}
