/*
 * Declares the member-side HTTP endpoints as a Retrofit interface that has no state and holds no
 * logic of its own. Each method pairs a relative server path with one way of building the request:
 * form-encoded fields, URL query parameters, or multipart parts. Each method returns an RxJava
 * Observable of ApiResponse, wrapping the body type that the registered converter decodes.
 * Primitive arguments such as ints, longs and doubles are written as their string form, so a
 * latitude of 30.5 is sent as "30.5". Several form-encoded methods take only an EmptyParamsKey
 * field, because Retrofit rejects a FormUrlEncoded method that has no Field parameter.
 */
package app.http.api;

import app.network.ApiResponse;

import com.hjq.demo.http.model.BaseListBean;
import com.hjq.demo.http.model.InvitationBean;
import com.hjq.demo.http.model.ProfileBean;
import com.hjq.demo.http.model.RegisterBean;
import com.hjq.demo.http.model.UpgradeBean;

import io.reactivex.rxjava3.core.Observable;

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

/**
 * Retrofit builds the implementation as a proxy at runtime, so method names do not matter to the
 * server, and only the annotations decide the HTTP verb, path and encoding. Paths have no leading
 * slash, so they resolve against the configured base URL, including any path segment that URL
 * carries. Methods typed as ApiResponse<Object> leave the payload shape to the converter. Callers
 * of those methods should rely only on the wrapper's own fields. In multipart methods, an unnamed
 * MultipartBody.Part argument supplies its own part name and file name. Named parts such as id are
 * written through the converter or passed as a RequestBody.
 */
public interface MemberService {

    // 查询手机号是否存在
    @POST("member/getPhoneIsExist")
    @FormUrlEncoded
    public Observable<ApiResponse<RegisterBean>> isPhoneExist(@Field("phone") String phone);

    // 查询用户名是否存在
    @POST("member/getNickNameIsExist")
    @FormUrlEncoded
    public Observable<ApiResponse<RegisterBean>> isNickNameExist(@Field("nickName") String nickName);

    // 系统客服
    @POST("systemCs/addSystemCs")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addSystemCs(
            @Field("type") String type,
            @Field("cMid") String cMid,
            @Field("content") String content,
            @Field("imgs") String imgs
    );

    // 应用升级版本统计信息
    @POST("adminAppVersionStatistical/addAdminAppVersionStatistical")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addAdminAppVersionStatistical(
            @Field("appVersionId") int appVersionId,
            @Field("type") int type
    );

    // 版本更新
    @GET("adminAppVersion/getAdminAppVersion")
    public Observable<ApiResponse<UpgradeBean>> getAdminAppVersion(@Query("EmptyParamsKey") int EmptyParamsKey);

    // 上传协议图片
    @POST("childrenDna/uploadAgreementImg")
    @Multipart
    public Observable<ApiResponse<Object>> uploadAgreementImg(
            @Part MultipartBody.Part file,
            @Part("id") int id
    );

    /**
     * Sends one form field, id, passed as a String. A null id leaves the field out of the body,
     * because Retrofit omits null Field values. The call still goes to the server, with whatever
     * other fields remain.
     */
    @POST("appLeftCcmpp/appleftccmpp")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> appLeftCcmpp(
            @Field("id") String id
    );

    // 判断是否允许推荐
    @GET("member/getMemberIsAllowRecommend")
    public Observable<ApiResponse<Object>> getMemberIsAllowRecommend(@Query("EmptyParamsKey") int EmptyParamsKey);

    // 视频上传
    @POST("video/aLiYunVideoDemand/uploadVideo")
    @Multipart
    public Observable<ApiResponse<String>> uploadVideo(
            @Part List<MultipartBody.Part> apk_files
    );

    // 增加会员分享明细
    @GET("memberShareDetails/addMemberShareDetails")
    public Observable<ApiResponse<Object>> addMemberShareDetails(
            @Query("mid") long mid,
            @Query("perMid") long perMid,
            @Query("behavior") int behavior,
            @Query("type") int type
    );

    // 自媒体偏好
    @POST("mediaMemberLabel/addMediaMemberLabelNew")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMediaMemberLabelNew(
            @Field("lids") String lids
    );

    // 增加自媒体关注会员
    @POST("mediaMemberFollow/addMediaMemberFollow")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMediaMemberFollow(
            @Field("followMid") int followMid,
            @Field("mediaId") int mediaId
    );

