/*
 * Turns a tapped push notification into navigation: onCreate reads the launch intent's data URI,
 * parseNotification copies its query parameters into the m-fields, and createIntent switches on
 * the type parameter to open MainActivity on a tab or launch a message, archive, chat or family
 * screen. The fields are shared state, so createIntent depends on parseNotification having filled
 * them first; with no URI, or no "type" in it, the empty type falls to the default branch. Some
 * branches post EventBus events before starting MainActivity or start network requests whose
 * callbacks open further screens.
 */
package com.evrinix.ccser.xgpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.rx.SchedulersHelper;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.affection.FamilyGroupFragment;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.FamilyPhotoPushEvent;
import com.evrinix.ccser.event.WarnPromptEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.message.CommentMsgFragment;
import com.evrinix.ccser.message.MsgSystemDetailFragment;
import com.evrinix.ccser.message.PraiseMsgFragment;
import com.evrinix.ccser.message.RemindMsgFragment;
import com.evrinix.ccser.message.SystemMsgFragment;
import com.evrinix.ccser.message.WarningMsgFragment;
import com.evrinix.ccser.othershome.OthersHomeFragment;
import com.evrinix.ccser.user.archives.CompleteArchivesFragment;
import com.evrinix.ccser.user.archives.SetUpInFragment;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.SocketTimeoutException;

