/*
 * Display styles a LoadOption can carry, with DEFAULT as the value each new LoadOption starts
 * with.
 */
package app.image.config;

/**
 * 图片显示样式
 */
public enum ScaleType {
    DEFAULT,
    /**
     * 防止图片拉伸的一种类型，通过裁剪图片适应容器
     */
    CENTER_CROP,
    /**
     * 类似于FIT_CENTER，但确保图片的原始尺寸在容器内，不会放大图片
     */
    CENTER_INSIDE,
    /**
     * 用于在保持图片的原始宽高比的同时将图片适应容器，适用于不要求图片填充整个容器但要求完整显示的情况
     */
    FIT_CENTER,
    /**
     * 圆形裁剪图片
     */
    CIRCLE_CROP
}
