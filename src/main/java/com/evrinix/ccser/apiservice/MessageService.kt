/*
 * Declares form-encoded POST endpoints for the message lists and for one system message detail.
 * Four of the calls are paged: each sends pageIndex and pageSize and returns the shared
 * BaseListBean. getInformationById instead fetches a single SystemMsgBean by its Int id.
 */
package com.evrinix.ccser.apiservice

import com.evrinix.baselib.network.TResponse
import com.evrinix.ccser.BaseListBean
import com.evrinix.ccser.message.bean.SystemMsgBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Because the system, comment, praise and remind lists all share BaseListBean as their payload,
 * the response type alone does not say which list it came from. Nothing is sent until the returned
 * Observable is subscribed.
 */
interface MessageService {

    /**
     * 获取系统信息列表
     *
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("systemInfo/getSystemInfo")
    fun getSystemInfo(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Observable<TResponse<BaseListBean>>

    /**
     * 获取系统消息详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("information/getInformationById")
    fun getInformationById(@Field("id") id: Int): Observable<TResponse<SystemMsgBean>>

    /**
     * 获取评论列表
     *
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("mediaCommentInfo/getMediaCommentInfo")
    fun getMediaCommentInfo(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Observable<TResponse<BaseListBean>>

    /**
     * 获取点赞列表
     *
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("mediaPraiseInfo/getMediaPraiseInfo")
    fun getMediaPraiseInfo(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Observable<TResponse<BaseListBean>>

    /**
     * 获取@列表
     *
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("mediaRemindInfo/getMediaRemindInfo")
    fun getMediaRemind(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Observable<TResponse<BaseListBean>>

}
