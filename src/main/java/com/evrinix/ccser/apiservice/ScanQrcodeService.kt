/*
 * Declares Retrofit endpoints for QR code scanning, channel-code login and volunteer binding,
 * email verification, SMS sending, screenshot upload and registration invitations. Most
 * channelCode calls carry a single form field named json, so the caller serialises its whole
 * payload into one string before calling. All requests are form-encoded POSTs except
 * updateMdExchangeRecord, which is multipart. Each returns an Observable of TResponse that sends
 * nothing until it is subscribed.
 */
package com.evrinix.ccser.apiservice

import com.evrinix.baselib.network.TResponse
import com.evrinix.ccser.login.bean.PlatformBean
import com.evrinix.ccser.share.bean.InvitationBean
import com.evrinix.ccser.volunteers.ben.VolunteersBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ScanQrcodeService {
    /**
     * 扫他人二维码获取用户信息
     *
     */
    @FormUrlEncoded
    @POST("childrenDna/scanQrcode")
    fun scanQrcode(@Field("frontCode") frontCode: String, @Field("type") type: Int): Observable<TResponse<VolunteersBean>>


    /**
     * 社区人员扫码录入
     *
     */
    @FormUrlEncoded
    @POST("childrenDna/scanQrcode")
    fun scanQrcode(@Field("frontCode") frontCode: String, @Field("cid") cid: Int, @Field("type") type: Int): Observable<TResponse<String>>

    /**
     * 上传截图
     *
     */
    @Multipart
    @POST("mdExchangeRecord/updateMdExchangeRecord")
    fun updateMdExchangeRecord(@Part file: MultipartBody.Part,
                               @Part("id") id: RequestBody
    ): Observable<TResponse<Any>>


    /**
     *  志愿者信息
     *
     */
    @FormUrlEncoded
    @POST("channelCode/codeLogin")
    fun codeLogin(@Field("json") json: String): Observable<TResponse<Any>>


    /**
     *  绑定志愿者
     *
     */
    @FormUrlEncoded
    @POST("channelCode/bindingAdmin")
    fun bindingAdmin(@Field("json") json: String): Observable<TResponse<Any>>

    /**
     *  邮箱验证验证码发送
     *
     */
    @FormUrlEncoded
    @POST("channelCode/updateEmailValidation")
    fun updateEmailValidation(@Field("json") json: String): Observable<TResponse<Any>>

    /**
     *  邮箱验证验证码
     *
     */
    @FormUrlEncoded
    @POST("channelCode/codeLoginValidation")
    fun codeLoginValidation(@Field("json") json: String): Observable<TResponse<Any>>

    /**
     *  发送邮件验证
     *
     */
    @FormUrlEncoded
    @POST("channelCode/updateEmail")
    fun updateEmail(@Field("json") json: String?): Observable<TResponse<String>>

    /**
     *  发送短信
     *
     */
    @FormUrlEncoded
    @POST("channelMessage/sendMessage")
    fun sendmessage(@Field("url") url: String, @Field("id") id: Int, @Field("message") param: String): Observable<TResponse<String>>


    /**
     *  获取登录者信息
     *
     */
    @FormUrlEncoded
    @POST("channelCode/getRealName")
    fun realName(@Field("json") json: String): Observable<TResponse<PlatformBean>>


    /**
     * 判断志愿者是否绑定
     *
     */
    @FormUrlEncoded
    @POST("channelMemberBind/checkAdmin")
    fun checkAdmin(@Field("id") id: Int): Observable<TResponse<Any>>


    /**
     *  注册邀请
     *
     */
    @FormUrlEncoded
    @POST("share/getChannelRegister")
    fun getChannelRegister(@Field("nickName") nickName: String, @Field("type") type:Int?): Observable<TResponse<InvitationBean>>
}
