/*
 * Declares the HTTP endpoints the app calls for accounts, search, follows and groups, uploads,
 * sharing, adverts, DNA records and usage statistics; Retrofit builds the implementation. Each
 * method returns an RxJava Observable that sends its request when subscribed. Every method except
 * getDetail and getWechatToken reads the reply into TResponse with a typed payload; those two take
 * a full address through @Url and map the raw body onto their own bean. Arguments travel as form
 * fields for @FormUrlEncoded posts, as query strings for @GET, and as parts for @Multipart
 * uploads. Several names, such as getAdvert, getShareFocus and addChildrenImg, are overloaded, so
 * the argument types decide which path and payload a call uses. The interface keeps no state of
 * its own.
 */
package com.evrinix.ccser.apiservice;

import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.advert.bean.FirstAdvertBean;
import com.evrinix.ccser.advert.bean.HomeAdvertBean;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.common.bean.CommonCityBean;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.common.bean.GetAppearanceBean;
import com.evrinix.ccser.common.bean.MemberRealNameStatusBean;
import com.evrinix.ccser.common.bean.MemberTokenBean;
import com.evrinix.ccser.dialog.bean.UpgradeBean;
import com.evrinix.ccser.found.bean.FollowBean;
import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.ccser.group.bean.GroupUserBean;
import com.evrinix.ccser.home.bean.AroundUserBean;
import com.evrinix.ccser.home.bean.InfoTotalBean;
import com.evrinix.ccser.login.bean.RegisterBean;
import com.evrinix.ccser.login.bean.WeChatBean;
import com.evrinix.ccser.map.bean.LocationDetailBean;
import com.evrinix.ccser.media.bean.AliVideoInfo;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.search.bean.HealdSearchBean;
import com.evrinix.ccser.search.bean.HistorySearchBean;
import com.evrinix.ccser.share.bean.InvitationBean;
import com.evrinix.ccser.user.archives.bean.ExpressBean;
import com.evrinix.ccser.user.bean.HotLineBean;
import com.evrinix.ccser.user.bean.LabelBean;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.user.bean.VolunteerBean;
import com.evrinix.ccser.warning.bean.ThankBean;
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
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 公用的接口
 */

public interface CommonService {

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("sms/sendSms")
    Observable<TResponse<Object>> getVerifyCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("sms/validateYzm")
    Observable<TResponse<Object>> validateYzm(@Field("phone") String phone, @Field("yzm") String yzm);

    /**
     * 登录 注册
     */
    @FormUrlEncoded
    @POST("member/addMember")
    Observable<TResponse<Object>> addMember(@Field("nickName") String nickName, @Field("phone") String phone,
                                            @Field("pswd") String pswd, @Field("yzm") String yzm,
                                            @Field("latitude") double latitude, @Field("longitude") double longitude,
                                            @Field("province") String province, @Field("city") String city,
                                            @Field("county") String county, @Field("regInterface") int regInterface);

    /**
     * 获取登录用户推送权限
     */
    @FormUrlEncoded
    @POST("memberToken/add")
    Observable<TResponse<Object>> addMemberToken(@Field("type") int type, @Field("associatedId") int associatedId);

    /**
     * 获取搜索医融会
     */
    @FormUrlEncoded
    @POST("search/getSearchMember")
    Observable<TResponse<BaseListBean>> getSearchUser(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                      @Field("search") String search);

    @FormUrlEncoded
    @POST("search/getSearchWarning")
    Observable<TResponse<BaseListBean>> getSearchWarning(
            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
            @Field("search") String search);

    /**
     * 验证昵称是否存在
     */
    @FormUrlEncoded
    @POST("member/getNickNameIsExist")
    Observable<TResponse<RegisterBean>> getNickNameIsExist(@Field("nickName") String nickName);

    /**
     * 验证医融会手机是否存在
     */
    @FormUrlEncoded
    @POST("member/getPhoneIsExist")
    Observable<TResponse<RegisterBean>> getPhoneIsExist(@Field("phone") String phone);

    /**
     * 是否显示登录踢下线
     */
    @FormUrlEncoded
    @POST("memberLogin/getMemberLoginFindByMid")
    Observable<TResponse<Object>> isShowKickout(@Field("EmptyParamsKey") int empty);


