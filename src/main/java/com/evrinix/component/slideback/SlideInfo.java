package com.evrinix.component.slideback;

/**
 * 侧滑返回的参数（px）
 */
public class SlideInfo {
    /** 页面内是否有可横向滑动的内容：有则只接受更靠边的按下 */
    public boolean haveScroll;
    /** 左右边缘可开始侧滑的宽度 */
    public float sideSlideLength;
    /** 滑动超过此距离松手即返回 */
    public float maxSlideLength;
}
