package com.app.core.aop;

/** 切面标记（没有切面处理，仅作标记） */
public @interface Log {
}
