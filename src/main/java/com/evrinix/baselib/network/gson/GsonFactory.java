/*
 * Provides one shared Gson whose only extra adapter factory wraps the normal TResponse adapter.
 * Reading works as usual, then syncServerTime is called on each non-null TResponse before it is
 * returned; writing passes straight through.
 */
package com.evrinix.baselib.network.gson;

import com.evrinix.baselib.network.TResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 全局共用的 Gson；解析出的 TResponse 会用其中的服务器时间校准 TResponse.currentTimeMillis。
 */
public class GsonFactory {
    private static final Gson DEFAULT = new GsonBuilder()
            .registerTypeAdapterFactory(new ServerTimeFactory())
            .create();

    public static Gson getDefault() {
        return DEFAULT;
    }

    private static class ServerTimeFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Comparing the raw type matches TResponse with any type argument. Returning null lets
            // Gson use its usual adapters for every other type.
            if (type.getRawType() != TResponse.class) {
                return null;
            }
            // Asking for the delegate with this factory skips it, so the wrapper never looks
            // itself up again.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    T value = delegate.read(in);
                    if (value != null) {
                        ((TResponse<?>) value).syncServerTime();
                    }
                    return value;
                }
            };
        }
    }
}
