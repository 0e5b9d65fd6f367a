/*
 * Declares the Retrofit API for child archives, family branches and relatives, DNA records, the
 * family photo album and image upload. Every method turns its arguments into one HTTP request.
 * Form-encoded POSTs put each @Field into the body, getFamilyLetter is a GET that puts fid in the
 * query string, and uploadImg sends multipart parts. Each method returns an RxJava Observable of
 * TResponse, so no request goes out until the caller subscribes, and each subscription issues its
 * own call. The interface keeps no state: calls are tied together only by the ids the caller
 * passes, such as the Long fid, the Int cid of a child and the Long childrenFamilyBranchId used by
 * the photo calls.
 */
package com.evrinix.ccser.apiservice

import com.evrinix.baselib.network.TResponse
import com.evrinix.ccser.affection.bean.AffectionPhotoBean
import com.evrinix.ccser.affection.bean.BabyInfoBean
import com.evrinix.ccser.affection.bean.DeleteBabyBean
import com.evrinix.ccser.affection.bean.FamilyGroupBean
import com.evrinix.ccser.affection.bean.FamilyLetterBean
import com.evrinix.ccser.affection.bean.PhotoCommentBean
import com.evrinix.ccser.home.bean.ChildrenIdBean
import com.evrinix.ccser.user.archives.bean.ArchivesDetailBean
import com.evrinix.ccser.user.archives.bean.ChildIdentityBean
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean
import com.evrinix.ccser.user.archives.bean.ChildrenDnaBean
import com.evrinix.ccser.user.archives.bean.SetUpInBean
import com.evrinix.component.ptr.fragments.PageListDtoStatic
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime from its annotations, and each relative path is
 * resolved against the base URL of the Retrofit instance that creates it. Some methods share a
 * path and differ only by an extra field: the second getBabyFamily overload adds isRmMe, and
 * getArchivesHistory adds use to the request that getSetUpInArchives makes. getAllBaby,
 * getChildren and getChildrenDnaCount send their Int argument under the key EmptyParamsKey, not
 * under id.
 */
interface ArchivesService {

    /**
     * 根据用户id获取所有关联的孩子
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchivesListByMid")
    fun getAllBaby(@Field("EmptyParamsKey") id: Int): Observable<TResponse<PageListDtoStatic<ChildrenArchivesBean>>>

    /**
     * 根据孩子id查询档案详情
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchivesById")
    fun getArchivesDetail(@Field("id") id: Int): Observable<TResponse<ArchivesDetailBean>>

    /**
     * 添加孩子档案信息并返回id
     */
    @FormUrlEncoded
    @POST("childrenArchives/addChildrenArchivesNew")
    fun addBabyArchives(@Field("imgurl") imgurl: String,
                        @Field("gender") gender: Int,
                        @Field("name") name: String,
                        @Field("birthday") birthday: String,
                        @Field("relation") relation: Int): Observable<TResponse<ChildrenArchivesBean>>


    /**
     * 更新孩子档案信息
     */
    @FormUrlEncoded
    @POST("childrenArchives/updateChildrenArchives")
    fun updateChildrenArchive(@Field("id") id: Int,
                              @Field("name") name: String,
                              @Field("gender") gender: Int,
                              @Field("birthday") birthday: String,
                              @Field("childIdNumber") childIdNumber: String,
                              @Field("features") features: String,
                              @Field("imgs") imgs: String): Observable<TResponse<ChildrenArchivesBean>>

    /**
     * 删除档案好友
     */
    @FormUrlEncoded
    @POST("childrenFamily/delFamilyBranch")
    fun delFamilyBranch(@Field("fid") fid: Long, @Field("mid") mid: Int): Observable<TResponse<Any>>

    /**
     * 修改档案列表亲友显示信息
     */
    @FormUrlEncoded
    @POST("childrenFamily/upFamilyBranchAllow")
    fun upBranchAllow(@Field("fid") fid: Long, @Field("mid") mid: Int, @Field("allow") allow: Int): Observable<TResponse<Any>>

    /**
     * 同步所有关系树
     */
    @FormUrlEncoded
    @POST("childrenFamily/addFamilyBranchList")
    fun synFamily(@Field("fid") fid: Long, @Field("list") list: String): Observable<TResponse<Any>>

    /**
     * 获取指定孩子的档案
     */
    @FormUrlEncoded
    @POST("childrenFamily/getChildrenFamilyByCid")
    fun getBabyFamily(@Field("cid") cid: Int): Observable<TResponse<PageListDtoStatic<FamilyGroupBean>>>

    /**
     * 获取指定孩子的档案
     */
    @FormUrlEncoded
    @POST("childrenFamily/getChildrenFamilyByCid")
    fun getBabyFamily(@Field("cid") cid: Int,@Field("isRmMe") isRmMe: String): Observable<TResponse<PageListDtoStatic<FamilyGroupBean>>>

