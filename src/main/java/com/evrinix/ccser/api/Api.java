/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava 1 Observable whose
 * request is sent when it is subscribed. Nearly every call is a POST whose form-encoded body is
 * built from its @Field parameters. The calls without parameters are plain POSTs without
 * @FormUrlEncoded, because Retrofit rejects a form-encoded method that has no field. The last
 * method is a GET whose @Query values go into the query string. No path has a leading slash, so
 * Retrofit resolves each one under the base URL's own path.
 */
package com.evrinix.ccser.api;

import com.evrinix.ccser.bean.*;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 接口服务（Retrofit），地址相对服务器设置 RetrofitClient.BASE_URL；每个接口返回带 status、code、msg、data 的 bean。
 */
public interface Api {

    @FormUrlEncoded
    @POST("childrenArchives/addChildrenArchives")
    Observable<AddChildrenArchivesBean> addChildrenArchives(@Field("name") String name, @Field("gender") String gender, @Field("birthday") String birthday, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("nativePlace") String nativePlace, @Field("features") String features, @Field("imgs") String imgs);

    /**
     * Sends cid with a contact name and phone, plus an address split into province, city, county
     * and a free-text line. Only the common success bean comes back.
     */
    @FormUrlEncoded
    @POST("childrenDna/addChildrenDna")
    Observable<CommonSucBean> addChildrenDna(@Field("cid") String cid, @Field("name") String name, @Field("phone") String phone, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("address") String address);

    /**
     * Sends a single field, childrenDnaId, and returns the common success bean.
     */
    @FormUrlEncoded
    @POST("childrenDnaReceipt/addChildrenDnaReceipt")
    Observable<CommonSucBean> addChildrenDnaReceipt(@Field("childrenDnaId") String childrenDnaId);

    /**
     * Paired with deleteMediaCollect, which posts the same single wmid field to the delete path,
     * so a toggle can call either one with the same value.
     */
    @FormUrlEncoded
    @POST("mediaCollect/addMediaCollect")
    Observable<CommonSucBean> addMediaCollect(@Field("wmid") String wmid);

    /**
     * The same add and delete pairing as the collect calls, keyed by cid and matched by
     * deleteMediaCommentPraise.
     */
    @FormUrlEncoded
    @POST("mediaCommentPraise/addMediaCommentPraise")
    Observable<CommonSucBean> addMediaCommentPraise(@Field("cid") String cid);

    /**
     * Sends wmid together with inviteMid, both as strings.
     */
    @FormUrlEncoded
    @POST("mediaInviteAnswer/addMediaInviteAnswer")
    Observable<CommonSucBean> addMediaInviteAnswer(@Field("wmid") String wmid, @Field("inviteMid") String inviteMid);

    /**
     * Returns AddMediaLabelBean rather than the common success bean, unlike addMediaMemberGroup,
     * which also posts only name.
     */
    @FormUrlEncoded
    @POST("mediaLabel/addMediaLabel")
    Observable<AddMediaLabelBean> addMediaLabel(@Field("name") String name);

    /**
     * Paired with deleteMediaMemberFollow. deleteMediaMemberFollowToGid posts the same followMid
     * to another path, and updateMediaMemberFollowToGid adds a gid field.
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/addMediaMemberFollow")
    Observable<CommonSucBean> addMediaMemberFollow(@Field("followMid") String followMid);

    @FormUrlEncoded
    @POST("mediaMemberGroup/addMediaMemberGroup")
    Observable<CommonSucBean> addMediaMemberGroup(@Field("name") String name);

    /**
     * The server path ends in addMediaMemberLabelNew while the method is named
     * addMediaMemberLabel. lids is one string field, the same field deleteMediaMemberLabel sends.
     */
    @FormUrlEncoded
    @POST("mediaMemberLabel/addMediaMemberLabelNew")
    Observable<CommonSucBean> addMediaMemberLabel(@Field("lids") String lids);

