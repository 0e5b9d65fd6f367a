package app.network.upload;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import okhttp3.MultipartBody;

/**
 * 上传API接口
 */
public interface UploadApi {

    /**
     * 提交资源文件
     *
     * @param url   提交地址
     * @param parts 多部分对象
     * @return 结果实体
     */
    @Multipart
    @POST
    Observable<com.google.gson.JsonObject> uploadParts(
            @Url String url,
            @Part List<MultipartBody.Part> parts);
}
