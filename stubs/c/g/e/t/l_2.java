// Stand-in for the EasyHttp-style client's POST request (c.g.e.t.l_2 = PostRequest): not served. Sends the api object's
// non-null fields as a form (multipart when a File is among them, JSON when its server says so) to g_2.host() + api
// path, with g_2's headers, through g_2's OkHttpClient; the reply is read with Gson into the callback's type argument.
// A reply whose isSuccess() answers false is handed on as a failure with its getMsg().
package c.g.e.t;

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

import c.g.e.g_2;
import c.g.e.o.a_2;
import c.g.e.o.m_2;
import c.g.e.r.e_2;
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
public final class l_2 {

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
    private a_2 mApi;

    public l_2(LifecycleOwner owner) {
        mOwner = owner;
    }

    /** api(requestApi) */
    public l_2 e(a_2 api) {
        mApi = api;
        return this;
    }

    /** request(listener) */
    public void H(final e_2 listener) {
        listener.d();
        final Request request;
        try {
            request = build();
        } catch (Exception e) {
            deliver(listener, null, e);
            return;
        }
        final Type type = resultType(listener);
        g_2.f().c().newCall(request).enqueue(new Callback() {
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
                    params.put(field.getName(), value);
                    multipart |= value instanceof File;
                }
            }
        }
        RequestBody body;
        if (mApi instanceof m_2 && ((m_2) mApi).c() == c.g.e.s.a_2.JSON) {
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
        Request.Builder builder = new Request.Builder().url(g_2.host() + mApi.f()).post(body);
        for (Map.Entry<String, String> h : g_2.f().getHeaders().entrySet()) {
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
                    && c.g.e.r.a_2.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }

    private void deliver(final e_2 listener, final Object result, final Exception error) {
        MAIN.post(() -> {
            if (mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error != null) {
                listener.h(error);
            } else {
                listener.a(result);
            }
            listener.b();
        });
    }
}
