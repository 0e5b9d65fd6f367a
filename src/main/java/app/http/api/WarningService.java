package app.http.api;

import app.network.ApiResponse;

import com.hjq.demo.http.model.BaseListBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 预警模块的请求接口
 */
public interface WarningService {

    // 获取预警信息
    @POST("warningInfo/getWarningInfo")
    @FormUrlEncoded
    public Observable<ApiResponse<BaseListBean>> getWarningInfo(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );
}
