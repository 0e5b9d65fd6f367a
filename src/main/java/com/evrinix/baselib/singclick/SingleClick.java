/*
 * Kept at runtime so SingleClickAspect can read value by reflection on the called method; only
 * methods can carry it.
 */
package com.evrinix.baselib.singclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击：同一个 View 在 value 毫秒内的再次点击被丢弃（由 SingleClickAspect 处理）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default SingleClickAspect.DEFAULT_INTERVAL;
}