    /**
     * 是否显示足迹得分
     */
    @FormUrlEncoded
    @POST("warningInfo/getWarningInfoTotalWarningCloseByMid")
    Observable<TResponse<ThankBean>> isShowThank(@Field("EmptyParamsKey") int empty);


    /**
     * 标签获取
     */
    @FormUrlEncoded
    @POST("mediaLabel/getMediaLabelByType")
    Observable<TResponse<ArrayList<LabelBean>>> getMediaLabel(@Field("EmptyParamsKey") int type);

    /**
     * 新增标签
     */
    @FormUrlEncoded
    @POST("mediaMemberLabel/addMediaMemberLabelNew")
    Observable<TResponse<Object>> addMediaMemberLabel(@Field("lids") String lids);

    /**
     * 新增app版本统计
     */
    @FormUrlEncoded
    @POST("adminAppVersionStatistical/addAdminAppVersionStatistical")
    Observable<TResponse<Object>> addAppVersion(@Field("appVersionId") int appVersionId, @Field("type") int type);

    /**
     * 获取首页和找人信息总数和版本信息
     */
    @FormUrlEncoded
    @POST("mediaInfo/getMediaInfo")
    Observable<TResponse<InfoTotalBean>> getMediaInfo(@Field("EmptyParamsKey") int data);

    /**
     * token超时
     */
    @FormUrlEncoded
    @POST("token/getToken")
    Observable<TResponse<Object>> getToken(@Field("EmptyParamsKey") int data);

    /**
     * 获取更新app信息
     */
    @GET("adminAppVersion/getAdminAppVersion")
    Observable<TResponse<UpgradeBean>> getAdminAppVersion(@Query("EmptyParamsKey") int empty);

    /**
     * 获取草草团队热线
     */
    @FormUrlEncoded
    @POST("profile/getServiceHotline")
    Observable<TResponse<HotLineBean>> getHotLine(@Field("EmptyParamsKey") int empty);

    /**
     * 获取简介
     */
    @FormUrlEncoded
    @POST("profile/getProfile")
    Observable<TResponse<ProfileBean>> getProfile(@Field("type") String type);

    /**
     * 获取搜索历史记录
     */
    @FormUrlEncoded
    @POST("memberSearch/getMemberSearch")
    Observable<TResponse<HistorySearchBean>> getMemberSearch(@Field("EmptyParamsKey") int empty);


    /**
     * Sends a single content field to the combined search path with no page index or size. The
     * whole result therefore arrives as one HealdSearchBean instead of in pages, unlike
     * getSearchUser and getSearchWarning. A null content is dropped from the form, leaving a body
     * with no fields at all.
     */
    @FormUrlEncoded
    @POST("search/getIntegratedQuery")
    Observable<TResponse<HealdSearchBean>> getHealdSearch(@Field("content") String content);


    /**
     * 删除搜索记录
     */
    @FormUrlEncoded
    @POST("memberSearch/deleteMemberSearch")
    Observable<TResponse<Object>> deleteMemberSearch(
            @Field("id") int id,
            @Field("isAll") int isAll);

    /**
     * 新增系统分类
     */
    @FormUrlEncoded
    @POST("systemCs/addSystemCs")
    Observable<TResponse<Object>> addSysTem(
            @Field("type") String type,
            @Field("cMid") String cMid,
            @Field("content") String content,
            @Field("imgs") String imgs);

    //-------------------------------------------图片上传操作-------------------------------------------
    @Multipart
    @POST("fileUtil/fileUpload")
    Observable<TResponse<String>> fileUpload(@Part List<MultipartBody.Part> files);

    /**
     * 新增聊天图片
     */
    @Multipart
    @POST("systemCsImg/addSystemCsImg")
    Observable<TResponse<ArrayList<CommonImgBean>>> addSystemCsImg(
            @Part List<MultipartBody.Part> file, @Part("uploadType") RequestBody requestBody);

    /**
     * 新增孩子图片
     */
    @Multipart
    @POST("childrenImg/addChildrenImg")
    Observable<TResponse<ArrayList<CommonImgBean>>> addChildrenImg(@Part List<MultipartBody.Part> file,
                                                                   @Part("cid") int cid);

