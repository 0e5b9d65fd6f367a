package com.evrinix.component.base;

import android.content.Context;
import android.content.Intent;

/**
 * 界面跳转接口
 *
 */
public interface ActivityRouter {

    /**
     * 抽象界面跳转
     *
     * @param intent
     * @param requestCode 当>0 的时候支持{@link #launchActivityForResult(Intent, int)}
     */
    void launchActivityForResult(Intent intent, int requestCode);

    /**
     * 获取上下文
     *
     * @return
     */
    Context getContext();
}
