// Stand-in for OkGo 2.x (com.lzy.net:okgo), not served: a POST with form params, or multipart when files are added;
// runs on OkHttp and calls back on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * isReplace is ignored and a later value for a key always replaces the earlier, where the
     * library keeps both when false is passed.
     */
    public PostRequest params(String key, String value, boolean... isReplace) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest addFileParams(String key, List<File> fileList) {
        if (fileList != null && !fileList.isEmpty()) {
            files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(fileList);
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File file : e.getValue()) {
                    // Every file part is sent as application/octet-stream; the library guesses the
                    // type from the file name.
                    multi.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            body = multi.build();
        }
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body);
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(() -> {
                    callback.onError(call, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String text = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(text, call, response);
                        callback.onAfter(text, null);
                    } else {
                        Exception e = new IOException("HTTP " + response.code());
                        callback.onError(call, response, e);
                        callback.onAfter(text, e);
                    }
                });
            }
        });
    }
}
