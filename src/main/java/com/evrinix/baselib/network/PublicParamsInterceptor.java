/*
 * OkHttp interceptor that adds shared parameters, an MD5 signature and common headers to outgoing
 * requests. intercept passes each request through transferRequest. POST bodies are rebuilt by
 * type: form bodies always, multipart and other bodies only when the matching constructor flag is
 * set. The public params from getPublicParams are merged into a rebuilt body, and a SignData value
 * is computed by signParams over the merged map. addHeaders then appends getPublicHeaders to every
 * request, whatever its method, and the response is returned unchanged.
 */
package com.evrinix.baselib.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.walle.WalleChannelReader;
import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.gson.GsonFactory;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.baselib.utils.MD5;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.baselib.utils.PublicParameterUtils;
import com.evrinix.commonlibrary.UserPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * PublicParamsInterceptor 添加公共请求参数及头部信息
 *
 */
@SuppressWarnings("WeakerAccess")
public class PublicParamsInterceptor implements Interceptor {

    private static final String TAG = "PublicParamsInterceptor";
    private static final String SIGN_DATA = "SignData";
    private static final String JSON = "application/json";
    private static final String GET = "GET";
    private static final String POST = "POST";

    /**
     * Set once in the constructor. The no-argument form used by HttpClient leaves both false, so
     * there multipart and other non-form POST bodies are sent without public params or signature.
     */
    private final boolean mMulti, mJson;

    /**
     * PublicParamsInterceptor 添加公共请求参数
     */
    public PublicParamsInterceptor() {
        this(false, false);
    }

    /**
     * PublicParamsInterceptor 添加公共请求参数
     *
     * @param multi 是否处理MultipartBody
     * @param json  是否处理ApplicationJson
     */
    public PublicParamsInterceptor(boolean multi, boolean json) {
        mMulti = multi;
        mJson = json;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = transferRequest(chain.request());
        Response response = chain.proceed(request);
        return transferResponse(response);
    }

    private Request transferRequest(Request request) throws IOException {
        Request newRequest;
        String method = request.method();
        if (GET.equals(method)) {
            newRequest = whenGetRequest(request);
        } else if (POST.equals(method)) {
            RequestBody body = request.body();
            RequestBody newBody;
            if (body instanceof FormBody) {
                newBody = whenFormBody(request, (FormBody) body);
            } else if (body instanceof MultipartBody) {
                newBody = whenMultipartBody(request, (MultipartBody) body, mMulti);
            } else {
                newBody = whenApplicationJson(request, body, mJson);
            }
            // Content-Length is taken from the rebuilt body, because added fields change its size.
            long contentLength = newBody.contentLength();
            newRequest = request.newBuilder()
                    .header("Content-Length", String.valueOf(contentLength))
                    .post(newBody)
                    .build();
        } else {
            newRequest = whenOtherRequest(request);
        }
        // Headers are added after the body has been chosen, for GET, POST and other methods alike.
        return addHeaders(newRequest);
    }

    private Request whenGetRequest(Request request) {
        return request;
    }

    private Request whenOtherRequest(Request request) {
        return request;
    }

    private FormBody whenFormBody(Request originRequest, FormBody body) {
        FormBody.Builder builder = new FormBody.Builder();
        // Public params go in first, so a form field with the same name replaces them. Fields
        // listed in BaseConstant.EXCLUDE_FIELD are dropped from both the sent body and the
        // signature.
        Map<String, String> params = getPublicParams(BaseLibConfig.getContext());
        for (int i = 0, size = body.size(); i < size; i++) {
            String name = body.name(i);
            if (BaseConstant.EXCLUDE_FIELD.contains(name)) {
                continue;
            }
            params.put(name, body.value(i));
        }
        // Signing happens before SignData is added. params is a HashMap, so form fields are
        // re-sent in hash order rather than their original order.
        String signData = signParams(originRequest, params);
        //添加参数
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        builder.add(SIGN_DATA, signData);
        return builder.build();
    }