    // 家庭被分享
    @POST("share/memberFamilyInit")
    @FormUrlEncoded
    public Observable<ApiResponse<InvitationBean>> memberFamilyInit(
            @Field("type") int type,
            @Field("fmid") int fmid,
            @Field("fmname") String fmname
    );

    // 更新实名认证信息
    @POST("memberRealName/updateMemberRealName")
    @Multipart
    public Observable<ApiResponse<Object>> updateMemberRealName(
            @PartMap Map<String, RequestBody> map,
            @Part List<MultipartBody.Part> apk_files
    );

    // 自媒体创建组
    @POST("mediaMemberGroup/addMediaMemberGroupNew")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMediaMemberGroupNew(
            @Field("name") String name,
            @Field("type") int type
    );

    // 从分组中移除关注
    @POST("mediaMemberFollow/deleteMediaMemberFollowToGid")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> deleteMediaMemberFollowToGid(
            @Field("followMid") int followMid
    );

    // 分享初始化
    @POST("share/memberInit")
    @FormUrlEncoded
    public Observable<ApiResponse<InvitationBean>> memberInit(
            @Field("EmptyParamsKey") int EmptyParamsKey
    );

    // 用户信息
    @POST("profile/getProfile")
    @FormUrlEncoded
    public Observable<ApiResponse<ProfileBean>> getProfile(@Field("type") String type);

    // 会员分享
    @GET("share/getMember")
    public Observable<ApiResponse<InvitationBean>> getMember(
            @Query("mid") int mid
    );

    // 增加广告统计
    @POST("advertisingStatistical/add")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addAdvertisingStatistical(
            @Field("advertisingId") int advertisingId
    );

    // 获取token
    @POST("token/getToken")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> getToken(
            @Field("EmptyParamsKey") int EmptyParamsKey
    );

    // 增加会员 token
    @POST("memberToken/add")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMemberToken(
            @Field("type") int type,
            @Field("associatedId") int associatedId
    );

    // 创建 Dna 信息
    @POST("childrenDna/addChildrenDna")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addChildrenDna(
            @Field("cid") int cid,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("address") String address
    );

    // 广告分享
    @GET("share/getAdminAdvertising")
    public Observable<ApiResponse<InvitationBean>> getAdminAdvertising(
            @Query("id") int id
    );

    // 更新关注分组
    @POST("mediaMemberFollow/updateMediaMemberFollowToGid")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> updateMediaMemberFollowToGid(
            @Field("gid") int gid,
            @Field("followMid") int followMid
    );

    // 增加统计
    @POST("customStatistics/addCustomStatistics")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addCustomStatistics(
            @Field("clickMid") long clickMid,
            @Field("mid") int mid,
            @Field("customMenuId") int customMenuId
    );

    // 获取 Dna 图片
    @POST("childrenDna/getDnaImgByCid")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> getDnaImgByCid(
            @Field("cid") int cid
    );

    // 领取 Dna 回执
    @POST("childrenDnaReceipt/addChildrenDnaReceipt")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addChildrenDnaReceipt(
            @Field("childrenDnaId") int childrenDnaId
    );

    // 生成验证码
    @POST("sms/sendSms")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> sendSms(
            @Field("phone") String phone,
            @Field("type") String type
    );

    // 查询会员登录记录
    @POST("memberLogin/getMemberLoginFindByMid")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> getMemberLoginFindByMid(
            @Field("EmptyParamsKey") int EmptyParamsKey
    );

    // 删除搜索记录
    @POST("memberSearch/deleteMemberSearch")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> deleteMemberSearch(
            @Field("id") int id,
            @Field("isAll") int isAll
    );

    // 分享家庭照片
    @POST("familyPhoto/shareFamilyPhoto")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> shareFamilyPhoto(
            @Field("id") int id,
            @Field("phoneModel") String phoneModel
    );

    // 更新分组状态
    @POST("mediaMemberGroup/updateMediaMemberGroupStatus")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> updateMediaMemberGroupStatus(
            @Field("id") int id,
            @Field("status") int status
    );

    // 搜索预警信息
    @POST("search/getSearchWarning")
    @FormUrlEncoded
    public Observable<ApiResponse<BaseListBean>> getSearchWarning(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("search") String search
    );

    // 增加广告点击
    @POST("advertisingClick/addAdvertisingClick")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addAdvertisingClick(
            @Field("advertisingId") int advertisingId
    );