/**
 * 用于处理点击通知后的启动问题
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Used only by addLog, so it tags debug output alone.
     */
    private static final String TAG = "GuardianReceiver";

    // 推送通知栏参数

    private static final String RECEIVER_MESSAGE_CONTENT = "content";
    /**
     * Query parameter keys. The content, type, id, status and mid keys feed createIntent, while
     * familyPhotoId, childrenFamilyBranchId and birthday are read only by the 100604 branch.
     */
    private static final String RECEIVER_MESSAGE_TYPE = "type";
    private static final String RECEIVER_MESSAGE_ID = "id";
    private static final String RECEIVER_MESSAGE_STATUS = "status";
    private static final String RECEIVER_MESSAGE_MID = "mid";
    private static final String RECEIVER_MESSAGE_FAMILYPHOTOID = "familyPhotoId";
    private static final String RECEIVER_MESSAGE_FAMILYBRANCHID = "childrenFamilyBranchId";
    private static final String RECEIVER_MESSAGE_BIRTHDAY = "birthday";
    // 通知信息
    private String mContent;
    /**
     * Each field is null when its parameter is missing from the URI, because getQueryParameter
     * returns null then; mType is swapped for "" before the switch, since switching on a null
     * String throws NullPointerException.
     */
    private String mType;
    private String mId;
    private String mStatus;
    private String mMid;
    private String mFamilyPhotoId;
    private String mChildrenFamilyBranchId;
    private String mBirthday;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-display theme means the activity shows no window of its own while it routes and
        // finishes.
        setTheme(android.R.style.Theme_NoDisplay);

        Uri uri = getIntent().getData();
        if (uri != null) {
            parseNotification(this, uri);
        }else{
            // With no data URI the empty type reaches the default branch, which opens MainActivity
            // with no extras.
            createIntent(this, "", "");
        }

        // Runs whatever branch was taken, so the activity leaves the back stack at once; the async
        // callbacks of the memberInfo and RemoteLogin branches can still fire after this.
        finish();
    }



    /**
     * 处理点击事件
     * 获取通知信息
     *
     * @param context
     * @param uri
     */
    private void parseNotification(Context context, Uri uri) {
        String url = uri.toString();
        addLog("通知信息->"+url);
        // The test is a substring match on the whole URI string, so "type" appearing anywhere,
        // even in another parameter's name or value, counts as a hit.
        addLog("是否存在->"+url.contains(RECEIVER_MESSAGE_TYPE));

        // A URI that passes this test but has no actual type parameter leaves mType null, which is
        // sent on as "" and so reaches the default branch.
        if (url.contains(RECEIVER_MESSAGE_TYPE)) {
            // 消息类型
            mType = uri.getQueryParameter(RECEIVER_MESSAGE_TYPE);
            // 内容
            mContent = uri.getQueryParameter(RECEIVER_MESSAGE_CONTENT);
            // id
            mId = uri.getQueryParameter(RECEIVER_MESSAGE_ID);
            //状态
            mStatus = uri.getQueryParameter(RECEIVER_MESSAGE_STATUS);
            //聊天的id
            mMid = uri.getQueryParameter(RECEIVER_MESSAGE_MID);
            //家庭相册
            mFamilyPhotoId = uri.getQueryParameter(RECEIVER_MESSAGE_FAMILYPHOTOID);
            //家庭相册
            mChildrenFamilyBranchId= uri.getQueryParameter(RECEIVER_MESSAGE_FAMILYBRANCHID);
            //生日
            mBirthday= uri.getQueryParameter(RECEIVER_MESSAGE_BIRTHDAY);
            addLog("createIntent: mType->" + mType);
            addLog("createIntent: mContent->" + mContent);
            addLog("createIntent: mId->" + mId);
            addLog("createIntent: mStatus->" + mStatus);
            addLog("createIntent: mMid->" + mMid);
            // content is passed unchanged and may be null; only the 100501 to 100504 branch uses
            // it.
            createIntent(context, mContent, mType == null ? "" : mType);
        }else{
            createIntent(context,"","");
        }
    }




    /**
     * 进行页面跳转
     *
     * @param content
     * @param type
     */
    private void createIntent(Context context, String content, String type) {
        // Every caller shown passes a non-null type, which the String switch requires; an unknown
        // type goes to default.
        switch (type) {
            case "warning":
                Intent warningIntent = new Intent(context, MainActivity.class);
                // The "tab" extra chooses the MainActivity tab: 1 for the warning branches, 0 for
                // the family, member and kick-out branches, 2 for mediaInfo.
                warningIntent.putExtra("tab", 1);
                AppConstant.isNoticeWarn = true;
                // The static flag and the event are both set before startActivity, so they are in
                // place when MainActivity starts.
                EventBus.getDefault().post(new WarningAuditEvent(ParseUtil.parseInt(mId)));
                context.startActivity(warningIntent);

                break;
            case "warningInfo":
                WarningMsgFragment.launch(context, true);
                break;

            case "100505":
                // Only status "2" takes the audit path, e.g. type=100505&status=2 opens tab 1 and
                // posts WarningAuditEvent(false); any other or missing status opens the system
                // message list.
                if ("2".equals(mStatus)) {
                    Intent auditIntent = new Intent(context, MainActivity.class);
                    auditIntent.putExtra("tab", 1);
                    EventBus.getDefault().post(new WarningAuditEvent(false));
                    context.startActivity(auditIntent);
                } else {
                    SystemMsgFragment.launch(context, true);
                }
                break;

            case "100501":
            case "100502":
            case "100503":
            case "100504":
                Intent promptIntent = new Intent(context, MainActivity.class);
                promptIntent.putExtra("tab", 1);
                // The four codes share one branch, so the raw type goes into the event with the
                // content and id to keep them apart.
                EventBus.getDefault().post(new WarnPromptEvent(type, content, ParseUtil.parseInt(mId)));
                context.startActivity(promptIntent);
                break;

            case "100901":
                // Here mId carries the user's new status, not a record id; no break follows, so
                // control continues into systemInfo and opens the system message list too.
                SessionHelper.getLoginUser(context).setStatus( ParseUtil.parseInt(mId));
                // 更新状态后继续打开系统消息

            case "systemInfo":
                SystemMsgFragment.launch(context, true);
                break;
            case "informationInfo"://系统
                MsgSystemDetailFragment.launch(getContext(),ParseUtil.parseInt(mId),true);
                break;
            case "ChildrenArchivesDnaInfo":
                SetUpInFragment.launch(context,ParseUtil.parseInt(mId),true);
                break;
            case "ChildrenDnaSuccess":
                CompleteArchivesFragment.launch(context,ParseUtil.parseInt(mId),true);
                break;
            case "praiseInfo":
                PraiseMsgFragment.launch(context, true);
                break;
            case "commentInfo":
                CommentMsgFragment.launch(context, true);
                break;
            case "remindInfo":
                RemindMsgFragment.launch(context, true);
                break;
            case "familyInfo":
                Intent familyIntent = new Intent(context, MainActivity.class);
                familyIntent.putExtra("tab", 0);
                context.startActivity(familyIntent);
                break;
            case "100601":
            case "100602":
            case "100603":
                // The same CommonEvent code 18 is posted here and in the 100604 branch before the
                // family screen is shown.
                EventBus.getDefault().post(new CommonEvent(18));
                FamilyGroupFragment.launch(context, ParseUtil.parseInt(mId), true);
                break;
            case "100604":
                Intent familyPhotoIntent = new Intent(context, MainActivity.class);
                familyPhotoIntent.putExtra("tab", 0);
                // The photo and branch ids are parsed to int; birthday goes in as the raw string
                // and may be null.
                FamilyPhotoPushEvent event = new FamilyPhotoPushEvent(ParseUtil.parseInt(mFamilyPhotoId),
                        ParseUtil.parseInt(mChildrenFamilyBranchId),
                        mBirthday);
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new CommonEvent(18));
                context.startActivity(familyPhotoIntent);
                break;

            case "100605":
                Intent groupChatIntent = new Intent(context, MainActivity.class);
                groupChatIntent.putExtra("tab", 0);
                EventBus.getDefault().post(new CommonEvent(30));
                context.startActivity(groupChatIntent);
                break;
            case "100801":
                ChatRoomFragment.launch(context, ParseUtil.parseInt(mMid), true);
                break;

            case "customerServiceInfo":
                // A mid of 10000 is special: mid=10000 opens the chat with the logged-in user's id
                // as an int and the second flag false, while mid=57 opens it with 57 and flag
                // true.
                ClientChatRoomFragment.launch(context, ParseUtil.parseInt(mMid) == 10000 ? new Long(SessionHelper.getLoginUserId()).intValue() : ParseUtil.parseInt(mMid) ,ParseUtil.parseInt(mMid) == 10000 ?false: true,true);
                break;

            case "memberInfo":

                // 成员资料

                Intent groupIntent = new Intent(context, MainActivity.class);
                groupIntent.putExtra("tab", 0);

            // The request is asynchronous, so MainActivity at the startActivity below opens at
            // once and OthersHomeFragment opens over it only when the response arrives; mid is
            // parsed as a long here but as an int in the chat branches.
            sendRequest(
                    RetrofitClient.get()
                            .getService(UserService.class)
                            .getInitMine(ParseUtil.parseLong(mMid))
                    , (InitMineBean bean) -> {
                        OthersHomeFragment.launch(getContext(), bean,true);


                    }
            );
                context.startActivity(groupIntent);
                break;
            case "mediaInfo":
                Intent iivingIntent = new Intent(context, MainActivity.class);
                iivingIntent.putExtra("tab", 2);
                // channelFullScreen and memberCardBagInfo also pass "pushid" but set no tab; they
                // differ by video_push 2 or coupon_push 3.
                iivingIntent.putExtra("pushid", ParseUtil.parseInt(mId));
                context.startActivity(iivingIntent);
                break;
            case "RemoteLogin":
                Intent kickoutIntent = new Intent(context, MainActivity.class);
                kickoutIntent.putExtra("tab", 0);
                // 如果是登陆状态才请求被踢的信息
                if (SessionHelper.isLoggedIn(this)) {
                    // Retries only on SocketTimeoutException and only while the retry count, which
                    // RxJava starts at 1, is below 3, giving at most three attempts; any other
                    // error reaches the empty error consumer and is dropped.
                    RetrofitClient.get().getService(CommonService.class)
                            .isShowKickout(0)
                            .retry((integer, throwable) -> integer < 3 && (throwable instanceof SocketTimeoutException))
                            .subscribeOn(SchedulersHelper.background())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> {
                                        // MainActivity has already been started below by the time
                                        // this runs, so the kick-out handling happens over it,
                                        // using the server's message.
                                        if (response.isSuccess()) {
                                            // 有提示被踢
                                            AppUtils.handleKickOut(LauncherActivity.this, false, response.mMessage);
                                        }
                                    },
                                    throwable -> {
                                    }
                            );
                }
                context.startActivity(kickoutIntent);
                break;
            case "channelFullScreen":
                Intent ivingIntent = new Intent(context, MainActivity.class);
                ivingIntent.putExtra("pushid", ParseUtil.parseInt(mId));
                ivingIntent.putExtra("video_push", 2);
                context.startActivity(ivingIntent);
                break;
            case "memberCardBagInfo":
                Intent couponIntent = new Intent(context, MainActivity.class);
                couponIntent.putExtra("pushid", ParseUtil.parseInt(mId));
                couponIntent.putExtra("coupon_push", 3);
                context.startActivity(couponIntent);
                break;
            default:
                // Any unknown type, including the empty one, just opens MainActivity.
                context.startActivity(new Intent(context, MainActivity.class));
                break;

        }
    }

    /**
     * Writes only when debug logging is on in LibConfigs.
     */
    private static void addLog(String log) {
        if (LibConfigs.isDebugLog())
            LogHelper.i(TAG, log);
    }
}
