/*
 * Declares the Retrofit endpoints for lost-pet warnings and their clues, collections, appeals,
 * comparisons and images. Each method returns an RxJava Observable of TResponse around its
 * payload: form-encoded methods post their @Field values, and multipart ones post file parts plus
 * an uploadType part. Paged lists take pageIndex and pageSize and return BaseListBean, and both
 * getWarning overloads post to the same path. Wire names come from the annotations, not the Java
 * names, so details goes out as status, SelectOrderStr as lostTime and lostLauch as province.
 * Retrofit rejects a form-encoded method with no @Field, which is why getAllWarningProvince must
 * keep EmptyParamsKey.
 */
package com.evrinix.ccser.apiservice;

import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.warning.bean.AddWarnBean;
import com.evrinix.ccser.warning.bean.CurrentWarnBean;
import com.evrinix.ccser.warning.bean.EmergencyWarningBean;
import com.evrinix.ccser.warning.bean.WarnDetailsBean;
import com.evrinix.ccser.warning.bean.WarnStatusBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 功能描述: 寻回服务类
 */
public interface WarningService {

    /**
     * 功能描述:获取寻回信息
     *
     * @param latitude       纬度
     * @param longitude      经度
     * @param collect        是否是收藏
     */
    @FormUrlEncoded
    @POST("warning/getWarning")
    Observable<TResponse<BaseListBean>> getWarning(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("status") String details,
            @Field("province") String province,
            @Field("lostTime") String SelectOrderStr,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("thanksGold") String thanksGold,
            @Field("collect") String collect
    );


    /**
     * 功能描述:获取寻回信息
     *
     * @param collect 是否是收藏
     */
    @FormUrlEncoded
    @POST("warning/getWarning")
    Observable<TResponse<BaseListBean>> getWarning(@Field("pageIndex") int pageIndex,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("collect") String collect);

    /**
     * 功能描述:按城市获取寻回信息
     *
     * @param city 城市
     */
    @FormUrlEncoded
    @POST("warning/getWarningCity")
    Observable<TResponse<BaseListBean>> getWarningCity(@Field("pageIndex") int pageIndex,
                                                       @Field("pageSize") int pageSize, @Field("city") String city);

    /**
     * Paged list from warningInfo/getWarningInfo with only pageIndex and pageSize sent as fields;
     * like the other list calls it yields a BaseListBean rather than a dedicated bean.
     */
    @FormUrlEncoded
    @POST("warningInfo/getWarningInfo")
    Observable<TResponse<BaseListBean>> getWarningInfo(@Field("pageIndex") int pageIndex,
                                                       @Field("pageSize") int pageSize);

    /**
     * 功能描述:查看我发布的寻回信息
     */
    @FormUrlEncoded
    @POST("warning/getWarningByMid")
    Observable<TResponse<BaseListBean>> getWarningByMid(@Field("pageIndex") int pageIndex,
                                                        @Field("pageSize") int pageSize);


    /**
     * 功能描述: 发布寻宠
     *
     * @param cid              宠物id
     * @param name             宠物名字
     * @param gender           宠物性别
     * @param age              宠物年龄
     * @param features         宠物特征
     * @param information      详情
     * @param lostTime         丢失时间
     * @param longitude        经度
     * @param latitude         纬度
     * @param lostAddress      地址
     * @param lostLauch        当前省份
     * @param lostCity         当前城市
     * @param lostCircle       当前区域
     * @param users_username   发布人
     * @param users_tellPhone  发布人电话
     * @param setMealsPriceStr 赏金
     */
    @FormUrlEncoded
    @POST("warning/addWarning")
    Observable<TResponse<AddWarnBean>> addWarning(@Field("cid") int cid,
                                                  @Field("name") String name,
                                                  @Field("gender") int gender,
                                                  @Field("age") int age,
                                                  @Field("features") String features,
                                                  @Field("information") String information,
                                                  @Field("lostTime") String lostTime,
                                                  @Field("longitude") double longitude,
                                                  @Field("latitude") double latitude,
                                                  @Field("lostAddress") String lostAddress,
                                                  @Field("province") String lostLauch,
                                                  @Field("city") String lostCity,
                                                  @Field("county") String lostCircle,
                                                  @Field("contacts") String users_username,
                                                  @Field("phone") String users_tellPhone,
                                                  @Field("thanksGold") String setMealsPriceStr,
                                                  @Field("status") int status);

    /**
     * 功能描述:修改寻回信息
     */
    @FormUrlEncoded
    @POST("warning/updateWarning")
    Observable<TResponse<Object>> updateWarning(@Field("id") int id, @Field("information") String information);

    /**
     * 功能描述: 关闭寻宠
     */
    @FormUrlEncoded
    @POST("warning/closeWarning")
    Observable<TResponse<Object>> closeWarning(@Field("id") int id,
                                               @Field("closeMode") int closeMode,
                                               @Field("reason") String reason,
                                               @Field("ClueId") String ClueId,
                                               @Field("imgs") String imgs);