    /**
     * An add and delete pair with deleteMediaPraise, both keyed on wmid.
     */
    @FormUrlEncoded
    @POST("mediaPraise/addMediaPraise")
    Observable<CommonSucBean> addMediaPraise(@Field("wmid") String wmid);

    /**
     * type is sent as a string field next to wmid.
     */
    @FormUrlEncoded
    @POST("mediaReport/addMediaReport")
    Observable<CommonSucBean> addMediaReport(@Field("wmid") String wmid, @Field("type") String type);

    /**
     * Parameter order matters only to callers, since each value is tagged with its field name.
     * This call lists latitude before longitude, while reDraft and addWarning list longitude
     * first, so callers must match the order of each method.
     */
    @FormUrlEncoded
    @POST("member/addMember")
    Observable<AddMemberBean> addMember(@Field("nickName") String nickName, @Field("phone") String phone, @Field("pswd") String pswd, @Field("yzm") String yzm, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("province") String province, @Field("city") String city, @Field("county") String county);

    /**
     * Sends fMid with type, while deleteMemberFamily sends fMid alone.
     */
    @FormUrlEncoded
    @POST("memberFamily/addMemberFamily")
    Observable<CommonSucBean> addMemberFamily(@Field("fMid") String fMid, @Field("type") String type);

    /**
     * Posts only the phone field.
     */
    @FormUrlEncoded
    @POST("memberInviteLog/addMemberInviteLog")
    Observable<CommonSucBean> addMemberInviteLog(@Field("phone") String phone);

    /**
     * realName and idcard travel in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("memberRealName/addMemberRealNameVo")
    Observable<CommonSucBean> addMemberRealNameVo(@Field("realName") String realName, @Field("idcard") String idcard);

    /**
     * Sends type, cMid, content and imgs. Its images are deleted one by one through
     * deleteSystemCsImg with id and uploadType.
     */
    @FormUrlEncoded
    @POST("systemCs/addSystemCs")
    Observable<CommonSucBean> addSystemCs(@Field("type") String type, @Field("cMid") String cMid, @Field("content") String content, @Field("imgs") String imgs);

    /**
     * Sends four string fields. deleteWarningAppealImg later removes an image by id alone.
     */
    @FormUrlEncoded
    @POST("warningAppeal/addWarningAppeal")
    Observable<CommonSucBean> addWarningAppeal(@Field("wid") String wid, @Field("content") String content, @Field("evidence") String evidence, @Field("imgs") String imgs);

    /**
     * isPhone is sent as a string like every other field here, and parentId comes first.
     */
    @FormUrlEncoded
    @POST("warningClue/addWarningClue")
    Observable<CommonSucBean> addWarningClue(@Field("parentId") String parentId, @Field("wid") String wid, @Field("content") String content, @Field("isPhone") String isPhone, @Field("imgs") String imgs);

    /**
     * Sends wid and cid. The matching read is getWarningCluePhoneByWid, which takes wid only.
     */
    @FormUrlEncoded
    @POST("warningCluePhone/addWarningCluePhone")
    Observable<CommonSucBean> addWarningCluePhone(@Field("wid") String wid, @Field("cid") String cid);

    /**
     * An add and delete pair with deleteWarningCollect, both keyed on wid.
     */
    @FormUrlEncoded
    @POST("warningCollect/addWarningCollect")
    Observable<CommonSucBean> addWarningCollect(@Field("wid") String wid);

    /**
     * Returns LoginBean, the same type as login and getMemberThird, so all three responses can be
     * handled by the same code.
     */
    @FormUrlEncoded
    @POST("memberThird/bindMemberThird")
    Observable<LoginBean> bindMemberThird(@Field("type") String type, @Field("thirdName") String thirdName, @Field("phone") String phone, @Field("pswd") String pswd, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("province") String province, @Field("city") String city, @Field("county") String county);