    private MultipartBody whenMultipartBody(Request originRequest, MultipartBody body, boolean multi) throws IOException {
        if (multi) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = getPublicParams(BaseLibConfig.getContext());
            // params keeps only the public values, which are appended as new parts. signParams
            // starts from a copy of them and also gathers the request's text fields.
            Map<String, String> signParams = new HashMap<>(params);
            //添加表单数据
            for (int i = 0, size = body.size(); i < size; i++) {
                MultipartBody.Part part = body.part(i);
                RequestBody content = part.body();
                // A nested form body is flattened into one form-data part per field.
                if (content instanceof FormBody) {
                    FormBody formBody = (FormBody) content;
                    for (int j = 0, formSize = formBody.size(); j < formSize; j++) {
                        signParams.put(formBody.name(j), formBody.value(j));
                        builder.addFormDataPart(formBody.name(j), formBody.value(j));
                    }
                } else {
                    String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                    // Parts whose Content-Disposition has a filename are forwarded but not signed.
                    // Other named parts are read as UTF-8 and signed under the name taken from the
                    // header, e.g. form-data; name="title" yields the key title.
                    if (disposition != null && !disposition.contains("filename=")) {
                        Buffer buffer = new Buffer();
                        content.writeTo(buffer);
                        signParams.put(disposition.replaceFirst("^.*?\\bname=\"([^\"]*)\".*$", "$1"), buffer.readUtf8());
                    }
                    builder.addPart(part);
                }
            }
            //添加公共参数
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
            //添加签名
            builder.addFormDataPart(SIGN_DATA, signParams(originRequest, signParams));
            // Public parts and the SignData part come after all original parts.
            return builder.build();
        }
        return body;
    }

    private RequestBody whenApplicationJson(Request request, RequestBody body, boolean json) {
        if (json) {
            Map<String, String> params = getPublicParams(BaseLibConfig.getContext());
            if (body != null) {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    String oldJsonParams = buffer.readUtf8();
                    JsonElement element = GsonFactory.getDefault().fromJson(oldJsonParams, JsonElement.class);
                    // A JSON array or primitive is sent unchanged, with no public params or
                    // signature. An empty body parses to null and falls through, so only the
                    // public params and signature are sent.
                    if (element != null && !element.isJsonObject()) {
                        return body;
                    }
                    Map<String, Object> targetMap = GsonFactory.getDefault()
                            .fromJson(element, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    if (targetMap != null) {
                        for (Map.Entry<String, Object> entry : targetMap.entrySet()) {
                            // Top-level body values overwrite public params with the same key.
                            // Null values are dropped, and each remaining value is flattened with
                            // toString.
                            if (entry.getValue() != null) {
                                params.put(entry.getKey(), entry.getValue().toString());
                            }
                        }
                    }
                } catch (IOException e) {
                    // If the body cannot be read, the request still carries the public params and
                    // signature.
                    e.printStackTrace();
                }
            }
            String signData = signParams(request, params);
            // SignData is added after signing, so it is not part of its own hash.
            params.put(SIGN_DATA, signData);
            MediaType mediaType = MediaType.parse(JSON);
            String newJsonParams = GsonFactory.getDefault().toJson(params);
            // The original JSON body is replaced by the flat string map, serialised as
            // application/json.
            return RequestBody.create(mediaType, newJsonParams);
        }
        return body;
    }

    /**
     * Signs without a request, so the path exclusion in isNotNeedToSign never applies.
     */
    public String signParams(Map<String, String> params) {
        return signParams(null, params);
    }

    /**
     * 签名规则
     * 添加公共参数
     * 排除不参与签名的字段，规则见EXCLUDE_FIELD和EXCLUDE_PATHS
     * 将参数按照key排序（忽略大小写），之后在key和value中间拼接“=”连接，不同的key对之间拼接“&”连接，
     * 最后key、value键值对后拼接指定字符串
     * 全部转化成小写字母
     * MD5
     *
     * @param params 参数
     * @return sign
     */
    public static String signParams(Request originRequest, Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        String[] keys = new String[params.size()];
        params.keySet().toArray(keys);
        // Keys are sorted ignoring case. For example {b=2, A=1} gives A=1&b=2; the fixed suffix is
        // then appended and the whole string lowercased before hashing.
        Arrays.sort(keys, String::compareToIgnoreCase);
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            // Empty keys are skipped, and a null value is signed as an empty string.
            if (key == null || key.length() == 0) {
                continue;
            }
            String value = params.get(key);
            value = value == null ? "" : value;
            // If the request path is in EXCLUDE_PATHS, every key is skipped and only the suffix is
            // hashed.
            boolean notNeedToSign = isNotNeedToSign(originRequest, key);
            if (notNeedToSign) {
                continue;
            }
            builder.append(key).append("=").append(value).append("&");
        }
        // Drops the trailing & left after the last pair. If no pair was added, the builder is
        // empty and stays empty.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("SIGN_SALT_PLACEHOLDER");
        String sign = builder.toString().toLowerCase();
        String md5 = MD5.computeMd5HexString(sign);
        if (BaseLibConfig.isDebug()) {
            LogHelper.d(TAG, "before sign: " + sign);
            LogHelper.d(TAG, "after  sign: " + md5);
        }
        return md5;
    }

    /**
     * Returns true for the SignData key in any letter case. When a request is given, it returns
     * true for every key if the encoded path is in BaseConstant.EXCLUDE_PATHS.
     */
    private static boolean isNotNeedToSign(Request request, String key) {
        if (SIGN_DATA.equalsIgnoreCase(key)) {
            return true;
        }
        if (request != null) {
            HttpUrl url = request.url();
            String path = url.encodedPath();
            return BaseConstant.EXCLUDE_PATHS.contains(path);
        }
        return false;
    }

    private Response transferResponse(Response response) {
        return response;
    }

    private Request addHeaders(Request request) {
        Map<String, String> headers = getPublicHeaders(BaseLibConfig.getContext());
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // addHeader appends, so a header the caller already set is sent twice rather than
            // replaced.
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public Map<String, String> getPublicHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String token = UserPreferences.getLoginToken();
        GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();
        long mid = UserPreferences.getUserId();
        // token and mid are sent together, and only when a non-empty login token is stored.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
            headers.put("mid", mid + "");
        }
        if (location != null) {
            // Place names pass through string2Unicode so the header values stay ASCII.
            headers.put("province", string2Unicode(location.getProvince()));
            headers.put("city", string2Unicode(location.getCity()));
            headers.put("longitude", location.getLon() + "");
            headers.put("latitude", location.getLat() + "");
        }
        // Device identifiers, model and OS version are included only once
        // UserPreferences.isAgree() is true.
        if (UserPreferences.isAgree()) {
            headers.put("deviceNumber", PublicParameterUtils.getUdid(context));
            headers.put("UUID", PublicParameterUtils.getUuid(context));
            headers.put("device-model", Build.MODEL);
            headers.put("os-version", Build.VERSION.RELEASE);
        }
        // These four headers are sent on every request.
        headers.put("source-terminal", "Android");
        headers.put("app-version", GlobalStateMgr.getVersionName(context));
        headers.put("submitToken", BaseConstant.SUBMIT_TOKEN);
        headers.put("netType", NetworkUtils.getNetWorkType(context) + "");
        return headers;
    }

    /**
     * 获取公共请求参数
     * <p>
     * 参数：CurrTime，ChannelId，isNotify
     *
     * @param context Context
     * @return Map<String, String>
     */
    public Map<String, String> getPublicParams(Context context) {
        Map<String, String> params = new HashMap<>();
        boolean areEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // Whole seconds since the epoch, truncated, e.g. 1234567 ms gives 1234.
        long currTime = System.currentTimeMillis() / 1000L;
        params.put("CurrTime", String.valueOf(currTime));
        // The channel is read from the APK with Walle, falling back to channel_dev when none is
        // found.
        params.put("ChannelId", WalleChannelReader.getChannel(context, "channel_dev"));
        // Sent as "1" when notifications are enabled for the app, otherwise "0".
        params.put("isNotify", areEnabled ? "1" : "0");
        return params;
    }

    private String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage().toLowerCase(locale);
        String country = locale.getCountry().toLowerCase(locale);
        if (TextUtils.isEmpty(country)) {
            return language;
        }
        return language + "_" + country;
    }


    /**
     * 字符串转换unicode
     */
    private String string2Unicode(String string) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        char[] strs = string.toCharArray();
        String str = "";
        for (int i = 0; i < strs.length; i++) {
            String hex = Integer.toHexString(strs[i]);
            // Each char becomes a backslash-u escape of its hex code, and one- or two-digit codes
            // get 00 in front. For example 'A' (0x41) becomes u0041 after the backslash, while '中'
            // (0x4e2d) keeps its four digits.
            if (hex.length() <= 2) {
                hex = "00" + hex;
            }
            str += ("\\u" + hex);
        }
        return str;
    }

}
