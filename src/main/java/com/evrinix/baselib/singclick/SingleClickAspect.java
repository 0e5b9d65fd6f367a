/*
 * Runs around every method that carries SingleClick. It finds the View among the call's arguments,
 * reads the interval from the annotation, and proceeds only when isFastClick says the click is not
 * a repeat. One instance holds the last allowed View id and time, shared by all annotated methods.
 */
package com.evrinix.baselib.singclick;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * 环绕 @SingleClick 方法：同一个 View 在间隔内的第二次点击不执行。
 * 织入后的代码通过 aspectOf() 取得单例并调用 aroundJoinPoint。
 */
@Aspect
public class SingleClickAspect {
    /** 默认间隔（毫秒） */
    public static final long DEFAULT_INTERVAL = 1000;
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    private int mLastViewId = View.NO_ID;
    /** 上次放行的时间，-1 表示还没有点击过 */
    private long mLastClickTime = -1;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("execution(@com.evrinix.baselib.singclick.SingleClick * *(..))")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // When several arguments are Views, the last one wins; with none, the View id is NO_ID.
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        long interval = DEFAULT_INTERVAL;
        if (joinPoint.getSignature() instanceof MethodSignature) {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            SingleClick singleClick = method == null ? null : method.getAnnotation(SingleClick.class);
            if (singleClick != null) {
                interval = singleClick.value();
            }
        }
        if (!isFastClick(view, interval)) {
            joinPoint.proceed();
        }
    }

    /**
     * 距同一个 View 的上次放行不足 interval 时为 true；不是同一个 View 时总放行。
     */
    private synchronized boolean isFastClick(View view, long interval) {
        int viewId = view == null ? View.NO_ID : view.getId();
        long now = SystemClock.elapsedRealtime();
        // Example with the default 1000 ms: for clicks on one View at 5000 and 5600 ms, the second
        // is dropped. The stored time is not updated, so a click at 6100 ms passes. Calls with no
        // View share NO_ID and are throttled together.
        if (mLastClickTime >= 0 && viewId == mLastViewId && now - mLastClickTime < interval) {
            return true;
        }
        mLastViewId = viewId;
        mLastClickTime = now;
        return false;
    }
}