    /**
     * 获取供同步流程修改关系的信息
     */
    @FormUrlEncoded
    @POST("childrenFamily/getChildrenFamily")
    fun getChildrenFamily(@Field("cid") cid: Int): Observable<TResponse<ArrayList<FamilyGroupBean>>>

    /**
     * Posts the child's cid and, unlike getBabyFamily, expects a plain ArrayList of
     * ChildrenDnaBean with no PageListDtoStatic wrapper, so no paging fields are sent or read.
     */
    @FormUrlEncoded
    @POST("childrenDna/getChildrenDnaListByCid")
    fun getChildrenDnaList(@Field("cid") cid: Int): Observable<TResponse<ArrayList<ChildrenDnaBean>>>

    /*****************************************************************备注关联*******************************************/

    /**
     * 添加家庭成员
     */
    @FormUrlEncoded
    @POST("childrenFamily/addChildrenFamily")
    fun addFamilyMembers(@Field("fid") fid: Long,
                         @Field("mid") mid: Int,
                         @Field("relation") relation: Int,
                         @Field("named") named: String): Observable<TResponse<Any>>

    /**
     * 添加亲友
     */
    @FormUrlEncoded
    @POST("childrenFamily/addFamilyhByMemberPhone")
    fun addFamilyhByMemberPhone(@Field("fid") fid: Long,
                                @Field("phone") phone: String,
                                @Field("relation") relation: Int,
                                @Field("named") named: String): Observable<TResponse<Any>>


    /**
     * 修改家庭成员关系
     */
    @FormUrlEncoded
    @POST("childrenFamily/upFamilyBranch")
    fun changeFamilyBranch(@Field("fid") fid: Long,
                           @Field("mid") mid: Int,
                           @Field("relation") relation: Int,
                           @Field("named") named: String): Observable<TResponse<Any>>


    /**
     * 修改孩子头像和姓名
     */
    @FormUrlEncoded
    @POST("childrenArchives/updateChildrenArchivesFirstShowInfo")
    fun updateBabyInfo(@Field("id") id: Int,
                       @Field("imgUrl") imgUrl: String,
                       @Field("name") name: String,
                       @Field("gender") gender: Int,
                       @Field("birthday") birthday: String): Observable<TResponse<Any>>

    /**
     * 个人中心查看已绑定的孩子
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchiveFirstByMid")
    fun getShowBaby(@Field("cid") id: Int): Observable<TResponse<BabyInfoBean>>

    /**
     * 选择孩子登陆
     */
    @FormUrlEncoded
    @POST("childrenArchives/upMemberIsShowByMid")
    fun upFirstShow(@Field("cid") id: Int): Observable<TResponse<Any>>

    /**
     * 获取促醒返还的信息
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchivesDnaById")
    fun getSetUpInArchives(@Field("id") id: Int): Observable<TResponse<SetUpInBean>>


    /**
     * 获取促醒返还的信息
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchivesDnaById")
    fun getArchivesHistory(@Field("id") id: Int, @Field("use") use: String): Observable<TResponse<SetUpInBean>>


    /**
     * 终止档案
     */
    @FormUrlEncoded
    @POST("childrenDna/upChildrenDnaIsEndByCid")
    fun terminationDna(@Field("did") did: Int): Observable<TResponse<Any>>


    /**
     * 已同步过
     */
    @FormUrlEncoded
    @POST("childrenArchives/upArchivesHasRead")
    fun upArchivesHasRead(@Field("cid") cid: Long): Observable<TResponse<Any>>


    /*****************************************************************亲情树*******************************************/

    @GET("letter/getMyFamilyBranchUnreadCount")
    fun getFamilyLetter(@Query("fid") id: Long): Observable<TResponse<FamilyLetterBean>>

    /**
     * Pages the family photo feed, with pageIndex and pageSize choosing the slice and fid and
     * childrenFamilyBranchId identifying the family and branch. month and type are sent exactly as
     * given. Every parameter is non-null in Kotlin, so a caller must always supply some String for
     * month rather than leave the field out. The page comes back wrapped in PageListDtoStatic.
     */
    @FormUrlEncoded
    @POST("familyPhoto/getFamilyPhoto")
    fun getFamilyPhoto(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int,
                       @Field("fid") fid: Long, @Field("childrenFamilyBranchId") childrenFamilyBranchId: Long,
                       @Field("month") month: String, @Field("type") type: Int):
            Observable<TResponse<PageListDtoStatic<AffectionPhotoBean>>>

    /**
     * Adds a praise to one photo for a family branch; the payload is a bare Int rather than a
     * bean, so the caller reads that number straight out of TResponse.
     */
    @FormUrlEncoded
    @POST("familyPhotoPraise/addFamilyPhotoPraise")
    fun addFamilyPhotoPraise(@Field("familyPhotoId") familyPhotoId: Int, @Field("childrenFamilyBranchId") childrenFamilyBranchId: Long)
            : Observable<TResponse<Int>>

    /**
     * Sends only the photo id; unlike the other photo calls here, no childrenFamilyBranchId goes
     * with this delete.
     */
    @FormUrlEncoded
    @POST("familyPhoto/deleteFamilyPhotoLogic")
    fun delFamilyPhoto(@Field("id") id: Int): Observable<TResponse<Any>>

