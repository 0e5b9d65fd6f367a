package app.image.config;

/**
 * 缓存策略
 */
public enum CacheStrategy {
    /**
     * 缓存原始数据和转换后的资源
     */
    ALL,
    /**
     * 不缓存
     */
    NONE,
    /**
     * 磁盘保存的是原始数据
     */
    DATA,
    /**
     * 磁盘保存的是最终结果
     */
    RESOURCE,
    /**
     * 自动选择预定义策略之一
     */
    AUTOMATIC
}
