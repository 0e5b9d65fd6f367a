/*
 * Receives callbacks from the Tencent XG push SDK and turns push payloads into app actions.
 * Pass-through messages are parsed as JSON with type, content and id keys, then handed to
 * handlerNotificationType, which posts EventBus events or runs kick-out handling. Shown
 * notifications read the custom content's type, collect a Xiaomi nid or touch the Huawei badge,
 * and, while the app is in the foreground, go to cancelPushMsg, which removes or forwards the
 * notification. A dismissed notification and a RemoteLogin notification both ask
 * CommonService.isShowKickout on a background scheduler, then store the answer in AppPreferences
 * or post HandleKickOutEvent. Registration and tag callbacks only build status text for addLog.
 */
package com.evrinix.ccser.xgpush;

import android.content.Context;
import android.net.Uri;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.gson.GsonUtil;
import com.evrinix.baselib.rx.SchedulersHelper;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.HandleKickOutEvent;
import com.evrinix.ccser.event.WarnPromptEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.ccser.user.letter.event.CancelPushEvent;
import com.evrinix.ccser.user.letter.event.ChatEvent;
import com.evrinix.ccser.user.letter.event.ChatReadEvent;
import com.evrinix.ccser.user.letter.event.ChatWithdrawEvent;
import com.evrinix.ccser.user.letter.event.ClientChatEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.utils.ActivityUtils;
import com.evrinix.component.utils.SystemUtil;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class GuardianReceiver extends XGPushBaseReceiver {
    private static final String TAG = "GuardianReceiver";
    /**
     * JSON keys read from payloads; the id is read with optInt, so a missing or non-numeric id
     * becomes 0.
     */
    private static final String RECEIVER_MESSAGE_ID = "id";
    private static final String RECEIVER_MESSAGE_TYPE = "type";
    private static final String RECEIVER_MESSAGE_CONTENT = "content";

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        String text = "";
        if (context == null || xgPushRegisterResult == null) {
            return;
        }
        if (i == XGPushBaseReceiver.SUCCESS) {
            text = xgPushRegisterResult + "注册成功";
            String token = xgPushRegisterResult.getToken();
        } else {
            text = xgPushRegisterResult + "注册失败错误码：" + i;
        }
        addLog(text);
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        if (context == null) {
            return;
        }

        String text = "";
        if (i == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + i;
        }
        addLog(text);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        String text = "";
        if (i == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + s + "\"设置成功";
        } else {
            text = "\"" + s + "\"设置失败,错误码：" + i;
        }
        addLog(text);
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        String text = "";
        if (i == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + s + "\"删除成功";
        } else {
            text = "\"" + s + "\"删除失败,错误码：" + i;
        }
        addLog(text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        String text = "收到消息:" + xgPushTextMessage.toString();
        String content = xgPushTextMessage.getContent();
        if (content != null && content.length() != 0) {
            // 获取自定义key-value
            String type = "";
            String data = "";
            try {
                // 解析字符串为json对象
                JSONObject jsonObject = new JSONObject(content);
                type = jsonObject.optString(RECEIVER_MESSAGE_TYPE);
                data = jsonObject.optString(RECEIVER_MESSAGE_CONTENT);
                handlerNotificationType(context, type, data, jsonObject.optInt(RECEIVER_MESSAGE_ID));
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        addLog("++++++++++++++++透传消息");
        addLog(text);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        addLog("+++++++++++++++ 通知被点击 跳转到指定页面。");
        if (context == null || xgPushClickedResult == null) {
            return;
        }
        String text = "";
        if (xgPushClickedResult.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) { // 通知在通知栏被点击
            text = "通知被打开 :" + xgPushClickedResult;
            // The message id is cast to int and used as the notification id to cancel.
            XGPushManager.cancelNotifaction(context, (int) xgPushClickedResult.getMsgId());
        } else if (xgPushClickedResult.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) { // 通知被清除
            text = "通知被清除 :" + xgPushClickedResult;
            // The kick-out query is made only while a session is logged in.
            if (SessionHelper.isLoggedIn(context)) {
                RetrofitClient.get().getService(CommonService.class)
                        .isShowKickout(0)
                        .retry((integer, throwable) -> {
                            // RxJava passes the retry count starting at 1, so timeouts at counts 1
                            // and 2 retry and the third ends the chain: at most three calls. Any
                            // other error stops at once and reaches the empty error consumer,
                            // leaving preferences untouched.
                            return integer < 3 && (throwable instanceof SocketTimeoutException);
                        })
                        .subscribeOn(SchedulersHelper.background())
                        .subscribe(integerTResponse -> {
                            if (integerTResponse.isSuccess()) {
                                // On success the server message is stored first, then the show
                                // flag is set to true through the other overload.
                                AppPreferences.setShowKickout(context, integerTResponse.mMessage);
                                AppPreferences.setShowKickout(context, true);
                            }
                        }, throwable -> {
                        });
            }
        }
        addLog(text);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        String text = "";
        if (context == null || xgPushShowedResult == null) {
            return;
        }
        text = "收到消息:" + xgPushShowedResult.toString();
        // 获取自定义key-value
        String type = "";
        String nid = null;
        String brand = null;
        String content = xgPushShowedResult.getCustomContent();
        if (content != null && content.length() != 0) {
            try {
                // 解析字符串为json对象
                JSONObject jsonObject = new JSONObject(content);
                type = jsonObject.optString(RECEIVER_MESSAGE_TYPE);
                // Only the Xiaomi and HUAWEI brands are handled, and other brands leave brand and
                // nid null. On Xiaomi, nid is the query parameter of the payload's intent_uri. On
                // Huawei, 1 is passed to the XG badge call.
                switch (SystemUtil.getDeviceBrand()) {
                    case "Xiaomi":
                        brand = "Xiaomi";
                        nid = Uri.parse(jsonObject.optString("intent_uri"))
                                .getQueryParameter("nid");
                        break;
                    case "HUAWEI":
                        brand = "HUAWEI";
                        XGPushConfig.changeHuaweiBadgeNum(context, 1);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Notifications shown while the app is in the background are left in place.
        if (ActivityUtils.isAppForeground(context)) {
            cancelPushMsg(context, type, nid, brand, xgPushShowedResult);
        }
        addLog("您有1条新通知, " + text);
        addLog("您有1条新消息, 通知被展示 ， " + xgPushShowedResult.toString());
        addLog("+++++++++++++++++++++++++++++展示通知的回调");
    }

    private void cancelPushMsg(Context context, String type, String nid,
                               String brand, XGPushShowedResult xgPushShowedResult) {
        switch (type) {
            case "RemoteLogin":
                if (SessionHelper.isLoggedIn(context)) {
                    RetrofitClient.get().getService(CommonService.class)
                            .isShowKickout(0)
                            .retry((integer, throwable) -> integer < 3 && (throwable instanceof SocketTimeoutException))
                            .subscribeOn(SchedulersHelper.background())
                            .subscribe(integerTResponse -> {
                                if (integerTResponse.isSuccess()) {
                                    // The foreground state is checked again inside the response
                                    // callback, because the reply arrives later on a background
                                    // thread and the app may have left the foreground by then.
                                    if (GlobalStateMgr.isForeGround()) {
                                        // When the XG notification id is 0 on a Xiaomi device, the
                                        // nid parsed from intent_uri is cleared through
                                        // MiPushClient instead. ParseUtil turns the possibly null
                                        // nid into an int.
                                        if (xgPushShowedResult.getNotifactionId() == 0 && "Xiaomi".equals(brand)) {
                                            MiPushClient.clearNotification(context, ParseUtil.parseInt(nid));
                                        } else {
                                            XGPushManager.cancelNotifaction(context, xgPushShowedResult.getNotifactionId());
                                        }
                                        // The notification is removed before the event is posted,
                                        // so the prompt replaces the tray entry.
                                        EventBus.getDefault().post(new HandleKickOutEvent(integerTResponse.mMessage));
                                    } else {
                                        // In the background, the same storing as in the
                                        // dismissed-notification path keeps the server message and
                                        // sets the flag.
                                        AppPreferences.setShowKickout(context, integerTResponse.mMessage);
                                        AppPreferences.setShowKickout(context, true);
                                    }
                                }
                            }, throwable -> {
                            });
                }
                break;
            case "customerServiceInfo":
            case "100801":
                // Both types post CancelPushEvent carrying the XG notification id, not the Xiaomi
                // nid.
                EventBus.getDefault().post(new CancelPushEvent(xgPushShowedResult.getNotifactionId()));
                break;
        }
    }

    /**
     * Every status string built in this class ends here and is discarded.
     */
    private static void addLog(String s) {
        // Logging is disabled.
    }

    /**
     * Maps the type string to one action; an unmatched type, including "", is ignored. content is
     * used as raw text for warnings and kick-out, and parsed with Gson into ChatRoomListBean for
     * the chat types.
     */
    private static void handlerNotificationType(Context context, String type, String content, int id) {
        switch (type) {
            case "100506":
                EventBus.getDefault().post(new WarningAuditEvent(false));
                break;
            case "100501":
            case "100502":
            case "100503":
            case "100504":
                // The four codes share one event that carries the type, content and id.
                EventBus.getDefault().post(new WarnPromptEvent(type, content, id));
                break;
            case "100801":// 有新消息
                EventBus.getDefault().post(new ChatEvent(GsonUtil.stringToBean(content, ChatRoomListBean.class)));
                break;
            case "privateLetterRead":// 消息已读
                // The read and withdraw events use only the id; content is ignored.
                EventBus.getDefault().post(new ChatReadEvent(id));
                break;
            case "privateLetterWithdraw":// 已撤回
                EventBus.getDefault().post(new ChatWithdrawEvent(id));
                break;
            case "RemoteLogin":
                // In a pass-through RemoteLogin the payload content goes straight to
                // AppUtils.handleKickOut, with no server query as in the shown-notification path.
                AppUtils.handleKickOut(context, true, content);
                break;
            case "customerServiceInfo":
                EventBus.getDefault().post(new ClientChatEvent(GsonUtil.stringToBean(content, ChatRoomListBean.class)));
                break;
        }
    }

    @Override
    public void onSetAttributeResult(Context context, int code, String token) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int code, String token) {

    }

    @Override
    public void onSetAccountResult(Context context, int code, String token) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int code, String token) {

    }

}
