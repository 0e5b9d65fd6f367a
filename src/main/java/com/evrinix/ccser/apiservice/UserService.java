/*
 * Declares the HTTP endpoints the app calls for member accounts, login and passwords, third-party
 * and WeChat binding, collections, help and FAQ, points and tasks, card vouchers, movie tickets,
 * private letters and customer-service chat, follows and fans, shielding, and invitations.
 * Retrofit turns each abstract method into a request against a relative path resolved on its base
 * URL. Every method returns an RxJava Observable of TResponse, so callers subscribe to start the
 * call and then read the typed payload. Form-encoded POSTs send @Field values in the body, GETs
 * put @Query values in the URL, and multipart methods send @Part or @PartMap bodies.
 */
package com.evrinix.ccser.apiservice;

import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.login.bean.BandWeChatBean;
import com.evrinix.ccser.login.bean.BindPhoneBean;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.login.bean.ThirdBean;
import com.evrinix.ccser.media.bean.CollectLetterBean;
import com.evrinix.ccser.mediashop.bean.MediaGoodsBean;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.othershome.bean.MediaHomeBean;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.ccser.second.bean.FindBean;
import com.evrinix.ccser.second.bean.KnowBean;
import com.evrinix.ccser.second.bean.NearbyBean;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.user.bean.BlackListBean;
import com.evrinix.ccser.user.bean.ContactBean;
import com.evrinix.ccser.user.bean.HelpBean;
import com.evrinix.ccser.user.bean.MediaShieldBean;
import com.evrinix.ccser.user.bean.RemarksBean;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherBean;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherStoreBean;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.cardbag.bean.TicketBean;
import com.evrinix.ccser.user.letter.bean.ChatListBean;
import com.evrinix.ccser.user.letter.bean.ChatListDto;
import com.evrinix.ccser.user.letter.bean.ChatRoomBean;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.ccser.user.letter.bean.LetterBean;
import com.evrinix.ccser.user.letter.bean.QuickReplyBean;
import com.evrinix.ccser.user.letter.bean.UserLetterBean;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.CreditDetailsBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.ExchangeBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralTaskBaen;
import com.evrinix.ccser.user.myview.usergrowth.bean.SignBean;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;

import io.reactivex.Observable;

import java.util.ArrayList;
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

public interface UserService {
    /**
     * 登出
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/logout")
    Observable<TResponse<Object>> loginOut(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 登录接口
     *
     * @param addressBook
     * @return
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<TResponse<LoginBean>> pwdLogin(@Field("phone") String phone, @Field("pswd") String pswd,
                                              @Field("latitude") double latitude, @Field("longitude") double longitude,
                                              @Field("addressBook") String addressBook, @Field("province") String province,
                                              @Field("city") String city, @Field("county") String county);

    /**
     * 验证码登录接口
     *
     * @param phone
     * @param yzm
     * @param regInterface
     * @return
     */
    @FormUrlEncoded
    @POST("member/repswdnote")
    Observable<TResponse<LoginBean>> repswdnote(@Field("phone") String phone, @Field("yzm") String yzm,
                                                @Field("latitude") double latitude, @Field("longitude") double longitude,
                                                @Field("addressBook") String addressBook, @Field("province") String province,
                                                @Field("city") String city, @Field("county") String county,
                                                @Field("regInterface") int regInterface);

    /**
     * 重置密码接口
     *
     * @param phone
     * @param yzm
     * @param pswd
     * @return
     */
    @FormUrlEncoded
    @POST("member/repswd")
    Observable<TResponse<Object>> repswd(@Field("phone") String phone, @Field("yzm") String yzm,
                                         @Field("pswd") String pswd);

    /**
     * 修改密码接口
     *
     * @param phone
     * @param pswd
     * @param newPswd
     * @return
     */
    @FormUrlEncoded
    @POST("member/updpswd")
    Observable<TResponse<Object>> updpswd(@Field("phone") String phone, @Field("pswd") String pswd,
                                          @Field("newPswd") String newPswd);

