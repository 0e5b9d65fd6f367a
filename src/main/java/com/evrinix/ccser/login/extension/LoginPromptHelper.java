/*
 * Forwards its three arguments unchanged to PromotionUtils.addSignTask and adds no logic of its
 * own.
 */
package com.evrinix.ccser.login.extension;

import android.content.Context;

import com.evrinix.component.base.BaseFragment;

/**
 * 推广任务达到次数后的提示：提交签到任务并弹出任务完成对话框（同 PromotionUtils.addSignTask）
 */
public class LoginPromptHelper {

    public static void showPrompt(Context context, BaseFragment fragment, String key) {
        PromotionUtils.addSignTask(context, fragment, key);
    }
}
