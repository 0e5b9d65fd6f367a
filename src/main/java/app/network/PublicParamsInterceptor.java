/*
 * Rewrites every outgoing request before it reaches the network: POST bodies are merged with
 * common parameters and signed, and every request then gets public identity headers. Form bodies
 * are always signed, while multipart and JSON bodies are signed only when the matching constructor
 * flag is set; GET and other methods keep their bodies. The signature is an MD5 of the sorted,
 * lowercased key=value pairs plus a fixed suffix, computed by sign, which is also exposed for
 * signing parameters outside a request. Responses are passed back unchanged.
 */
package app.network;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.core.DeviceUtils;
import app.core.GlobalStateManager;
import app.core.ReportConstants;
import app.core.UserPreferences;
import app.core.Md5Utils;
import app.network.json.JsonUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import okio.Buffer;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 公共请求参数和请求头的拦截器
 */
public class PublicParamsInterceptor implements Interceptor {
    private static final String TAG = PublicParamsInterceptor.class.getSimpleName();

    private static final String CONTENT_TYPE_JSON = "application/json";
    private static final String SIGN_FIELD = "SignData";
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";
    /**
     * 是否给 Multi 类型的请求体 加签名
     */
    private final boolean signMultipart;
    /**
     * 是否给 JSON 类型的请求体 加签名
     */
    private final boolean signJson;

    public PublicParamsInterceptor() {
        //Multi,JSON 类型的请求体默认不加 SIGN 签名
        this(false, false);
    }

    public PublicParamsInterceptor(boolean signMultipart, boolean signJson) {
        this.signMultipart = signMultipart;
        this.signJson = signJson;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Signing runs first and public headers are added last, so headers never enter the
        // signature and the body is final before the chain proceeds.
        return passResponse(chain.proceed(signRequest(chain.request())));
    }

    /**
     * addHeader appends, so a header already on the request with the same name is then sent twice,
     * once with each value.
     */
    private Request addPublicHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        Map<String, String> publicHeaders = buildPublicHeaders(AppContext.getContext());
        for (Map.Entry<String, String> entry : publicHeaders.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private String getLocaleTag(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        String language = locale.getLanguage().toLowerCase(locale);
        String country = locale.getCountry().toLowerCase(locale);
        if (TextUtils.isEmpty(country)) {
            return language;
        }
        return language + "_" + country;
    }

    /**
     * The signature field is never part of the signed string; for paths in ReportConstants.PATHS
     * every key is skipped, so the signature covers only the fixed suffix.
     */
    private static boolean shouldSkipSign(Request request, String name) {
        if (SIGN_FIELD.equalsIgnoreCase(name)) {
            return true;
        }
        if (request != null) {
            String path = request.url().encodedPath();
            return ReportConstants.PATHS.contains(path);
        }
        return false;
    }

    /**
     * 给参数签名
     */
    public static String sign(Request request, Map<String, String> params) {
        // Keys are sorted ignoring case and joined as key=value with &, the trailing & is dropped,
        // the suffix appended, and the whole string lowercased before MD5. Example: {b=2, A=1}
        // becomes "A=1&b=2" plus the suffix, then lowercased and hashed. Empty keys are skipped,
        // null values count as empty strings, and an empty map hashes the suffix alone. Because of
        // the lowercasing, changing only the case of a key or value gives the same signature.
        StringBuilder stringBuilder = new StringBuilder();
        int size = params.size();
        String[] keys = new String[size];
        params.keySet().toArray(keys);
        Arrays.sort(keys, String::compareToIgnoreCase);
        for (int i = 0; i < size; i++) {
            String key = keys[i];
            if (key == null || key.length() == 0) continue;
            String value = params.get(key);
            if (value == null) {
                value = "";
            }
            if (shouldSkipSign(request, key)) continue;
            stringBuilder.append(key)
                    .append("=")
                    .append(value)
                    .append("&");
        }
        if (stringBuilder.length() > 0) {
            // Removes the & left after the last pair.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        stringBuilder.append("SIGN_SALT_PLACEHOLDER");

        return Md5Utils.md5(stringBuilder.toString().toLowerCase());
    }

    private String escapeUnicode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] utfBytes = str.toCharArray();
        String unicodeBytes = "";
        for (int i = 0; i < utfBytes.length; i++) {
            String hexB = Integer.toHexString(utfBytes[i]);
            if (hexB.length() <= 2) {
                hexB = "00" + hexB;
            }
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }
        return unicodeBytes;
    }

