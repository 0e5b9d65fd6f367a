// Stand-in for EasyHttp's POST request (com.hjq.http.request.PostRequest): not served. Sends the api object's
// non-null fields as a form (multipart when a File is among them, JSON when its server says so) to EasyConfig.host() +
// api path, with EasyConfig's headers, through EasyConfig's OkHttpClient; the reply is read with Gson into the
// callback's type argument. A reply whose isSuccess() answers false is handed on as a failure with its getMsg().
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Void (HttpData<Void>) reads as null: the JVM lets no one make a Void */
    private static final Gson GSON = new com.google.gson.GsonBuilder().registerTypeAdapter(Void.class,
            new com.google.gson.TypeAdapter<Void>() {
                @Override
                public void write(com.google.gson.stream.JsonWriter out, Void value) throws IOException {
                    out.nullValue();
                }

                @Override
                public Void read(com.google.gson.stream.JsonReader in) throws IOException {
                    in.skipValue();
                    return null;
                }
            }).create();

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;

    public PostRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    public void request(final OnHttpListener listener) {
        listener.onHttpStart();
        final Request request;
        try {
            request = build();
        } catch (Exception e) {
            deliver(listener, null, e);
            return;
        }
        final Type type = resultType(listener);
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Object result = GSON.fromJson(body.string(), type);
                    check(result);
                    deliver(listener, result, null);
                } catch (Exception e) {
                    deliver(listener, null, e);
                }
            }
        });
    }

    private Request build() throws IllegalAccessException {
        Map<String, Object> params = new LinkedHashMap<>();
        boolean multipart = false;
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mApi);
                if (value != null) {
                    // Fields go out under their Java names, and every non-static, non-transient
                    // field is sent; EasyHttp's @HttpRename and @HttpIgnore annotations are not
                    // honoured here.
                    params.put(field.getName(), value);
                    // Only a File switches the body to multipart here; EasyHttp also sends
                    // streams, RequestBody parts and lists of files as uploads.
                    multipart |= value instanceof File;
                }
            }
        }
        RequestBody body;
        if (mApi instanceof IRequestServer && ((IRequestServer) mApi).getBodyType() == BodyType.JSON) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(params));
        } else if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() instanceof File) {
                    File file = (File) p.getValue();
                    builder.addFormDataPart(p.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    builder.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                builder.add(p.getKey(), String.valueOf(p.getValue()));
            }
            body = builder.build();
        }
        // The address always comes from EasyConfig.host(), even when the api implements
        // IRequestServer; EasyHttp would use that server's getHost() instead.
        Request.Builder builder = new Request.Builder().url(EasyConfig.host() + mApi.getApi()).post(body);
        for (Map.Entry<String, String> h : EasyConfig.getInstance().getHeaders().entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        return builder.build();
    }

    private static void check(Object result) throws Exception {
        if (result == null) {
            throw new IOException("empty reply");
        }
        Method success;
        try {
            success = result.getClass().getMethod("isSuccess");
        } catch (NoSuchMethodException e) {
            return;
        }
        if (Boolean.FALSE.equals(success.invoke(result))) {
            String message = "request failed";
            try {
                message = String.valueOf(result.getClass().getMethod("getMsg").invoke(result));
            } catch (NoSuchMethodException ignored) {
            }
            throw new IOException(message);
        }
    }

    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && HttpCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }

    private void deliver(final OnHttpListener listener, final Object result, final Exception error) {
        MAIN.post(() -> {
            if (mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error != null) {
                listener.onFail(error);
            } else {
                listener.onSucceed(result);
            }
            listener.onHttpEnd();
        });
    }
}
