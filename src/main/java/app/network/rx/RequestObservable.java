/*
 * Wraps one blocking OkHttp call as an Observable source. Each subscription creates a new Call on
 * ApiClient's OkHttpClient and runs it synchronously on the subscribing thread, emitting the
 * response or the IOException.
 */
package app.network.rx;

import app.network.ApiClient;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订阅时用 ApiClient 的 OkHttpClient 执行请求，发出响应；取消订阅时取消请求
 */
public final class RequestObservable implements ObservableOnSubscribe<Response> {

    private final Request mRequest;

    public RequestObservable(Request request) {
        mRequest = request;
    }

    @Override
    public void subscribe(ObservableEmitter<Response> emitter) throws Throwable {
        Call call = ApiClient.getInstance().getOkHttpClient().newCall(mRequest);
        // Registered before execute, so disposing while the call is running cancels it.
        emitter.setCancellable(call::cancel);
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            // tryOnError drops the error when the subscriber is already disposed, such as the
            // IOException that cancel itself causes, instead of passing it to RxJava's
            // undeliverable-error handler.
            emitter.tryOnError(e);
            return;
        }
        // The Response is emitted unclosed, so the subscriber must close its body.
        emitter.onNext(response);
        emitter.onComplete();
    }
}