    /**
     * 完善信息接口
     *
     * @param nickName
     * @param sex
     * @param birthday
     * @param sing
     * @param file
     * @param isPush
     * @return
     */
    @FormUrlEncoded
    @POST("member/updateMember")
    Observable<TResponse<LoginBean>> updateMember(@Field("nickName") String nickName,
                                                  @Field("gender") int sex,
                                                  @Field("birthday") String birthday,
                                                  @Field("sing") String sing,
                                                  @Field("file") String file,
                                                  @Field("isPush") String isPush);

    /**
     * 添加收藏
     *
     * @param type
     * @param content
     * @param time
     * @return
     */
    @FormUrlEncoded
    @POST("memberCollect/add")
    Observable<TResponse<Object>> addLetter(@Field("type") int type,
                                            @Field("content") String content,
                                            @Field("time") int time);

    /**
     * 验证第三方账号
     *
     * @param phone
     * @param yzm
     * @return
     */
    @FormUrlEncoded
    @POST("memberThird/validateMemberThird")
    Observable<TResponse<ThirdBean>> validateMemberThird(@Field("phone") String phone,
                                                         @Field("yzm") String yzm);

    /**
     * 判断第三方是否绑定
     * 第三方登录接口
     *
     * @param phone
     * @param thirdCode
     * @param yzm
     * @param openId
     * @param bindType
     * @param phoneAccessId
     * @return
     */
    @FormUrlEncoded
    @POST("member/getMemberBindByPhoneOrThirdCode")
    Observable<TResponse<BindPhoneBean>> isBind(@Field("phone") String phone,
                                                @Field("thirdCode") String thirdCode,
                                                @Field("yzm") String yzm,
                                                @Field("openId") String openId,
                                                @Field("bindType") int bindType,
                                                @Field("accessToken") String phoneAccessId,
                                                @Field("latitude") double latitude,
                                                @Field("longitude") double longitude,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("county") String county,
                                                @Field("addressBook") String addressBook);

    /**
     * 绑定第三方接口
     *
     * @param type
     * @param thirdName
     * @param phone
     * @param pswd
     * @return
     */
    @FormUrlEncoded
    @POST("memberThird/bindMemberThird")
    Observable<TResponse<LoginBean>> bindMemberThird(@Field("type") int type,
                                                     @Field("thirdName") String thirdName,
                                                     @Field("phone") String phone,
                                                     @Field("pswd") String pswd,
                                                     @Field("latitude") double latitude,
                                                     @Field("longitude") double longitude,
                                                     @Field("province") String province,
                                                     @Field("city") String city,
                                                     @Field("county") String county);

    /**
     * 微信绑定接口
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("memberThird/memberBindWechat")
    Observable<TResponse<BandWeChatBean>> bindWechat(@Field("code") String code);


    /*
     * 微信解绑接口
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("memberThird/memberBindWechatRelieve")
    Observable<TResponse<Object>> unBindWechat(@Field("token") String token);

    /*
     * 设置密码
     *
     */
    @FormUrlEncoded
    @POST("member/addpswd")
    Observable<TResponse<Object>> addPassword(@Field("pswd") String pswd);

    /**
     * 更换手机号码
     *
     * @param newPhone
     * @return
     */
    @FormUrlEncoded
    @POST("member/updPhone")
    Observable<TResponse<Object>> updPhone(@Field("phone") String newPhone);