    /**
     * The field name ClueId starts with a capital letter, unlike the others, and the server
     * receives exactly that name.
     */
    @FormUrlEncoded
    @POST("warning/closeWarning")
    Observable<CommonSucBean> closeWarning(@Field("id") String id, @Field("closeMode") String closeMode, @Field("reason") String reason, @Field("ClueId") String ClueId, @Field("imgs") String imgs);

    /**
     * deleteChildrenImg, deleteSystemCsImg and WarndelChildrenImg each post id with uploadType,
     * while deleteWarningAppealImg and deleteWarningImg post id alone.
     */
    @FormUrlEncoded
    @POST("childrenImg/deleteChildrenImg")
    Observable<CommonSucBean> deleteChildrenImg(@Field("id") String id, @Field("uploadType") String uploadType);

    @FormUrlEncoded
    @POST("mediaCollect/deleteMediaCollect")
    Observable<CommonSucBean> deleteMediaCollect(@Field("wmid") String wmid);

    @FormUrlEncoded
    @POST("mediaCommentPraise/deleteMediaCommentPraise")
    Observable<CommonSucBean> deleteMediaCommentPraise(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("mediaDraft/deleteMediaDraft")
    Observable<CommonSucBean> deleteMediaDraft(@Field("id") String id);

    @FormUrlEncoded
    @POST("mediaMemberFollow/deleteMediaMemberFollow")
    Observable<CommonSucBean> deleteMediaMemberFollow(@Field("followMid") String followMid);

    /**
     * Sends the same followMid as deleteMediaMemberFollow, but to a different path.
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/deleteMediaMemberFollowToGid")
    Observable<CommonSucBean> deleteMediaMemberFollowToGid(@Field("followMid") String followMid);

    @FormUrlEncoded
    @POST("mediaMemberLabel/deleteMediaMemberLabel")
    Observable<CommonSucBean> deleteMediaMemberLabel(@Field("lids") String lids);

    @FormUrlEncoded
    @POST("mediaPraise/deleteMediaPraise")
    Observable<CommonSucBean> deleteMediaPraise(@Field("wmid") String wmid);

    /**
     * Sends ids as one string together with type.
     */
    @FormUrlEncoded
    @POST("mediaResources/deleteMediaResources")
    Observable<CommonSucBean> deleteMediaResources(@Field("ids") String ids, @Field("type") String type);

    @FormUrlEncoded
    @POST("memberFamily/deleteMemberFamily")
    Observable<CommonSucBean> deleteMemberFamily(@Field("fMid") String fMid);

    @FormUrlEncoded
    @POST("systemCsImg/deleteSystemCsImg")
    Observable<CommonSucBean> deleteSystemCsImg(@Field("id") String id, @Field("uploadType") String uploadType);

    @FormUrlEncoded
    @POST("warningAppealImg/deleteWarningAppealImg")
    Observable<CommonSucBean> deleteWarningAppealImg(@Field("id") String id);

    @FormUrlEncoded
    @POST("warningCollect/deleteWarningCollect")
    Observable<CommonSucBean> deleteWarningCollect(@Field("wid") String wid);

    @FormUrlEncoded
    @POST("warningImg/deleteWarningImg")
    Observable<CommonSucBean> deleteWarningImg(@Field("id") String id);

    /**
     * Posts the single no field and returns ExpressBean.
     */
    @FormUrlEncoded
    @POST("express/express")
    Observable<ExpressBean> express(@Field("no") String no);

    @POST("express/expressGs")
    Observable<ExpressGsBean> expressGs();

    @POST("warning/getAllWarningProvince")
    Observable<WarningProvinceBean> getAllWarningProvince();

    @POST("bootPage/getBootPageByEvery")
    Observable<GetBootPageByEveryBean> getBootPageByEvery();

    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchivesById")
    Observable<ChildrenArchivesByIdBean> getChildrenArchivesById(@Field("id") String id);

    @POST("childrenArchives/getChildrenArchivesByMid")
    Observable<ChildrenArchiveBean> getChildrenArchivesByMid();

    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchivesDnaById")
    Observable<ChildrenArchivesDnaByIdBean> getChildrenArchivesDnaById(@Field("id") String id);

    @POST("childrenDna/getChildrenDnaToSuccess")
    Observable<ChildrenDnaToSuccessBean> getChildrenDnaToSuccess();

    /**
     * depth and parentId are ints, which Retrofit writes into the form body as decimal text.
     */
    @FormUrlEncoded
    @POST("city/getCity")
    Observable<GetCityBean> getCity(@Field("depth") int depth, @Field("parentId") int parentId);

    @POST("faq/getContact")
    Observable<GetContactBean> getContact();

    /**
     * Paged call: pageIndex and pageSize are ints and become decimal strings in the body. The same
     * pair appears on every list call below that takes them.
     */
    @FormUrlEncoded
    @POST("faq/getFaq")
    Observable<GetFaqBean> getFaq(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("imgCarousel/getImgCarousel")
    Observable<ImgCarouselBean> getImgCarousel(@Field("type") String type);

    @FormUrlEncoded
    @POST("information/getInformationById")
    Observable<GetInformationByIdBean> getInformationById(@Field("id") String id);

    @FormUrlEncoded
    @POST("media/getMediaByCollect")
    Observable<GetMediaByCollectBean> getMediaByCollect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("media/getMediaById")
    Observable<GetMediaByIdBean> getMediaById(@Field("id") String id);

    /**
     * Returns MediaByPositionBean, the same type as getMediaByPosition, so both lists can be
     * parsed the same way.
     */
    @FormUrlEncoded
    @POST("media/getMediaByMediaMemberGroup")
    Observable<MediaByPositionBean> getMediaByMediaMemberGroup(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("gid") String gid);

    @FormUrlEncoded
    @POST("media/getMediaByMid")
    Observable<GetMediaByMidBean> getMediaByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("mid") String mid);

    /**
     * The region filter is given as province, city and county strings. A null one is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("media/getMediaByPosition")
    Observable<MediaByPositionBean> getMediaByPosition(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("province") String province, @Field("city") String city, @Field("county") String county);

    @FormUrlEncoded
    @POST("mediaComment/getMediaCommentByCid")
    Observable<GetMediaCommentByCidBean> getMediaCommentByCid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("cid") String cid);

    @FormUrlEncoded
    @POST("mediaComment/getMediaCommentByWmid")
    Observable<GetMediaCommentByWmidBean> getMediaCommentByWmid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("wmid") String wmid);

    @FormUrlEncoded
    @POST("mediaCommentInfo/getMediaCommentInfo")
    Observable<GetMediaCommentInfoBean> getMediaCommentInfo(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("mediaDraft/getMediaDraftByMid")
    Observable<GetMediaDraftByMidBean> getMediaDraftByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("media/getMediaForwardByForwardId")
    Observable<GetMediaForwardByForwardIdBean> getMediaForwardByForwardId(@Field("forwardId") String forwardId);

    @FormUrlEncoded
    @POST("media/getMediaForwardById")
    Observable<GetMediaForwardByIdBean> getMediaForwardById(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("wmid") String wmid);

    @POST("mediaInfo/getMediaInfo")
    Observable<GetMediaInfoBean> getMediaInfo();

    @POST("mediaInfo/getMediaInfoTotal")
    Observable<GetMediaInfoTotalBean> getMediaInfoTotal();

    @FormUrlEncoded
    @POST("mediaLabel/getMediaLabelByName")
    Observable<MediaLabelByNameBean> getMediaLabelByName(@Field("mediaLabelName") String mediaLabelName);

    @POST("mediaLabel/getMediaLabelByType")
    Observable<MediaLabelByTypeBean> getMediaLabelByType();

    /**
     * This call and getMediaMemberFollowAllByMids differ only in path, since both take no fields
     * and return MediaMemberFollowAllByMidBean.
     */
    @POST("mediaMemberFollow/getMediaMemberFollowAllByMid")
    Observable<MediaMemberFollowAllByMidBean> getMediaMemberFollowAllByMid();

    @POST("mediaMemberFollow/getMediaMemberFollowAllByMids")
    Observable<MediaMemberFollowAllByMidBean> getMediaMemberFollowAllByMids();

    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowByGid")
    Observable<GetMediaMemberFollowByGidBean> getMediaMemberFollowByGid(@Field("id") String id);

    /**
     * Adds mid and a type string to the usual paging pair.
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowByMid")
    Observable<MediaMemberFollowByMidBean> getMediaMemberFollowByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("mid") String mid, @Field("type") String type);

    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowFsByMid")
    Observable<GetMediaMemberFollowFsByMidBean> getMediaMemberFollowFsByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowFsTjByMid")
    Observable<GetMediaMemberFollowFsTjByMidBean> getMediaMemberFollowFsTjByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowGtByMid")
    Observable<GetMediaMemberFollowGtByMidBean> getMediaMemberFollowGtByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("fMid") String fMid);

    @FormUrlEncoded
    @POST("mediaMemberFollow/getMediaMemberFollowTjByMid")
    Observable<GetMediaMemberFollowTjByMidBean> getMediaMemberFollowTjByMid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @POST("mediaMemberGroup/getMediaMemberGroupByMid")
    Observable<GetMediaMemberGroupByMidBean> getMediaMemberGroupByMid();

    @FormUrlEncoded
    @POST("mediaMemberLabel/getMediaMemberLabelByLid")
    Observable<GetMediaMemberLabelByLidBean> getMediaMemberLabelByLid(@Field("wmid") String wmid);

    @POST("mediaMemberLabel/getMediaMemberLabelTolabelByMid")
    Observable<MediaMemberLabelTolabelByMidBean> getMediaMemberLabelTolabelByMid();

    @FormUrlEncoded
    @POST("mediaResources/getMediaPhoto")
    Observable<GetMediaPhotoBean> getMediaPhoto(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("mediaPraise/getMediaPraiseByWmid")
    Observable<GetMediaPraiseByWmidBean> getMediaPraiseByWmid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("wmid") String wmid);

    @FormUrlEncoded
    @POST("mediaPraiseInfo/getMediaPraiseInfo")
    Observable<GetMediaPraiseInfoBean> getMediaPraiseInfo(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("mediaRemindInfo/getMediaRemindInfo")
    Observable<GetMediaRemindBean> getMediaRemind(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @POST("mediaReportType/getMediaReportType")
    Observable<GetMediaReportTypeBean> getMediaReportType();

    @FormUrlEncoded
    @POST("mediaShield/getMediaShield")
    Observable<GetMediaShieldBean> getMediaShield(@Field("sMid") String sMid);

    @FormUrlEncoded
    @POST("member/getMember")
    Observable<GetMemberBean> getMember(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("member/getMemberByPhone")
    Observable<GetMemberByPhoneBean> getMemberByPhone(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("phone") String phone);

    /**
     * Sends four bounds named lox, loy, lax and lay. getMemberCoordinateToCount sends the same
     * four plus level and returns a count bean.
     */
    @FormUrlEncoded
    @POST("memberCoordinate/getMemberCoordinateByCounty")
    Observable<MemberCoordinateByCountyBean> getMemberCoordinateByCounty(@Field("lox") String lox, @Field("loy") String loy, @Field("lax") String lax, @Field("lay") String lay);

    @FormUrlEncoded
    @POST("memberCoordinate/getMemberCoordinateToCount")
    Observable<MemberCoordinateToCountBean> getMemberCoordinateToCount(@Field("lox") String lox, @Field("loy") String loy, @Field("lax") String lax, @Field("lay") String lay, @Field("level") String level);

    @POST("memberFamily/getMemberFamily")
    Observable<GetMemberFamilyBean> getMemberFamily();

    /**
     * Has the same parameters and return type as getMemberFollowInviteAnswerByWmid; the two differ
     * only in path.
     */
    @FormUrlEncoded
    @POST("mediaMemberFollow/getMemberFollowFsInviteAnswerByWmid")
    Observable<GetMemberFollowInviteAnswerByWmidBean> getMemberFollowFsInviteAnswerByWmid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("wmid") String wmid);