    /**
     * 按上传类型新增孩子图片
     */
    @Multipart
    @POST("childrenImg/addChildrenImg")
    Observable<TResponse<ArrayList<CommonImgBean>>> addChildrenImg(@Part List<MultipartBody.Part> file,
                                                                   @Part("uploadType") String uploadType);

    /**
     * 删除孩子图片
     */
    @FormUrlEncoded
    @POST("childrenImg/deleteChildrenImgAll")
    Observable<TResponse<Object>> deleteChildrenImgAll(@Field("ids") String ids);

    @Multipart
    @POST("childrenDna/authorize")
    Observable<TResponse<Object>> authorize(@Part MultipartBody.Part file,
                                            @Part("id") RequestBody cid,
                                            @Part("entrustTime") RequestBody name);

    /**
     * 修改实名认证状态
     */
    @Multipart
    @POST("memberRealName/updateMemberRealName")
    Observable<TResponse<Object>> updateMemberRealName(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * 添加实名认证
     */
    @FormUrlEncoded
    @POST("memberRealName/addMemberRealName")
    Observable<TResponse<Object>> addMemberRealNameVo(@Field("realName") String realName, @Field("idcard") String idcard);

    /**
     * 获取实名认证信息
     */
    @FormUrlEncoded
    @POST("memberRealName/getMemberRealNameStatusByMid")
    Observable<TResponse<MemberRealNameStatusBean>> getMemberRealNameVoByMid(@Field("EmptyParamsKey") int empty);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/addMediaMemberFollow")
    Observable<TResponse<Object>> addMemberFollow(@Field("followMid") int followMid, @Field("mediaId") int mediaId);

    /**
     * 修改关注
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/updateMediaMemberFollowToGid")
    Observable<TResponse<Object>> updateFollowToGid(@Field("gid") int gid, @Field("followMid") int mediaId);

    /**
     * 删除关注
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/deleteMediaMemberFollowToGid")
    Observable<TResponse<Object>> deleteMediaMemberFollowToGid(@Field("followMid") int mediaId);

    /**
     * 修改组名
     */
    @FormUrlEncoded
    @POST("mediaMemberGroup/updateMediaMemberGroupName")
    Observable<TResponse<Object>> updateMediaMemberGroupName(@Field("id") int id, @Field("name") String name);

    /**
     * 删除组
     */
    @FormUrlEncoded
    @POST("mediaMemberGroup/updateMediaMemberGroupStatus")
    Observable<TResponse<Object>> updateMediaMemberGroupStatus(@Field("id") int id, @Field("status") int status);

    /**
     * 新增组
     */
    @FormUrlEncoded
    @POST("mediaMemberGroup/addMediaMemberGroupNew")
    Observable<TResponse<Object>> addGroup(@Field("name") String name, @Field("type") int type);


    /**
     * 获取组下成员
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowByGid")
    Observable<TResponse<ArrayList<GroupUserBean>>> getGroupUserByGid(@Field("gid") int gid);

    /**
     * 获取关注列表
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowAllByMid")
    Observable<TResponse<ArrayList<FocusListBean>>> getFocusList(@Field("EmptyParamsKey") int empty);

    /**
     * 我关注的
     */
    @FormUrlEncoded
    @POST("member/getMediaMemberAll")
    Observable<TResponse<ArrayList<FocusListBean>>> getShareFocus(@Field("Name") String name);

    /**
     * 获取我关注的用户
     *
     * @param type 统计0.个人1.组
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowAllByMids")
    Observable<TResponse<ArrayList<FocusListBean>>> getFollowAllByMids(@Field("type") int type);

    /**
     * 预览关注的用户
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowAllByMids")
    Observable<TResponse<ArrayList<FocusListBean>>> getShareFocus(@Field("type") int type, @Field("Name") String name);

    /**
     * 微信关注推送
     */
    @FormUrlEncoded
    @POST("memberThird/sendPublicMsg")
    Observable<TResponse<ArrayList<FocusListBean>>> sendPublicMsg(@Field("accessToken") String accessToken,
                                                                  @Field("touser") String touser,//被关注人openId
                                                                  @Field("templateId") String templateId,//模板id
                                                                  @Field("scene") int mediaId,
                                                                  @Field("responseUrl") String responseUrl,//跳转路径
                                                                  @Field("title") String title,//名称
                                                                  @Field("content") String content);//描述


    /**
     * 草草用户
     */
    @GET("memberShareDetails/addMemberShareDetails")
    Observable<TResponse<Object>> addMemberShareDetails(@Query("mid") long mid,
                                                        @Query("perMid") long perMid,
                                                        @Query("behavior") int behavior,
                                                        @Query("type") int type);

    /**
     * 根据地址获取经纬度
     */
    @GET
    Observable<LocationDetailBean> getDetail(@Url String ulrs, @QueryMap Map<String, String> maps);


    /**
     * 获取微信token
     */

    @Multipart
    @POST
    Observable<WeChatBean> getWechatToken(@PartMap Map<String, RequestBody> maps, @Url String ulrs);

    /**
     * 获取家庭图片
     */
    @FormUrlEncoded
    @POST("familyPhoto/getFamilyPhoto")
    Observable<TResponse<PageListDtoStatic<AffectionPhotoBean>>> getSearchFamilyPhoto(@Field("pageIndex") int pageIndex,
                                                                                      @Field("pageSize") int pageSize,
                                                                                      @Field("content") String content);//检索内容


    /**
     * 获取搜索全部点击量
     */
    @FormUrlEncoded
    @POST("media/getWeMediaNew")
    Observable<TResponse<PageListDtoStatic<FoundBean>>> getSearchWeMedia(@Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("mediaId") int MediaId,
                                                                         @Field("gid") int gid,
                                                                         @Field("content") String content);

    /**
     * 新增 打开app次数
     */
    @FormUrlEncoded
    @POST("memberstart/addMemberStart")
    Observable<TResponse<Object>> addMemberStart(
            @Field("longitude") double longitude, //经度
            @Field("latitude") double latitude, //纬度
            @Field("province") String province, //省
            @Field("city") String city,//市
            @Field("county") String county, //县
            @Field("region") String region,//区
            @Field("phoneType") String phoneType,//手机型号
            @Field("appVersion") String appVersion,//app版本
            @Field("system") String system,//系统
            @Field("netType") String netType,//网络
            @Field("addressBook") String addressBook,//通讯录
            @Field("statues") int statues
    );

    /**
     * 新增用户行为日志
     */
    @FormUrlEncoded
    @POST("memberBehaviourLog/addMemberBehaviourLog")
    Observable<TResponse<Object>> addMemberBehaviourLog(
            @Field("moduleSource") int moduleSource,
            @Field("moduleMaster") int moduleMaster,
            @Field("behavior") int behavior,
            @Field("typeId") int typeId,
            @Field("describe") String describe,
            @Field("joinPointer") String joinPointer);


    //-------------------------------区域字典---------------------

    /**
     * 获取区域下级
     */
    @FormUrlEncoded
    @POST("city/getCity")
    Observable<TResponse<ArrayList<CommonCityBean>>> getCity(@Field("depth") int depth,//深度
                                                             @Field("parentId") int parentId);//父级id

    //-------------------------------获取H5后台配置的模块---------------------

    @FormUrlEncoded
    @POST("customStatistics/addCustomStatistics")
    Observable<TResponse<Object>> addCustomStatistics(@Field("clickMid") long clickMid,
                                                      @Field("mid") int getMid,
                                                      @Field("customMenuId") int id
    );


    /**
     * 新增dna
     */
    @FormUrlEncoded
    @POST("childrenDna/addChildrenDna")
    Observable<TResponse<Object>> addChildrenDna(
            @Field("cid") int cid,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("address") String address

    );


    /**
     * 获取DNA图片
     */
    @FormUrlEncoded
    @POST("childrenDna/getDnaImgByCid")
    Observable<TResponse<Object>> getDnaImgByCid(
            @Field("cid") int cid);

    /**
     * 记录dna选择的地址
     */
    @FormUrlEncoded
    @POST("childrenDnaReceipt/addChildrenDnaReceipt")
    Observable<TResponse<Object>> addChildrenDnaReceipt(
            @Field("childrenDnaId") int childrenDnaId);

    /**
     * 获取邮寄信息
     */
    @FormUrlEncoded
    @POST("childrenDna/express")
    Observable<TResponse<ExpressBean>> getExpress(@Field("number") String number);

    /**
     * 获取当前用户是否有权限使用app
     */
    @FormUrlEncoded
    @POST("appLeftCcmpp/appleftccmpp")
    Observable<TResponse<Object>> leftccmpp(@Field("id") String id);

    //==========================分享===========================

    //邀请函预览分享
    @FormUrlEncoded
    @POST("share/memberFamilyInit")
    Observable<TResponse<InvitationBean>> memberFamilyInit(
            @Field("type") int type,
            @Field("fmid") int fmid,
            @Field("fmname") String fmname);

    /**
     * Posts one form field, wmid, to the media share path and reads an InvitationBean, the same
     * payload type returned by memberFamilyInit, shareWarninit and the other share calls here.
     * Because wmid is a primitive int it is always written into the form and cannot be omitted. A
     * caller with no id at hand still has to pass some number explicitly, and the server sees that
     * number.
     */
    @FormUrlEncoded
    @POST("share/mediaInit")
    Observable<TResponse<InvitationBean>> shareMediaInit(@Field("wmid") int wmid);
    //===================================入群分享===============================
    /**
     * 分享入群
     */
    @FormUrlEncoded
    @POST("share/init")
    Observable<TResponse<InvitationBean>> shareWarninit(@Field("wid") int wid);

    /**
     * Builds a GET request whose five arguments become query parameters in parameter order. For
     * example, id 3, cardVoucherId 7 and price "9.90" produce
     * share/getCardVoucher?id=3&cardVoucherId=7&price=9.90&name=…&icon=…. Retrofit percent-encodes
     * each value, so a name or icon address containing spaces or ampersands arrives intact. A null
     * price, name or icon is dropped from the query rather than sent empty, while the two int ids
     * always appear. The price travels as text, so its format is whatever string the caller
     * passes.
     */
    @GET("share/getCardVoucher")
    Observable<TResponse<InvitationBean>> getCardVoucher(
            @Query("id") int id,
            @Query("cardVoucherId") int cardVoucherId,
            @Query("price") String price,
            @Query("name") String name,
            @Query("icon") String icon);

    /**
     * 没有手机登录
     */
    @FormUrlEncoded
    @POST("shareinfo/appGetinUser")
    Observable<TResponse<VolunteerBean>> loginGetinUser(
            @Field("ctry") String ctry
    );

    /**
     * 传送用户信息
     */
    @FormUrlEncoded
    @POST("advertising/getStartAndHomeAdvertising")
    Observable<TResponse<HomeAdvertBean>> getAdvert(@Field("province") String province, @Field("city") String city);


    /**
     * 增加广告链接
     */
    @FormUrlEncoded
    @POST("advertisingRecord/addAdvertisingRecord")
    Observable<TResponse<Object>> addAdvertRecord(@Field("advertisingId") int advertisingId);


    /**
     * 更新广告展示量
     */
    @FormUrlEncoded
    @POST("advertising/updateShowAmount")
    Observable<TResponse<Object>> updateShowAmount(@Field("id") int id);


    /**
     * 增加广告点击量
     */
    @FormUrlEncoded
    @POST("advertisingClick/addAdvertisingClick")
    Observable<TResponse<Object>> addAdvertiClick(@Field("advertisingId") int advertisingId);


    //传送首秀上限次数
    @GET("advertising/getGivePriorityPopupWindow")
    Observable<TResponse<FirstAdvertBean>> getAdvert(@Query("memberId") long memberId);

    //修改首秀浏览次数
    @FormUrlEncoded
    @POST("advertisingStatistical/add")
    Observable<TResponse<Object>> addAdvertUrl(@Field("advertisingId") int advertisingId);

    /**
     * 获取下级地址列表
     */
    @FormUrlEncoded
    @POST("address/getWarningAddress")
    Observable<TResponse<ArrayList<AroundUserBean>>> getAroundUser(
            @Field("type") int type,
            @Field("lonA") double lonA,
            @Field("lonB") double lonB,
            @Field("latiA") double latiA,
            @Field("latiB") double latiB,
            @Field("rank") int rank);

    @FormUrlEncoded
    @POST("appearance/getAppearanceAll")
    Observable<TResponse<ArrayList<GetAppearanceBean>>> getAppearanceAll(@Field("EmptyParamsKey") int type);

    /**
     * Posts the placeholder EmptyParamsKey field to the member share path and returns an
     * InvitationBean. Unlike getMemberShare, which names the member in its query, this request
     * carries no member id. Whatever int is passed, for example 0, is written into the form body
     * as the text "0".
     */
    @FormUrlEncoded
    @POST("share/memberInit")
    Observable<TResponse<InvitationBean>> memberInit(@Field("EmptyParamsKey") int type);

    /**
     * Requests share data for one member by GET, putting the int mid into the query string. A mid
     * of 42 yields share/getMember?mid=42. It returns the same TResponse of InvitationBean as
     * memberInit, so a caller can handle both results the same way.
     */
    @GET("share/getMember")
    Observable<TResponse<InvitationBean>> getMemberShare(@Query("mid") int mid);

    /**
     * 推荐医融会
     */
    @FormUrlEncoded
    @POST("familyPhoto/shareFamilyPhoto")
    Observable<TResponse<Object>> shareFamilyPhoto(@Field("id") int mid, @Field("phoneModel") String phoneModel);

    /**
     * 家庭分享
     */
    @FormUrlEncoded
    @POST("share/getFamilyPhoto")
    Observable<TResponse<InvitationBean>> getFamilyPhoto(
            @Field("id") int id,
            @Field("familyRoles") String familyRoles,
            @Field("childrenFamilyBranchId") int childrenFamilyBranchId,
            @Field("time") String time,
            @Field("content") String content,
            @Field("url") String url);

    /**
     * Fetches share data for an advert by GET. The Java parameter is called advertId but goes out
     * under the query key id, so advertId 5 becomes share/getAdminAdvertising?id=5. Renaming the
     * Java parameter changes nothing on the wire, while editing the annotation text changes the
     * request the server receives.
     */
    @GET("share/getAdminAdvertising")
    Observable<TResponse<InvitationBean>> getAdminAdvertising(@Query("id") int advertId);

    /**
     * 根据程序指定的id获取播放信息
     */
    @GET("video/aLiYunVideoDemand/getPlayInfo")
    Observable<TResponse<AliVideoInfo>> getPlayInfo(@Query("videoIds") String videoIds);


    /**
     * Posts one ready-made file part and an id part in a single multipart request. The parameter
     * is named vedioPath, yet it holds a MultipartBody.Part, not a path. The caller must therefore
     * build the part, with its form name and file body, before calling. The int dnaId goes under
     * the part name "id". Because it is not a RequestBody, it passes through whichever
     * request-body converter the Retrofit instance has registered, so that converter decides the
     * bytes the server sees for it.
     */
    @Multipart
    @POST("childrenDna/uploadAgreementImg")
    Observable<TResponse<Object>> uploadAgreementImg(@Part MultipartBody.Part vedioPath, @Part("id") int dnaId);

    /**
     * 获取内容水印
     */
    @GET("memberToken/getContent")
    Observable<TResponse<MemberTokenBean>> getContent(@Query("content") String customStr);

    /**
     * Sends a list of parts to the video upload path and expects a String payload inside
     * TResponse, the same shape fileUpload uses for general files. Each element of the list
     * becomes one part, in list order. An empty list leaves the body with no parts, and OkHttp's
     * MultipartBody builder refuses to build such a body, so the call fails before anything is
     * sent.
     */
    @Multipart
    @POST("video/aLiYunVideoDemand/uploadVideo")
    Observable<TResponse<String>> uploadAli(@Part List<MultipartBody.Part> files);

    /**
     * Posts only the placeholder EmptyParamsKey field, so the request carries no follow target of
     * its own, unlike addUserFollow, which sends followMid and mediaId. The reply payload is read
     * as a plain Object, so callers get no typed data back beyond the TResponse wrapper itself.
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/addNewMemberFirstTimeFollow")
    Observable<TResponse<Object>> addNewMemberFirstTimeFollow(@Field("EmptyParamsKey") int key);


    //=====================================搜索子女=======================

    /**
     * 搜索子女
     */
    @FormUrlEncoded
    @POST("member/getFindByNickNameOrPhone")
    Observable<TResponse<PageListDtoStatic<SearchUserBean>>> getSearchAppUser(@Field("pageIndex") int pageIndex,
                                                                              @Field("pageSize") int pageSize,
                                                                              @Field("searchContent") String searchContent);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/addMediaMemberFollowNew")
    Observable<TResponse<FollowBean>> addUserFollow(@Field("followMid") int followMid, @Field("mediaId") int mediaId);


}
