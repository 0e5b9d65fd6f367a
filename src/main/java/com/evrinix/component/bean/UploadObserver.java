/*
 * Turns an RxJava stream that mixes upload progress and a final JSON reply into typed callbacks.
 * Progress arrives as a Pair of byte counts and is reported both raw and as a clamped percentage
 * that is only sent when it changes. A JsonObject is decoded with Gson into a TResponse of the
 * subclass's type argument and routed to _onNext or _onError. mPercent keeps the last reported
 * percentage across onNext calls.
 */
package com.evrinix.component.bean;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evrinix.baselib.network.TResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Upload Observer.
 */
public abstract class UploadObserver<T> implements Observer<Object>
{
    private int mPercent = 0;
    /**
     * Resolved once per instance, at construction, before any reply is parsed.
     */
    private Type mType = resolveType();

    private Type resolveType() {
        Type superType = getClass().getGenericSuperclass();
        // True when the direct superclass is parameterized, as in an anonymous new
        // UploadObserver<User>(){}, giving TResponse<User>; otherwise the fallback keeps T
        // unresolved.
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            return TypeToken.getParameterized(TResponse.class, arg).getType();
        }
        return new TypeToken<TResponse<T>>(){}.getType();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        if (t instanceof Pair<?, ?>) {
            Pair<?, ?> pair = (Pair<?, ?>) t;

            long complete = (Long) pair.first;
            long total = (Long) pair.second;
            _onProgress(complete, total);

            // For example, 512 of 2048 bytes gives 25; the result is then clamped to 0..100.
            int percent = (int) ((float) complete * 100 / total);
            if (percent < 0) {
                percent = 0;
            }
            if (percent > 100) {
                percent = 100;
            }
            // mPercent starts at 0, so an initial 0% is never reported.
            if (percent == mPercent) {
                return;
            }
            mPercent = percent;
            _onProgress(mPercent);
            return;
        }

        if (t instanceof JsonObject) {
            Gson gson = new Gson();
            try {
                TResponse<T> response = gson.fromJson(t.toString(), mType);
                // A failed reply becomes a TaskException with its code and message; parse errors
                // also reach _onError.
                if (response.mSuccess) {
                    _onNext(response.mData);
                } else {
                    TaskException te = new TaskException(response.mErrorCode, response.mMessage);
                    _onError(te);
                }
            } catch (Exception e) {
                e.printStackTrace();
                _onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 进度回调
     * @param complete 已完成
     * @param total 总大小
     */
    public void _onProgress(long complete, long total) {
    }

    /**
     * 进度回调
     * @param percent 百分比
     */
    public void _onProgress(Integer percent) {
    }

    /**
     * 数据回调
     * @param data 数据
     */
    public abstract void _onNext(T data);

    /**
     * 错误回调
     * @param throwable 异常
     */
    public abstract void _onError(Throwable throwable);
}