    @FormUrlEncoded
    @POST("familyPhotoComments/addFamilyPhotoComments")
    fun addPhotoComments(@Field("parentCommentsId") parentId: Int,
                         @Field("replyId") replyId: Int,
                         @Field("familyPhotoId") familyPhotoId: Int,
                         @Field("childrenFamilyBranchId") childrenFamilyBranchId: Long,
                         @Field("type") type: Int,
                         @Field("time") audioTime: Long,
                         @Field("content") content: String): Observable<TResponse<ArrayList<PhotoCommentBean>>>

    /**
     * Deletes a comment by id; familyBranchId is sent under the key childrenFamilyBranchId, and as
     * with addPhotoComments the result is a list of PhotoCommentBean.
     */
    @FormUrlEncoded
    @POST("familyPhotoComments/deleteFamilyPhotoCommentsLogic")
    fun deletePhotoComments(@Field("id") id: Int,
                            @Field("childrenFamilyBranchId") familyBranchId: Long): Observable<TResponse<ArrayList<PhotoCommentBean>>>

    /**
     * Updates a photo's content and url for a branch and returns an AffectionPhotoBean, the same
     * type getFamilyPhotoDetails returns for a single photo.
     */
    @FormUrlEncoded
    @POST("familyPhoto/updateFamilyPhoto")
    fun upFamilyPhoto(@Field("id") id: Int,
                      @Field("content") content: String,
                      @Field("url") url: String,
                      @Field("childrenFamilyBranchId") childrenFamilyBranchId: Long): Observable<TResponse<AffectionPhotoBean>>

    /**
     * Reads one photo by id; childrenFamilyBranchId is sent with it, as it is with every photo
     * call here except delFamilyPhoto.
     */
    @FormUrlEncoded
    @POST("familyPhoto/getFamilyPhotoFindById")
    fun getFamilyPhotoDetails(@Field("id") id: Int,
                              @Field("childrenFamilyBranchId") childrenFamilyBranchId: Long): Observable<TResponse<AffectionPhotoBean>>

    /**
     * Creates a photo entry from fourteen form fields, all non-null, so every one is sent even
     * when blank. Retrofit turns the Double coordinates into text with their string form, so a
     * longitude of 116.4 goes out as "116.4". takingPicturesTime and familyBranchRemindId are
     * plain Strings, so the caller sets their format. No file is sent here; url and thumbnail are
     * only strings.
     */
    @FormUrlEncoded
    @POST("familyPhoto/addFamilyPhoto")
    fun addFamilyPhoto(@Field("fid") fid: Long,
                       @Field("childrenFamilyBranchId") childrenFamilyBranchId: Long,
                       @Field("type") type: Int,
                       @Field("longitude") longitude: Double,
                       @Field("latitude") latitude: Double,
                       @Field("province") province: String,
                       @Field("city") city: String,
                       @Field("county") county: String,
                       @Field("address") address: String,
                       @Field("content") content: String,
                       @Field("takingPicturesTime") takingPicturesTime: String,
                       @Field("familyBranchRemindId") familyBranchRemindId: String,
                       @Field("url") url: String,
                       @Field("thumbnail") thumbnail: String)
            : Observable<TResponse<Any>>

    /**
     * 添加孩子身份证号
     */
    @FormUrlEncoded
    @POST("childrenArchives/addChildrenArchiveschildIdNumber")
    fun addChildrenID(@Field("id") id: Int, @Field("name") name: String,
                      @Field("childIdNumber") childIdNumber: String): Observable<TResponse<Any>>


    /**
     * 获取孩子身份证号信息
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchiveschildIdByMid")
    fun getChildren(@Field("EmptyParamsKey") id: Int): Observable<TResponse<ChildrenIdBean>>


    /**
     * 获取孩子身份证号
     */
    @FormUrlEncoded
    @POST("childrenArchives/getChildrenArchiveschildIdNumber")
    fun getChildrenID(@Field("id") id: Int): Observable<TResponse<ChildIdentityBean>>


    /**
     * 获取DNA数量
     */
    @FormUrlEncoded
    @POST("childrenDna/getChildrenDnaCount")
    fun getChildrenDnaCount(@Field("EmptyParamsKey") id: Int): Observable<TResponse<Int>>

    /**
     * 删除孩子
     */
    @FormUrlEncoded
    @POST("childrenArchives/delChildrenInfo")
    fun delBabyInfo(@Field("fid") fid: Long): Observable<TResponse<DeleteBabyBean>>

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("childrenArchives/deleteChildrenArchivesInfo")
    fun deleteBabyInfo(@Field("cid") cid: Int): Observable<TResponse<Any>>

    //************************************************上传****************************************

    @Multipart
    @POST("childrenArchives/uploadImg")
    fun uploadImg(@Part parts: MutableList<MultipartBody.Part>):
            Observable<TResponse<String>>
}
