/*
 * Declares the media and channel HTTP endpoints as a Retrofit interface, covering loading,
 * listing, publishing, deleting, commenting, liking, collecting, reporting, resource uploads and
 * ad statistics. Retrofit builds the implementation at runtime, and each method's relative path is
 * resolved against the client's base URL. Every call returns an RxJava Observable wrapping a
 * TResponse envelope, and no request is made until something subscribes. Several overloads share
 * one path and differ only in the fields they send: getMediaById, getwindowinfo, and the two
 * getChannelMedia variants on media/getWaterfallFlowChannel. Java picks the getChannelMedia
 * variant by the type of its fourth argument: an int sends "mid", a String sends "content".
 */
package com.evrinix.ccser.apiservice;

import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.ccser.found.bean.MediaGroupBean;
import com.evrinix.ccser.found.bean.RecommendUserBean;
import com.evrinix.ccser.media.bean.BindingChannelBean;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.OwnerLabelBean;
import com.evrinix.ccser.media.bean.RecommendList;
import com.evrinix.ccser.media.bean.TopicLabelBean;
import com.evrinix.ccser.mediashop.bean.MediaGoodsBean;
import com.evrinix.ccser.othershome.bean.AroundMediaBean;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.report.bean.ReportBean;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface MediaService {


    //自动打开 ---》id
    @FormUrlEncoded
    @POST("media/getWeMediaFindById")
    Observable<TResponse<MediaBean>> getMediaById(@Field("id") int id);


    //投票页打开 ---》id和省市
    @FormUrlEncoded
    @POST("media/getWeMediaFindById")
    Observable<TResponse<MediaBean>> getMediaById(@Field("id") int id, @Field("province") String province, @Field("city") String city);

    /**
     * 发现页-视频频道
     *
     * @param pageIndex
     * @param pageSize
     * @param requestTime
     * @param gid                    频道分区ID。如果没有传0 ，有检索指定某一分区传分区ID
     * @param isSelectAdvertising    是否查看竞价广告
     * @param province
     * @param city
     */
    @FormUrlEncoded
    @POST("media/getMediaNewChannel")
    Observable<TResponse<PageListDtoStatic<MediaBean>>> getMediaNewChannel(@Field("pageIndex") int pageIndex,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("requestTime") String requestTime,
                                                                           @Field("gid") int gid,
                                                                           @Field("isSelectAdvertising") boolean isSelectAdvertising,
                                                                           @Field("province") String province,
                                                                           @Field("city") String city);

    /**
     * 关注页面：发现页-视频频道
     *
     * @param pageIndex
     * @param pageSize
     * @param latestTime 原数据中最新时间，下滑刷新
     * @param mediaId    第一页id，下滑刷新
     * @param gid        频道分区ID，如果没有传0 ，有检索指定某一分区传分区ID
     * @param province
     * @param city
     */
    @FormUrlEncoded
    @POST("media/getWeMediaNew")
    Observable<TResponse<PageListDtoStatic<FoundBean>>> getWeMediaNew(@Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("latestTime") String latestTime,
                                                                      @Field("mediaId") int mediaId,
                                                                      @Field("gid") int gid,
                                                                      @Field("province") String province,
                                                                      @Field("city") String city);


    /**
     * 发现页-推荐用户
     *
     * @param mediaId
     */
    @FormUrlEncoded
    @POST("member/getRecommendedNotConcernMember")
    Observable<TResponse<ArrayList<RecommendUserBean>>> getRecommendUser(@Field("mediaId") int mediaId);


    /**
     * 添加频道浏览记录
     */
    @FormUrlEncoded
    @POST("mediaBrowse/addMediaBrowse")
    Observable<TResponse<Object>> addMediaBrowse(@Field("wmid") int wmid);


    /**
     * 创建话题标签
     *
     * @param name
     */
    @FormUrlEncoded
    @POST("mediaLabel/addMediaLabel")
    Observable<TResponse<TopicLabelBean>> addMediaLabel(@Field("name") String name);


    /**
     * 上传频道
     *
     * @param map
     * @param filePart
     */
    @Multipart
    @POST("media/addMedia")
    Observable<TResponse<Object>> addMedia(@PartMap() Map<String, RequestBody> map, @Part MultipartBody.Part filePart);


    /**
     * 新建可视化分区草稿箱
     *
     * @param type              频道类型 0普通频道 1可视化频道
     * @param id                频道id
     * @param longitude         经度
     * @param latitude          纬度
     * @param merchantsProvince 商户省
     * @param merchantsCity     商户城市
     * @param merchantsCounty   商户县
     */
    @FormUrlEncoded
    @POST("mediaDraft/reDraft")
    Observable<TResponse<Object>> reDraft(@Field("type") int type,
                                          @Field("id") int id,
                                          @Field("longitude") double longitude,
                                          @Field("latitude") double latitude,
                                          @Field("province") String merchantsProvince,
                                          @Field("city") String merchantsCity,
                                          @Field("county") String merchantsCounty);


    /**
     * 频道屏
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("media/getChannelFullScreenFindById")
    Observable<TResponse<MediaBean>> getChannelFull(@Field("id") int id);

    /**
     * 项目概况-商户绑定列表
     */
    @GET("channelMemberBind/getChannelMemberBindFindByMid")
    Observable<TResponse<ArrayList<BindingChannelBean>>> getChannelMember(@Query("EmptyParamsKey") int status);


    /**
     * 添加频道封面信息
     */
    @FormUrlEncoded
    @POST("media/addChannelCover")
    Observable<TResponse<Object>> addChannelCover( @Field("primaryMid")int primaryMid,
                                                                   @Field("title")String title,
                                                                   @Field("channelAbstract")String channelAbstract,
                                                                   @Field("videoId")String videoId,
                                                                   @Field("urlCover")String urlCover,
                                                                   @Field("isRegion")int isRegion,
                                                                   @Field("channelMasterUserId")int channelMasterUserId,
                                                                   @Field("publishTime")String publishTime,
                                                                   @Field("channelMerchantsId")int channelMerchantsId,
                                                                   @Field("merchantsName")String merchantsName,
                                                                   @Field("merchantsLongitude")String merchantsLongitude,
                                                                   @Field("merchantsLatitude")String merchantsLatitude,
                                                                   @Field("merchantsProvince")String merchantsProvince,
                                                                   @Field("merchantsCity")String merchantsCity,
                                                                   @Field("merchantsCounty")String merchantsCounty,
                                                                   @Field("merchantsAddress")String merchantsAddress,
                                                                   @Field("merchantsPhone")String merchantsPhone
                                                               );


    /**
     * 获取视频—-推荐频道点赞评论
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("media/getRecommend")
    Observable<TResponse<RecommendList>> getRecommend(@Field("id") int id);

    /**
     * 按类型获取分区
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("mediaMemberGroup/findByMidAndType")
    Observable<TResponse<MediaGroupBean>> getMediaGroup(@Field("type") int type);


    /**
     * 上传资源
     * <p>
     * 资源类型：1封面背景2封面logo3-1：封面更多图片小图3-2：封面更多图片大图4-1：封面组件小图4-2：封面组件大图5封面背景视频6新建频道7频道发布8频道发布视频
     *
     * @param partList
     * @param type     上传时间
     * @param type1    资源类型
     */
    @Multipart
    @POST("mediaResources/addMediaResources")
    Observable<TResponse<ArrayList<CommonImgBean>>> addMediaResources(@Part() List<MultipartBody.Part> partList,
                                                                      @Part("time") RequestBody type,
                                                                      @Part("type") RequestBody type1);


    /**
     * 删除资源
     *
     * @param ids
     * @param type
     */
    @FormUrlEncoded
    @POST("mediaResources/deleteMediaResources")
    Observable<TResponse<Object>> deleteMediaResources(@Field("ids") String ids, @Field("type") int type);

    /**
     * 删除频道
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("media/deleteMedia")
    Observable<TResponse<Object>> deleteMedia(@Field("id") int id);


    /**
     * 获取频道商户信息
     */
    @GET("channelMerchants/getFindById")
    Observable<TResponse<ChannelMerchantsBean>> getFindById(@Query("id") int msgId);


    /**
     * 获取频道窗口信息
     */
    @GET("channelCustomMenu/getLinkInfoFindById")
    Observable<TResponse<MediaGoodsBean>> getwindowinfo(@Query("id") int id, @Query("type") int type);



    /**
     * 获取频道窗口信息(优惠劵)
     */
    @GET("channelCustomMenu/getLinkInfoFindById")
    Observable<TResponse<MediaGoodsBean>> getwindowinfo(@Query("id") int id, @Query("type") int type,@Query("cardVoucherId") int cardVoucherId);

    /**
     * 添加卡券统计
     */
    @FormUrlEncoded
    @POST("mallCardVoucherStatistical/add")
    Observable<TResponse<Object>> addMallCardVoucher(@Field("cardVoucherId") int id, @Field("type") int type);


    /**
     * 获取话题标签
     *
     * @param name
     */
    @FormUrlEncoded
    @POST("mediaLabel/getMediaLabelByName")
    Observable<TResponse<ArrayList<TopicLabelBean>>> getTopicLabel(@Field("name") String name);

    /**
     * 获取号主标签
     *
     * @param channelUserId 渠道用户ID
     */
    @GET("channelMerchants/getFindByMasterUserId")
    Observable<TResponse<ArrayList<OwnerLabelBean>>> getOwnerLabel(@Query("channelUserId") int channelUserId);


    //===================================================频道======================================================================//


    /**
     * 获取频道列表(分区,关注页面,首页)
     */
    @FormUrlEncoded
    @POST("media/getWeMedia")
    Observable<TResponse<PageListDtoStatic<MediaBean>>> getMediaByMid(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("myRelease") int myRelease,
            @Field("mediaId") int mediaId,
            @Field("gid") int gid,
            @Field("mid") String mid
    );


    /**
     * 频道发布草稿箱列表
     */
    @FormUrlEncoded
    @POST("mediaDraft/getMediaDraftByMid")
    Observable<TResponse<BaseListBean>> getDraftMedia(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );


    /**
     * 删除频道发布草稿箱
     *
     * @param ids
     */
    @FormUrlEncoded
    @POST("mediaDraft/deleteMediaDraft")
    Observable<TResponse<Object>> deleteMediaDraft(@Field("id") String ids);

    /**
     * 按照频道Id获取 评论列表
     *
     * @param pageIndex
     * @param pageSize
     * @param mediaId
     * @param wmid
     * @param province
     * @param city
     */
    @FormUrlEncoded
    @POST("mediaComment/getMediaCommentByWmid")
    Observable<TResponse<BaseListBean>> getMediaCommentByWmid(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("mediaId") int mediaId,
            @Field("wmid") int wmid,
            @Field("province") String province,
            @Field("city") String city
    );


    /**
     * 按照频道Id获取 点赞列表
     *
     * @param pageIndex
     * @param pageSize
     * @param wmid
     */
    @FormUrlEncoded
    @POST("mediaPraise/getMediaPraiseByWmid")
    Observable<TResponse<BaseListBean>> getMediaPraiseByWmid(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("wmid") int wmid
    );

    /**
     * 获取频道转发列表
     *
     * @param pageIndex
     * @param pageSize
     * @param wmid
     */
    @FormUrlEncoded
    @POST("media/getMediaForwardById")
    Observable<TResponse<BaseListBean>> getMediaForwardById(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("wmid") int wmid
    );


    /**
     * 采集频道页
     *
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("mediaCollect/getFindByMidChannel")
    Observable<TResponse<PageListDtoStatic<ChannelMediaBean>>> getChannelCollect(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );


    /**
     * 采集附近网络页
     *
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("mediaCollect/getFindByMidSurrounding")
    Observable<TResponse<PageListDtoStatic<AroundMediaBean>>> getAroundCollect(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取频道列表， 视频频道的页面：发现页-视频频道
     * 获取频道列表， 商户主页的对应视频列表请求
     *
     * @param pageIndex
     * @param pageSize
     * @param firstPageLastId 第一条内容 id
     * @param mid             商户的id
     */
    @FormUrlEncoded
    @POST("media/getWaterfallFlowChannel")
    Observable<TResponse<PageListDtoStatic<ChannelMediaBean>>> getChannelMedia(@Field("pageIndex") int pageIndex,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("firstPageLastId") int firstPageLastId,
                                                                               @Field("mid") int mid);


    /**
     * 获取视频频道，
     */
    @FormUrlEncoded
    @POST("media/getWaterfallFlowChannelFullScreen")
    Observable<TResponse<PageListDtoStatic<MediaBean>>> getFlowChannel(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("id") int id,
            @Field("mid") int mid,
            @Field("content") String content);

    /**
     * 获取回复评论
     *
     * @param pageIndex
     * @param pageSize
     * @param cid
     */
    @FormUrlEncoded
    @POST("mediaComment/getMediaCommentByCid")
    Observable<TResponse<BaseListBean>> getMediaCommentByCid(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("cid") int cid
    );

    /**
     * 添加评论
     * <p>
     * status =0点击评论列表， status =1 点击网络，评论二级评论
     *
     * @param id
     * @param cid
     * @param wmid
     * @param content
     * @param status
     * @param atMids
     */
    @FormUrlEncoded
    @POST("mediaComment/addMediaComment")
    Observable<TResponse<Object>> addComment(@Field("id") int id,
                                             @Field("cid") int cid,
                                             @Field("wmid") int wmid,
                                             @Field("content") String content,
                                             @Field("status") int status,
                                             @Field("atMids") String atMids);

    /**
     * 举报-举报类型
     */
    @FormUrlEncoded
    @POST("mediaReportType/getMediaReportType")
    Observable<TResponse<ArrayList<ReportBean>>> getMediaReportType(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 更新广告停留时长
     */
    @FormUrlEncoded
    @POST("adminBanner/updateResidenceTime")
    Observable<TResponse<Object>> updateResidenceTime(@Field("id") int id,@Field("residenceTime") long residenceTime);

    /**
     * 更新广告展示次数
     */
    @FormUrlEncoded
    @POST("adminBanner/updateShowAmount")
    Observable<TResponse<Object>> updateShowAmount(@Field("id") String id);

    /**
     * 广告点击统计
     *
     * @param bannerId
     */
    @FormUrlEncoded
    @POST("adminBannerClick/addAdminBannerClick")
    Observable<TResponse<Object>> addActivityClick(@Field("bannerId") int bannerId);


    /**
     * 添加举报
     *
     * @param wmid
     * @param type
     * @param content
     * @param module  被举报版块：1频道
     */
    @FormUrlEncoded
    @POST("mediaReport/addMediaReport")
    Observable<TResponse<Object>> addReport(@Field("wmid") int wmid,
                                            @Field("type") int type,
                                            @Field("content") String content,
                                            @Field("module") int module);

    /**
     * 收藏频道
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("mediaCollect/upMediaCollect")
    Observable<TResponse<Integer>> addMediaCollect(@Field("wmid") int id);


    /**
     * 频道点赞
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("mediaPraise/addMediaPraiseNew")
    Observable<TResponse<Integer>> addMediaPraise(@Field("wmid") int id);


    /**
     * 按内容搜索视频频道
     */
    @FormUrlEncoded
    @POST("media/getWaterfallFlowChannel")
    Observable<TResponse<PageListDtoStatic<ChannelMediaBean>>> getChannelMedia(@Field("pageIndex") int pageIndex,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("firstPageLastId") int firstPageLastId,
                                                                               @Field("content") String content);


    /**
     * 点赞评论
     *
     * @param cid
     */
    @FormUrlEncoded
    @POST("mediaCommentPraise/addMediaCommentPraiseNew")
    Observable<TResponse<Integer>> addMediaCommentPraise(@Field("cid") int cid);

    /**
     * 取消收藏视频页面
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("memberCollect/deleteFindById")
    Observable<TResponse<Object>> deleteFindById(@Field("id") int id);


}
