/*
 * Declares three form-encoded POST endpoints keyed by a Long mid, for updating the
 * isCompulsoryCourses value and for reading or adding a sign task.
 */
package com.evrinix.ccser.apiservice

import com.evrinix.baselib.network.TResponse
import com.evrinix.ccser.login.extension.bean.ExtensionTaskBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 推广人接口
 */
interface ExtensionService {

    @FormUrlEncoded
    @POST("extensionUser/updateExtensionUser")
    fun updateExtensionUser(@Field("mid") mid: Long, @Field("isCompulsoryCourses") isCompulsoryCourses: Int):
            Observable<TResponse<Any>>

    /**
     * Only this call has a typed payload, ExtensionTaskBean; the other two return TResponse<Any>.
     */
    @FormUrlEncoded
    @POST("signTask/getSignTask")
    fun getSignTask(@Field("mid") mid: Long):
            Observable<TResponse<ExtensionTaskBean>>

    @FormUrlEncoded
    @POST("signTask/addSignTask")
    fun addSignTask(@Field("mid") mid: Long):
            Observable<TResponse<Any>>
}