    /**
     * The Java parameter is named id but is sent as the form field wid, so pass the warning's id
     * here; the body is typed Object, so callers get no typed payload, only the TResponse
     * envelope.
     */
    @FormUrlEncoded
    @POST("warning/upWarningLevel")
    Observable<TResponse<Object>> upWarningLevel(@Field("wid") int id);


    /**
     * 查看一个寻回信息
     */
    @FormUrlEncoded
    @POST("warning/getWarningById")
    Observable<TResponse<WarnDetailsBean>> getWarningById(@Field("id") int wid);

    /**
     * 上传图片
     */
    @Multipart
    @POST("warningImg/addWarningImg")
    Observable<TResponse<ArrayList<CommonImgBean>>> addWarningImg(@Part List<MultipartBody.Part> mParts,
                                                                  @Part("uploadType") String mediaType);


    /**
     * 功能描述:添加线索照片
     */
    @Multipart
    @POST("warningClueImg/addWarningClueImg")
    Observable<TResponse<ArrayList<CommonImgBean>>> addWarningClueImg(@Part List<MultipartBody.Part> mParts, @Part("uploadType") String mediaType);

    /**
     * 功能描述:添加申诉图片
     */
    @Multipart
    @POST("warningAppealImg/addWarningAppealImg")
    Observable<TResponse<ArrayList<CommonImgBean>>> addWarningAppealImg(@Part List<MultipartBody.Part> mParts, @Part("uploadType") RequestBody mediaType);

    /**
     * 功能描述: 查看寻回图片列表
     */
    @FormUrlEncoded
    @POST("warningImg/getWarningImgList")
    Observable<TResponse<ArrayList<String>>> getWarningImg(@Field("wid") int wid);


    /**
     * 功能描述:查看一个宠物相关的寻回信息
     *
     * @param cid 宠物id
     */
    @FormUrlEncoded
    @POST("warning/getWarningStatusByCid")
    Observable<TResponse<WarnStatusBean>> getWarningStatusByCid(@Field("cid") int cid);

    /**
     * 创建寻宠收藏
     *
     * @param wid 寻回id
     */
    @FormUrlEncoded
    @POST("warningCollect/addWarningCollectNew")
    Observable<TResponse<Integer>> addWarningCollectNew(@Field("wid") int wid);


    /**
     * 添加寻回线索
     *
     * @param wid     寻回id
     * @param content 线索内容
     * @param imgs    图片
     */
    @FormUrlEncoded
    @POST("warningClue/addWarningClue")
    Observable<TResponse<Object>> addWarningClue(@Field("parentId") int parentId, @Field("wid") int wid, @Field("content") String content, @Field("isPhone") String isPhone, @Field("imgs") String imgs);


    /**
     * 功能描述:申诉
     */
    @FormUrlEncoded
    @POST("warningAppeal/addWarningAppeal")
    Observable<TResponse<Object>> addWarningAppeal(@Field("wid") int wid,
                                                   @Field("content") String content,
                                                   @Field("evidence") String evidence,
                                                   @Field("imgs") String imgs);


    /**
     * 功能描述:获取省份列表
     */
    @FormUrlEncoded
    @POST("warning/getAllWarningProvince")
    Observable<TResponse<ArrayList<String>>> getAllWarningProvince(@Field("EmptyParamsKey") int EmptyParamsKey);


    /**
     * 功能描述: 获取发现列表
     */
    @FormUrlEncoded
    @POST("warning/getWarningChildrens")
    Observable<TResponse<CurrentWarnBean>> getFindWarning(@Field("latitude") double latitude, @Field("longitude") double longitude);

    /**
     * 功能描述:添加比对
     *
     * @param wid 寻回id
     */
    @FormUrlEncoded
    @POST("comparison/addWarningComparison")
    Observable<TResponse<Object>> addWarningComparison(@Field("wid") int wid);

    /**
     * 功能描述:获取寻回线索
     *
     * @param wid 寻回id
     */
    @FormUrlEncoded
    @POST("warningClue/getWarningClue")
    Observable<TResponse<BaseListBean>> getWarningClue(@Field("wid") int wid,
                                                       @Field("pageIndex") int pageIndex,
                                                       @Field("pageSize") int pageSize);

    /**
	 * 创建寻宠收藏
	 *
	 * @param wid 寻回id
	 */
    @FormUrlEncoded
    @POST("warningCollect/addWarningCollect")
    Observable<TResponse<Object>> addWarningCollect(@Field("wid") int wid);

    /**
     * 功能描述:紧急寻宠获取人员
     * @param longitude 经度
     * @param latitude 纬度
     * @param wid 寻回id
     * @param province 省份
     * @param city 城市
     */
    @FormUrlEncoded
    @POST("warning/getAllEmergencyWarningList")
    Observable<TResponse<EmergencyWarningBean>> getEmergencyWarning(@Field("longitude") double longitude, @Field("latitude") double latitude, @Field("wid") int wid, @Field("province") String province, @Field("city") String city);
}