    /**
     * 请求上进行签名
     *
     * @param request 原始请求
     * @return 签名后的请求
     * @throws IOException IO 异常
     */
    private Request signRequest(Request request) throws IOException {
        String method = request.method();
        // GET requests keep their URL and query as they are; only the public headers are added.
        if (METHOD_GET.equals(method)) {
            request = passGetRequest(request);
        } else if (METHOD_POST.equals(method)) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                //表单签名处理
                requestBody = signFormBody(request, ((FormBody) requestBody));
            } else if (requestBody instanceof MultipartBody) {
                requestBody = signMultipartBody(request, ((MultipartBody) requestBody), signMultipart);

            } else {
                // Any other POST body, such as JSON, goes through signJsonBody, which returns it
                // unchanged unless JSON signing is on.
                requestBody = signJsonBody(request, requestBody, signJson);
            }
            // Content-Length is set from the rebuilt body, because adding parameters and the
            // signature changes its size.
            long length = requestBody.contentLength();
            request = request.newBuilder()
                    .header("Content-Length", String.valueOf(length))
                    .post(requestBody)
                    .build();
        } else {
            request = passRequest(request);
        }

        return addPublicHeaders(request);
    }


    private Response passResponse(Response response) {
        return response;
    }

    /**
     * When enabled, parses the body as JSON and, for an object, copies each non-null member's
     * string form over the common parameters, so body keys win on a clash. Arrays and primitives
     * are returned unchanged and unsigned; an empty body signs only the common parameters. The
     * result is a new flat JSON object of string values with SignData added, sent as
     * application/json. If writing the body fails, the error is printed and only the common
     * parameters are signed and sent.
     */
    private RequestBody signJsonBody(Request request, RequestBody requestBody, boolean signJson) {
        if (signJson) {
            Map<String, String> params = buildCommonParams(AppContext.getContext());
            if (requestBody != null) {
                try {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    String body = buffer.readUtf8();
                    com.google.gson.JsonElement element =
                            JsonUtils.getGson().fromJson(body, com.google.gson.JsonElement.class);
                    if (element != null && !element.isJsonObject()) {
                        return requestBody;
                    }
                    Map<String, Object> oldParams =
                            JsonUtils.getGson().fromJson(element,
                                    new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                    if (oldParams != null) {
                        Set<Map.Entry<String, Object>> entrySet = oldParams.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            Object value = entry.getValue();
                            if (value == null) continue;
                            params.put(entry.getKey(), value.toString());
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String signData = sign(request, params);
            params.put(SIGN_FIELD, signData);
            return RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), JsonUtils.getGson().toJson(params));
        } else {
            return requestBody;
        }
    }

    /**
     * Rebuilds the form from the common parameters plus each original field, a field overriding a
     * common parameter of the same name. Fields named in ReportConstants.EMPTY_PARAMS_KEYS are
     * dropped from both the signature and the new body. Repeated names keep only their last value,
     * and field order follows the map's iteration, with SignData always last.
     */
    private FormBody signFormBody(Request request, FormBody formBody) {
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, String> params = buildCommonParams(AppContext.getContext());
        int size = formBody.size();
        for (int i = 0; i < size; i++) {
            String key = formBody.name(i);
            if (!ReportConstants.EMPTY_PARAMS_KEYS.contains(key)) {
                params.put(key, formBody.value(i));
            }
        }
        String signData = sign(request, params);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            builder.add(key, params.get(key));
        }
        builder.add(SIGN_FIELD, signData);
        return builder.build();
    }

    private Request passGetRequest(Request request) {
        return request;
    }

    /**
     * When enabled, builds a new form-data body: fields of nested FormBody parts are flattened
     * into separate parts and signed, and other parts are copied as they are. Parts whose
     * Content-Disposition has no filename are read as UTF-8 text and signed under their form name;
     * file parts are sent but not signed. Common parameters follow as extra parts and SignData
     * comes last.
     */
    private MultipartBody signMultipartBody(Request request, MultipartBody body, boolean signMulti) throws IOException {
        if (signMulti) {
            MultipartBody.Builder signBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = buildCommonParams(AppContext.getContext());
            // Starts from a copy of the common parameters so they are signed, while params stays
            // as is for appending as parts afterwards.
            Map<String, String> formData = new HashMap<>(params);
            int size = body.size();
            for (int i = 0; i < size; i++) {
                MultipartBody.Part part = body.part(i);
                RequestBody requestBody = part.body();
                if (requestBody instanceof FormBody) {
                    FormBody fb = (FormBody) requestBody;
                    int fSize = fb.size();
                    for (int j = 0; j < fSize; j++) {
                        formData.put(fb.name(j), fb.value(j));
                        signBodyBuilder.addFormDataPart(fb.name(j), fb.value(j));
                    }
                } else {
                    String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                    if (disposition != null && !disposition.contains("filename=")) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        // The regex keeps only the quoted name, e.g. form-data; name="title" gives
                        // the key title.
                        formData.put(disposition.replaceFirst("^.*?\\bname=\"([^\"]*)\".*$", "$1"), buffer.readUtf8());
                    }
                    signBodyBuilder.addPart(part);
                }

            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                signBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            String sign = sign(request, formData);
            signBodyBuilder.addFormDataPart(SIGN_FIELD, sign);
            return signBodyBuilder.build();
        }
        return body;
    }

    private Request passRequest(Request request) {
        return request;
    }

    /**
     * With no request the path check in shouldSkipSign is skipped, so only the SignData key is
     * excluded.
     */
    public String signParams(Map<String, String> params) {
        return sign(null, params);
    }

    /**
     * 构建公共头部信息
     *
     * @param context context
     * @return APP 版本号，设备型号，设备唯一 ID
     */
    public Map<String, String> buildPublicHeaders(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        //是否已登录
        String authToken = UserPreferences.getAccessToken();
        long userId = UserPreferences.getUserId();
        // token and mid are sent only when an access token is stored; mid is the numeric user id
        // as text.
        if (!TextUtils.isEmpty(authToken)) {
            headers.put("token", authToken);
            headers.put("mid", userId + "");
        }
        //是否同意隐私政策
        if (UserPreferences.isAgree()) {
            // Device model, OS version and device ID are added only once consent is recorded.
            headers.put("device-model", Build.MODEL);
            headers.put("os-version", Build.VERSION.RELEASE);
            headers.put("UUID", DeviceUtils.getUniqueId(context));
        }
        // These three headers are sent on every request, whatever the login or consent state.
        headers.put("source-terminal", "Android");
        headers.put("app-version", GlobalStateManager.getVersionName(context));
        headers.put("submitToken", ReportConstants.emptyString);
        return headers;
    }

    /**
     * Returns body parameters rather than headers: CurrTime is the local time in whole seconds,
     * e.g. 12,345,678 ms gives "12345", and isNotify is "1" or "0" from the notification setting.
     * A new map is built on each call, so callers may add to it freely.
     */
    public Map<String, String> buildCommonParams(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        // 增加公共参数
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean notify = notificationManagerCompat.areNotificationsEnabled();
        headers.put("CurrTime", String.valueOf(System.currentTimeMillis() / 1000));
        headers.put("isNotify", notify ? "1" : "0");
        return headers;
    }
}