    @FormUrlEncoded
    @POST("mediaMemberFollow/getMemberFollowInviteAnswerByWmid")
    Observable<GetMemberFollowInviteAnswerByWmidBean> getMemberFollowInviteAnswerByWmid(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("wmid") String wmid);

    @POST("memberRealName/getMemberRealNameVoByMid")
    Observable<MemberRealNameVoByMidBean> getMemberRealNameVoByMid();

    /**
     * Sends thirdName and code together with the position fields and returns LoginBean.
     */
    @FormUrlEncoded
    @POST("memberThird/getMemberThird")
    Observable<LoginBean> getMemberThird(@Field("thirdName") String thirdName, @Field("code") String code, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("province") String province, @Field("city") String city, @Field("county") String county);

    @FormUrlEncoded
    @POST("member/getNickNameIsExist")
    Observable<NickNameIsExistBean> getNickNameIsExist(@Field("nickName") String nickName);

    @POST("city/getParentCitys")
    Observable<CityBean> getParentCitys();

    @FormUrlEncoded
    @POST("member/getPhoneIsExist")
    Observable<PhoneIsExistBean> getPhoneIsExist(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("profile/getProfile")
    Observable<ProfileBean> getProfile(@Field("type") String type);

    @FormUrlEncoded
    @POST("search/getSearchMedia")
    Observable<GetSearchMediaBean> getSearchMedia(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("kw") String kw);

    @FormUrlEncoded
    @POST("search/getSearchMember")
    Observable<GetSearchMemberBean> getSearchMember(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("search") String search);

    @FormUrlEncoded
    @POST("search/getSearchMemberFollow")
    Observable<GetSearchMemberFollowBean> getSearchMemberFollow(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("kw") String kw);

    @FormUrlEncoded
    @POST("search/getSearchWarning")
    Observable<GetSearchWarningBean> getSearchWarning(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("search") String search);

    @FormUrlEncoded
    @POST("systemInfo/getSystemInfo")
    Observable<GetSystemInfoBean> getSystemInfo(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @POST("token/getToken")
    Observable<GetTokenBean> getToken();

    /**
     * Sends nine filters: the paging ints, then seven strings. Any filter passed as null is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("warning/getWarning")
    Observable<AllWarningBean> getWarning(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("status") String status, @Field("province") String province, @Field("lostTime") String lostTime, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("thanksGold") String thanksGold, @Field("collect") String collect);

    @FormUrlEncoded
    @POST("warning/getWarningById")
    Observable<WarningByIdBean> getWarningById(@Field("id") String id);

    /**
     * Sends only pageIndex. The page size is not part of this request.
     */
    @FormUrlEncoded
    @POST("warning/getWarningByMid")
    Observable<WarningByMidBean> getWarningByMid(@Field("pageIndex") int pageIndex);

    /**
     * wid comes before pageIndex and pageSize here, which is the reverse of the other paged calls,
     * so callers must follow this order.
     */
    @FormUrlEncoded
    @POST("warningClue/getWarningClue")
    Observable<WarningClueListBean> getWarningClue(@Field("wid") String wid, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("warningCluePhone/getWarningCluePhoneByWid")
    Observable<WarningCluePhoneByWidBean> getWarningCluePhoneByWid(@Field("wid") String wid);

    @FormUrlEncoded
    @POST("warningInfo/getWarningInfo")
    Observable<GetWarningInfoBean> getWarningInfo(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @POST("warningInfo/getWarningInfoTotalWarningCloseByMid")
    Observable<GetWarningInfoTotalWarningCloseByMiBean> getWarningInfoTotalWarningCloseByMi();

    @FormUrlEncoded
    @POST("warning/getWarningStatusByCid")
    Observable<GetWarningStatusByCidBean> getWarningStatusByCid(@Field("cid") String cid);

    /**
     * Maps initMine to the member/init path with a single tmid field.
     */
    @FormUrlEncoded
    @POST("member/init")
    Observable<InitMineBean> initMine(@Field("tmid") String tmid);

    /**
     * phone and pswd go in the form body of a POST, not in the URL.
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("pswd") String pswd);

    @POST("member/logout")
    Observable<CommonSucBean> logout();

    @FormUrlEncoded
    @POST("share/mediaInit")
    Observable<MediaInitBean> mediaInit(@Field("wmid") String wmid);

    /**
     * Sends type and id with longitude, latitude and region names, longitude first.
     */
    @FormUrlEncoded
    @POST("mediaDraft/reDraft")
    Observable<CommonSucBean> reDraft(@Field("type") String type, @Field("id") String id, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("province") String province, @Field("city") String city, @Field("county") String county);

    /**
     * Sends phone, yzm and the new pswd. updpswd instead sends phone with pswd and newPswd.
     */
    @FormUrlEncoded
    @POST("member/repswd")
    Observable<CommonSucBean> repswd(@Field("phone") String phone, @Field("yzm") String yzm, @Field("pswd") String pswd);

    @FormUrlEncoded
    @POST("mediaShield/saveOrUpdateMediaShield")
    Observable<CommonSucBean> saveOrUpdateMediaShield(@Field("sMid") String sMid, @Field("isSpublish") String isSpublish, @Field("isSinteract") String isSinteract, @Field("isSfollow") String isSfollow);

    /**
     * Returns SendYzmBean. validateYzm posts phone and yzm and returns the common success bean.
     */
    @FormUrlEncoded
    @POST("sms/sendSms")
    Observable<SendYzmBean> sendYzm(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("childrenArchives/updateChildrenArchives")
    Observable<UpdateChildrenArchiveBean> updateChildrenArchive(@Field("id") String id, @Field("name") String name, @Field("gender") String gender, @Field("birthday") String birthday, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("nativePlace") String nativePlace, @Field("features") String features, @Field("imgs") String imgs);

    @FormUrlEncoded
    @POST("childrenDna/updateChildrenDna")
    Observable<CommonSucBean> updateChildrenDna(@Field("id") String id, @Field("status") String status, @Field("returnOddNum") String returnOddNum);

    @FormUrlEncoded
    @POST("media/updateMediaHeat")
    Observable<CommonSucBean> updateMediaHeat(@Field("wmid") String wmid);

    @FormUrlEncoded
    @POST("mediaMemberFollow/updateMediaMemberFollowToGid")
    Observable<CommonSucBean> updateMediaMemberFollowToGid(@Field("gid") String gid, @Field("followMid") String followMid);

    @FormUrlEncoded
    @POST("mediaMemberGroup/updateMediaMemberGroupName")
    Observable<CommonSucBean> updateMediaMemberGroupName(@Field("id") String id, @Field("name") String name);

    /**
     * status is an int here, written as decimal text, while most other status fields in this
     * interface are strings.
     */
    @FormUrlEncoded
    @POST("mediaMemberGroup/updateMediaMemberGroupStatus")
    Observable<CommonSucBean> updateMediaMemberGroupStatus(@Field("id") String id, @Field("status") int status);

    /**
     * The field is named sing as written, and isPush is a string.
     */
    @FormUrlEncoded
    @POST("member/updateMember")
    Observable<UpdateMemberBean> updateMember(@Field("nickName") String nickName, @Field("gender") String gender, @Field("birthday") String birthday, @Field("sing") String sing, @Field("isPush") String isPush);

    /**
     * Sends fMid and cids. updateStatusGet posts to a sibling path with no fields.
     */
    @FormUrlEncoded
    @POST("memberFamily/updateStatus")
    Observable<CommonSucBean> updateStatus(@Field("fMid") String fMid, @Field("cids") String cids);

    @POST("memberFamily/updateStatusGet")
    Observable<CommonSucBean> updateStatusGet();

    @FormUrlEncoded
    @POST("warning/updateWarning")
    Observable<CommonSucBean> updateWarning(@Field("id") String id, @Field("information") String information);

    @FormUrlEncoded
    @POST("member/updPhone")
    Observable<CommonSucBean> updPhone(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("member/updpswd")
    Observable<CommonSucBean> updpswd(@Field("phone") String phone, @Field("pswd") String pswd, @Field("newPswd") String newPswd);

    @FormUrlEncoded
    @POST("memberThird/validateMemberThird")
    Observable<ValidateMemberThirdBean> validateMemberThird(@Field("phone") String phone, @Field("yzm") String yzm);

    @FormUrlEncoded
    @POST("sms/validateYzm")
    Observable<CommonSucBean> validateYzm(@Field("phone") String phone, @Field("yzm") String yzm);

    /**
     * The method name WarndelChildrenImg differs from its path, which is
     * warningClueImg/deleteWarningClueImg.
     */
    @FormUrlEncoded
    @POST("warningClueImg/deleteWarningClueImg")
    Observable<CommonSucBean> WarndelChildrenImg(@Field("id") String id, @Field("uploadType") String uploadType);

    /**
     * Sends nineteen string fields in one form, including both id and cid and longitude before
     * latitude. Null values are left out.
     */
    @FormUrlEncoded
    @POST("warning/addWarning")
    Observable<AddWarningBean> addWarning(@Field("id") String id, @Field("cid") String cid, @Field("name") String name,
                                          @Field("gender") String gender, @Field("age") String age,
                                          @Field("nativePlace") String nativePlace, @Field("features") String features,
                                          @Field("information") String information, @Field("lostTime") String lostTime,
                                          @Field("longitude") String longitude, @Field("latitude") String latitude,
                                          @Field("lostAddress") String lostAddress, @Field("province") String province,
                                          @Field("city") String city, @Field("county") String county,
                                          @Field("contacts") String contacts, @Field("phone") String phone,
                                          @Field("thanksGold") String thanksGold, @Field("status") String status);

    /** 感谢金支付宝下单，返回签好的订单串 */
    @FormUrlEncoded
    @POST("pay/getAliPayInit")
    Observable<AliPayInitBean> getAliPayInit(@Field("wid") String wid, @Field("thanksGold") String thanksGold);

    /** 感谢金微信下单，返回调起支付的参数 */
    @FormUrlEncoded
    @POST("pay/getWeiPayInit")
    Observable<WeiPayInitBean> getWeiPayInit(@Field("wid") String wid, @Field("thanksGold") String thanksGold);

    /** 支付未完成，撤销订单 */
    @FormUrlEncoded
    @POST("pay/payFail")
    Observable<CommonSucBean> payFail(@Field("outTradeNo") String outTradeNo);

    /**
     * Maps shareinitr to share/init with wid. mediaInit and memberInit use sibling share paths.
     */
    @FormUrlEncoded
    @POST("share/init")
    Observable<ShareinitrBean> shareinitr(@Field("wid") String wid);

    @POST("share/memberInit")
    Observable<MemberInitBean> memberInit();

    /** 逆地理编码（与 AppConstants.REVERSE_GEOCODING 同一地址），location 为 "纬度,经度" */
    @GET("reverse_geocoding/v3/")
    Observable<LocationDetailBean> getDetail(@Query("location") String location, @Query("coordtype") String coordtype,
                                             @Query("output") String output);
}