    /**
     * @param phone
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("member/getMemberByPhone")
    Observable<TResponse<BaseListBean>> getMemberByPhone(@Field("pageIndex") int page,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("phone") String phone);

    /**
     * 注销会员
     *
     * @param EmptyParamsKey
     * @return
     */
    @FormUrlEncoded
    @POST("member/deleteCancelMember")
    Observable<TResponse<Object>> deleteCancel(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 添加邀请记录
     *
     * @param addressBook
     * @return
     */
    @FormUrlEncoded
    @POST("memberInviteLog/addMemberInviteLog")
    Observable<TResponse<Object>> addMemberInviteLog(@Field("phone") String addressBook);

    /**
     * 帮助与反馈接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("help/getHelp")
    Observable<TResponse<ArrayList<HelpBean>>> getHelp(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 联系我们接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("faq/getContact")
    Observable<TResponse<ContactBean>> getContact(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 常见问题列表页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("faq/getFaq")
    Observable<TResponse<BaseListBean>> getFaq(@Field("pageIndex") int pageIndex,
                                               @Field("pageSize") int pageSize);

    /**
     * 功能列表属性
     *
     * @param EmptyParamsKey
     * @return
     */
    @GET("memberProgram/get")
    Observable<TResponse<ArrayList<ProgramBean>>> getFunction(@Query("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 积分中心
     *
     * @return
     */
    @FormUrlEncoded
    @POST("memberSign/getMemberSignList")
    Observable<TResponse<SignBean>> getMemberSign(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 积分中心
     *
     * @return
     */
    @FormUrlEncoded
    @POST("memberTask/getMemberTaskList")
    Observable<TResponse<ArrayList<IntegralTaskBaen>>> getMemberTask(@Field("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 积分中心
     *
     * @return
     */
    @FormUrlEncoded
    @POST("memberTask/getMemberTaskBonus")
    Observable<TResponse<ExchangeBean>> getTaskBonus(@Field("taskId") int taskId);

    /**
     * 积分明细页
     *
     * @return
     */
    @GET("memberSignReward/getMemberSignRewardList")
    Observable<TResponse<PageListDtoStatic<CreditDetailsBean>>> getMemberSignList(@Query("moneyType") int moneyType,
                                                                                  @Query("pageIndex") int pageIndex,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 积分等级页面
     *
     * @return
     */
    @GET("memberSignStatistical/getMemberInfoFindByMid")
    Observable<TResponse<GradeBean>> getGradeInfo(@Query("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 商品兑换
     *
     * @return
     */
    @FormUrlEncoded
    @POST("integralMallGoods/addGoodsConversion")
    Observable<TResponse<ExchangeBean>> goodsConversion(@Field("commodityId") int commodityId);


    /**
     * 获取卡包列表
     *
     * @param type
     * @return
     */
    @GET("memberCardBag/getMemberCardBag")
    Observable<TResponse<CardVoucherBean>> getCardVoucher(@Query("type") int type,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /**
     * 领取卡券
     *
     * @param cardVoucherId
     * @return
     */
    @FormUrlEncoded
    @POST("memberCardBag/addReceiveMore")
    Observable<TResponse<Object>> addReceiveMore(@Field("cardVoucherId") int cardVoucherId);

    /**
     * 删除卡券
     *
     * @return
     */
    @GET("memberCardBag/deleteMemberCardBagById")
    Observable<TResponse<Object>> deleteCardVoucher(@Query("id") int id);

    /**
     * 卡券详情
     *
     * @return
     */
    @GET("memberCardBag/getMemberCardBagById")
    Observable<TResponse<MemberCardBean>> getCardDetails(@Query("id") int id);

    /**
     * 卡券适用商家
     *
     * @return
     */
    @GET("memberCardBag/getMemberCardBagMerchants")
    Observable<TResponse<PageListDtoStatic<CardVoucherStoreBean>>> getCardVoucherStore(@Query("id") int id,
                                                                                       @Query("pageIndex") int pageIndex,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * 历史卡券
     *
     * @return
     */
    @GET("memberCardBag/getHistoryMemberCardBag")
    Observable<TResponse<PageListDtoStatic<MemberCardBean>>> getCardVoucherHistory(@Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取卡券列表更多
     *
     * @return
     */
    @GET("memberCardBag/getMemberCardBag")
    Observable<TResponse<PageListDtoStatic<MemberCardBean>>> getMemberCard(@Query("type") int type,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取会员电影票
     *
     * @return
     */
    @GET("cinemaMemberTicket/getFindById")
    Observable<TResponse<TicketBean>> getMovieDetails(@Query("id") int id);

    /**
     * 影票列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("cinemaMemberTicket/get")
    Observable<TResponse<PageListDtoStatic<TicketBean>>> getMovieTicket(@Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 删除私信
     *
     * @param id
     * @param recevieMid
     * @return
     */
    @FormUrlEncoded
    @POST("letter/deleteLetter")
    Observable<TResponse<Object>> deleteLetter(@Field("id") int id,
                                               @Field("recevieMid") int recevieMid);

    /**
     * 批量删除
     *
     * @param ids
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("letter/deleteMemberPrivateLetterBatch")
    Observable<TResponse<Object>> batchdeleteLetter(@Field("ids") String ids,
                                                    @Field("type") int type);

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("letter/updateIsDelete")
    Observable<TResponse<Object>> deleteLetter(@Field("ids") String ids);

    /**
     * 读取
     *
     * @return
     */
    @FormUrlEncoded
    @POST("letter/updateLetter")
    Observable<TResponse<Object>> updateLetter(@Field("id") int id);

    /**
     * 收藏列表
     *
     * @param page
     * @param size
     * @param type
     * @return
     */
    @GET("memberCollect/get")
    Observable<TResponse<PageListDtoStatic<CollectLetterBean>>> getCollectLetter(@Query("pageIndex") int page,
                                                                                 @Query("pageSize") int size,
                                                                                 @Query("type") int type);

    /**
     * 会员备注
     *
     * @param hisMemberId
     * @param remark
     * @param isDisturb
     * @param isEmpty
     * @return
     */
    @FormUrlEncoded
    @POST("memberSetUp/add")
    Observable<TResponse<Object>> setMemberRemark(@Field("hisMemberId") int hisMemberId,
                                                  @Field("remark") String remark,
                                                  @Field("isDisturb") int isDisturb,
                                                  @Field("isEmpty") int isEmpty);

    /**
     * 获取会员备注
     *
     * @param hisMemberId
     * @return
     */
    @GET("memberSetUp/get")
    Observable<TResponse<RemarksBean>> getMemberSetUp(@Query("hisMemberId") int hisMemberId);

    /**
     * 获取家族任命的客服
     *
     * @param page
     * @param size
     * @param fid
     * @param searchContent
     * @return
     */
    @FormUrlEncoded
    @POST("letter/getMyFamilyBranchPrivateLetter")
    Observable<TResponse<PageListDtoStatic<ChatListBean>>> getFamilyLetter(@Field("pageIndex") int page,
                                                                           @Field("pageSize") int size,
                                                                           @Field("fid") long fid,
                                                                           @Field("searchContent") String searchContent);


    /**
     * 我的私信
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("letter/getMyPrivateLetter")
    Observable<TResponse<ChatListDto<ChatListBean>>> getMyPrivateLetter(@Field("pageIndex") int page,
                                                                        @Field("pageSize") int size);

    /**
     * 客服私信列表
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("letter/getCustomerServicePrivateLetter")
    Observable<TResponse<ChatListDto<ChatListBean>>> getClientList(@Field("pageIndex") int page,
                                                                    @Field("pageSize") int size);

    /**
     * 客服接待中心
     *
     * @param page
     * @param size
     * @param hisMid
     * @return
     */
    @GET("letter/getCustomerServicePrivateLetterInfo")
    Observable<TResponse<ChatListDto<ChatRoomListBean>>> getClientRoomList(@Query("pageIndex") int page,
                                                                           @Query("pageSize") int size,
                                                                           @Query("hisMid") int hisMid);

    /**
     * 快捷回复
     *
     * @param type
     * @return
     */
    @GET("memberPrivateLetterReply/getFindByType")
    Observable<TResponse<ArrayList<QuickReplyBean>>> getQuickReply(@Query("type") int type);

    /**
     * 更换头像
     */
    @Multipart
    @POST("member/updateIcon")
    Observable<TResponse<LoginBean>> updateIcon(@Part MultipartBody.Part file);

    /**
     * 我的首页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/init")
    Observable<TResponse<InitMineBean>> getInitMine(@Field("tmid") long tmid);

    /**
     * 我的私信-关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMyFollowPrivateLetter")
    Observable<TResponse<PageListDtoStatic<FocusOrFansBean>>> getMyFocusLetter(@Field("pageIndex") int page,
                                                                                @Field("pageSize") int size,
                                                                                @Field("searchContent") String searchContent);

    /**
     * 我的私信-粉丝
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMyFansPrivateLetter")
    Observable<TResponse<PageListDtoStatic<FocusOrFansBean>>> getMyFansLetter(@Field("pageIndex") int page,
                                                                               @Field("pageSize") int size,
                                                                               @Field("searchContent") String searchContent);

    /**
     * 我的名人堂
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/getMemberCertificationFindByMid")
    Observable<TResponse<MediaHomeBean>> getMediaHome(@Field("mid") int mid);

    /**
     * 自己的粉丝列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowFans")
    Observable<TResponse<PopularityBean>> getMeFans(@Field("pageIndex") int page,
                                                    @Field("pageSize") int size);

    /**
     * 自己关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollow")
    Observable<TResponse<PopularityBean>> getMeFocus(@Field("pageIndex") int page,
                                                     @Field("pageSize") int size,
                                                     @Field("isGetVirtual") int isGetVirtual);

    /**
     * 他人的粉丝列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowHisFans")
    Observable<TResponse<PopularityBean>> getOthersFans(@Field("pageIndex") int page,
                                                        @Field("pageSize") int size,
                                                        @Field("hisMid") int hisMid);

    /**
     * 他人的关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowHis")
    Observable<TResponse<PopularityBean>> getOthersFocus(@Field("pageIndex") int page,
                                                         @Field("pageSize") int size,
                                                         @Field("hisMid") int hisMid);

    /**
     * 第二个列表接口
     *
     * @param addressBook
     * @return
     */
    @FormUrlEncoded
    @POST("member/getHomePageDropdownMember")
    Observable<TResponse<ArrayList<NearbyBean>>> getSecondNearby(@Field("addressBook") String addressBook);

    /**
     * 第二个列表接口
     *
     * @param page
     * @param size
     * @param addressBook
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getHomePageDropdownMemberMore")
    Observable<TResponse<PageListDtoStatic<KnowBean>>> getSecondKnow(@Field("pageIndex") int page,
                                                                     @Field("pageSize") int size,
                                                                     @Field("addressBook") String addressBook);

    /**
     * 第二个列表频道
     *
     * @param EmptyParamsKey
     * @return
     */
    @GET("media/getHomePageDropdownChannel")
    Observable<TResponse<ArrayList<ChannelMediaBean>>> getSecondChannel(@Query("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 第二个列表发现记录
     *
     * @param EmptyParamsKey
     * @return
     */
    @GET("memberProgramRecord/getFindByMemberId")
    Observable<TResponse<ArrayList<FindBean>>> getSecondFind(@Query("EmptyParamsKey") int EmptyParamsKey);

    /**
     * 添加发现记录
     *
     * @param type
     * @param content
     * @param isAddRecentlyUsed
     * @return
     */
    @FormUrlEncoded
    @POST("memberProgramRecord/add")
    Observable<TResponse<Object>> addSecondFind(@Field("type") int type,
                                                @Field("content") int content,
                                                @Field("isAddRecentlyUsed") boolean isAddRecentlyUsed);

    /**
     * 已经关注
     *
     * @param page
     * @param size
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowRecommend")
    Observable<TResponse<PageListDtoStatic<FocusOrFansBean>>> getRecAttention(@Field("pageIndex") int page,
                                                                               @Field("pageSize") int size,
                                                                               @Field("type") int type);

    /**
     * 他人已经关注
     *
     * @param page
     * @param size
     * @param type
     * @param hisMid
     * @return
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowHisRecommend")
    Observable<TResponse<PopularityBean>> getRecOther(@Field("pageIndex") int page,
                                                      @Field("pageSize") int size,
                                                      @Field("type") int type,
                                                      @Field("hisMid") int hisMid);

    /**
     * 发信件纪录
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("letter/getReleaseLetter")
    Observable<TResponse<PageListDtoStatic<UserLetterBean>>> getReleaseLetter(@Field("pageIndex") int page,
                                                                              @Field("pageSize") int size);

    /**
     * 删除聊天列表
     *
     * @param hisMid
     * @param isCustomerService
     * @return
     */
    @FormUrlEncoded
    @POST("letter/updateReadAllow")
    Observable<TResponse<Object>> deleteLetterChatList(@Field("hisMid") int hisMid,
                                                       @Field("isCustomerService") int isCustomerService);

    /**
     * 会员合并
     *
     * @param masterMid
     * @param slaveMid
     * @return
     */
    @FormUrlEncoded
    @POST("memberMerge/referMemberMerges")
    Observable<TResponse<Object>> referMemberMerges(@Field("masterMid") int masterMid, @Field("slaveMid") int slaveMid);

    /**
     * 私信
     *
     * @param content
     * @param type
     * @param receviemid
     * @param realName
     * @param perId
     * @param time
     * @param isCustomerService
     * @return
     */
    @FormUrlEncoded
    @POST("letter/addLetter")
    Observable<TResponse<LetterBean>> addLetter(@Field("content") String content,
                                                @Field("type") int type, @Field("receviemid") int receviemid,
                                                @Field("realName") String realName,
                                                @Field("perId") String perId,
                                                @Field("time") String time,
                                                @Field("isCustomerService") int isCustomerService);

    /**
     * 运营私信
     *
     * @param content
     * @param type
     * @param receviemid
     * @param realName
     * @param isCustomerService
     * @param isSystemRelease
     * @return
     */
    @FormUrlEncoded
    @POST("letter/addLetter")
    Observable<TResponse<LetterBean>> addOperateLetter(@Field("content") String content,
                                                       @Field("type") int type, @Field("receviemid") int receviemid,
                                                       @Field("realName") String realName,
                                                       @Field("isCustomerService") int isCustomerService,
                                                       @Field("isSystemRelease") int isSystemRelease);

    /**
     * 收信件纪录
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("letter/getReceiveLetter")
    Observable<TResponse<PageListDtoStatic<UserLetterBean>>> getReceiveLetter(@Field("pageIndex") int page,
                                                                              @Field("pageSize") int size);

    /**
     * 获取我的黑名单
     *
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("mediaShield/getMediaShieldList")
    Observable<TResponse<PageListDtoStatic<BlackListBean>>> getBlackList(@Field("pageIndex") int page,
                                                                         @Field("pageSize") int size);

    /**
     * 获取商城详情
     *
     * @return
     */
    @GET("mallGoods/getMallGoodsFindById")
    Observable<TResponse<MediaGoodsBean>> getMallGoodsDetails(@Query("id") int id);

    /**
     * 根据mid查询屏蔽信息
     *
     * @param sMid
     * @return
     */
    @FormUrlEncoded
    @POST("mediaShield/getMediaShield")
    Observable<TResponse<MediaShieldBean>> getMediaShield(@Field("sMid") int sMid);


    /**
     * 保存我的 屏蔽设置
     *
     * @param sMid
     * @param isSpublish
     * @param isSinteract
     * @param isSfollow
     * @return
     */
    @FormUrlEncoded
    @POST("mediaShield/saveOrUpdateMediaShield")
    Observable<TResponse<Object>> saveOrUpdateMediaShield(@Field("sMid") int sMid,
                                                          @Field("isSpublish") String isSpublish,
                                                          @Field("isSinteract") String isSinteract,
                                                          @Field("isSfollow") String isSfollow);

    /**
     * 更新客服在线状态
     *
     * @param isOnline
     * @return
     */
    @FormUrlEncoded
    @POST("customerService/updateIsOnline")
    Observable<TResponse<Object>> updateIsOnline(@Field("isOnline") int isOnline);

    /**
     * 获取我的私信
     *
     * @param hisMid
     * @return
     */
    @GET("letter/getMyPrivateLetterInfo")
    Observable<TResponse<ChatRoomBean>> getLetterInfo(@Query("hisMid") int hisMid);

    /**
     * 通讯录、微信好友、QQ好友
     */
    @Multipart
    @POST("member/memberInvite")
    Observable<TResponse<ArrayList<PhoneBookBean>>> gatMemberInvite(@PartMap Map<String, RequestBody> params);

}
