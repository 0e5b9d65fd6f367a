package app.http.callback;

import com.hjq.http.listener.OnHttpListener;

/**
 * 网络请求的监听者（通常是界面）：开始、成功、失败、结束
 */
public interface HttpLifecycle extends OnHttpListener<Object> {
}