    // 用户启动
    @POST("memberstart/addMemberStart")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMemberStart(
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("region") String region,
            @Field("phoneType") String phoneType,
            @Field("appVersion") String appVersion,
            @Field("system") String system,
            @Field("netType") String netType,
            @Field("addressBook") String addressBook,
            @Field("statues") int statues
    );

    // 校验token
    @POST("token/checkToken")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> checkToken(
            @Field("EmptyParamsKey") int EmptyParamsKey
    );

    // 更新名称
    @POST("mediaMemberGroup/updateMediaMemberGroupName")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> updateMediaMemberGroupName(
            @Field("id") int id,
            @Field("name") String name
    );

    // 验证验证码是否有效
    @POST("sms/validateYzm")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> validateYzm(
            @Field("phone") String phone,
            @Field("yzm") String yzm
    );

    // 批量增加自媒体关注会员
    @POST("mediaMemberFollow/batchAddMediaMemberFollowNew")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> batchAddMediaMemberFollowNew(
            @Field("followMidArray") String followMidArray,
            @Field("mediaId") int mediaId
    );

    // 直播分享
    @GET("livestreaming/stream/liveshare")
    public Observable<ApiResponse<InvitationBean>> getLiveShare(
            @Query("liveRoomId") int liveRoomId,
            @Query("liveSiteNumId") int liveSiteNumId
    );

    // 文件上传
    @POST("fileUtil/fileUpload")
    @Multipart
    public Observable<ApiResponse<String>> fileUpload(
            @Part List<MultipartBody.Part> avatar
    );

    // 搜索会员
    @POST("search/getSearchMember")
    @FormUrlEncoded
    public Observable<ApiResponse<BaseListBean>> getSearchMember(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("search") String search
    );

    // 初始化媒体
    @POST("share/mediaInit")
    @FormUrlEncoded
    public Observable<ApiResponse<InvitationBean>> initMedia(
            @Field("wmid") int wmid
    );

    // 行为日志
    @POST("memberBehaviourLog/addMemberBehaviourLog")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMemberBehaviourLog(
            @Field("moduleSource") int moduleSource,
            @Field("moduleMaster") int moduleMaster,
            @Field("behavior") int behavior,
            @Field("typeId") int typeId,
            @Field("describe") String describe,
            @Field("joinPointer") String joinPointer
    );

    // 初始化
    @POST("share/init")
    @FormUrlEncoded
    public Observable<ApiResponse<InvitationBean>> initShare(
            @Field("wid") int wid
    );

    // 样本授权
    @POST("childrenDna/authorize")
    @Multipart
    public Observable<ApiResponse<Object>> authorizeChildrenDna(
            @Part MultipartBody.Part file,
            @Part("id") RequestBody id,
            @Part("entrustTime") RequestBody entrustTime
    );

    // 更新广告展示次数
    @POST("advertising/updateShowAmount")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> updateShowAmount(
            @Field("id") int id
    );

    // 实名认证
    @POST("memberRealName/addMemberRealName")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMemberRealName(
            @Field("realName") String realName,
            @Field("idcard") String idcard
    );

    // 注册会员
    @POST("member/addMember")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addMember(
            @Field("nickName") String nickName,
            @Field("phone") String phone,
            @Field("pswd") String pswd,
            @Field("yzm") String yzm,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("regInterface") int regInterface
    );

    // 卡券分享
    @GET("share/getCardVoucher")
    public Observable<ApiResponse<InvitationBean>> getCardVoucher(
            @Query("id") int id,
            @Query("cardVoucherId") int cardVoucherId,
            @Query("price") String price,
            @Query("name") String name,
            @Query("icon") String icon
    );

    // 首次关注
    @POST("mediaMemberFollow/addNewMemberFirstTimeFollow")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addNewMemberFirstTimeFollow(
            @Field("EmptyParamsKey") int EmptyParamsKey
    );

    // 家庭照片分享
    @POST("share/getFamilyPhoto")
    @FormUrlEncoded
    public Observable<ApiResponse<InvitationBean>> getFamilyPhoto(
            @Field("id") int id,
            @Field("familyRoles") String familyRoles,
            @Field("childrenFamilyBranchId") int childrenFamilyBranchId,
            @Field("time") String time,
            @Field("content") String content,
            @Field("url") String url
    );

    // 增加广告记录
    @POST("advertisingRecord/addAdvertisingRecord")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> addAdvertisingRecord(
            @Field("advertisingId") int advertisingId
    );
}
