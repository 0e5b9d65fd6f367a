package com.evrinix.component.hotheart;

import android.graphics.Paint;

/**
 * Fields are package-private, so only hotheart classes can read or set them.
 */
public class HeartBean {
    /**
     * X坐标点
     */
    int X;
    /**
     * Y坐标点
     */
    int Y;
    /**
     * 旋转角度
     */
    int degrees;//旋转角度
    /**
     * 大小
     */
    float scanle;
    /**
     * 透明度
     */
    int alpha;//透明度

    Paint paint;//画笔

    int count = 0;
}
