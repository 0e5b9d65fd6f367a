package app.http.callback;

import c.g.e.r.e_2;

/**
 * 网络请求的监听者（通常是界面）：开始、成功、失败、结束
 */
public interface HttpLifecycle extends e_2<Object> {
}
