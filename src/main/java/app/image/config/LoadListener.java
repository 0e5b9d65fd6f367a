package app.image.config;

/**
 * 加载结果
 */
public interface LoadListener {

    /**
     * 加载成功
     */
    void onSuccess();

    /**
     * 加载失败
     */
    void onError(Throwable throwable);
}
