/*
 * Builds preconfigured notification builder objects of several kinds and sends posting and
 * cancelling through one shared system NotificationManager. Each factory method creates a fresh
 * builder and chains the id, small icon, ticker and type-specific settings onto it. It then casts
 * the chain's result back to the concrete type so callers can keep configuring it. The manager is
 * fetched lazily through AppContext and cached in a static field that notify, cancel, cancelAll
 * and getManager all reuse. Two further helpers check whether notifications are allowed and open
 * the system notification settings screen.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.common.base.AppContext;
import app.common.base.util.notification.builder.BaseNotification;
import app.common.base.util.notification.builder.ChannelNotification;
import app.common.base.util.notification.builder.InboxNotification;
import app.common.base.util.notification.builder.IntentNotification;
import app.common.base.util.notification.builder.ProgressNotification;
import app.common.base.util.notification.builder.TextNotification;

/**
 * 通知 工具类
 */
public final class NotificationUtils {

    /**
     * Throwing here, rather than only keeping the constructor private, also blocks instantiation
     * through reflection.
     */
    private NotificationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 基础类型通知，简单使用
     *
     * @param id        通知ID，唯一
     * @param iconRes   通知栏icon
     * @param ticker    状态栏通知提示
     * @param title     通知标题
     * @return          通知消息
     */
    public static BaseNotification baseNotification(int id,
                                                    int iconRes,
                                                    CharSequence ticker,
                                                    CharSequence title) {
        // The cast succeeds only if the chained setters return an object of this builder type;
        // otherwise the call throws ClassCastException.
        return (BaseNotification) new BaseNotification().setId(id)
                .setSmallIcon(iconRes)
                .setTicker(ticker)
                .setTitle(title);
    }

    /**
     * 基础带文本通知
     *
     * @param id        通知ID，唯一
     * @param iconRes   通知栏icon
     * @param ticker    状态栏通知提示
     * @param title     通知标题
     * @return          通知消息
     */
    public static TextNotification textNotification(int id,
                                                    int iconRes,
                                                    CharSequence ticker,
                                                    CharSequence title) {
        // setBaseInfo takes the icon, ticker and title in one call, instead of the three separate
        // setters used by baseNotification.
        return (TextNotification) new TextNotification().setId(id)
                .setBaseInfo(iconRes, ticker, title);
    }

    /**
     * The channel id and importance go to the constructor, so they are fixed before any chained
     * setter runs; no title is set here.
     */
    public static ChannelNotification channelNotification(int id,
                                                          int iconRes,
                                                          CharSequence ticker,
                                                          String channelId,
                                                          int importance) {
        return (ChannelNotification) new ChannelNotification(channelId, importance).setId(id)
                .setSmallIcon(iconRes)
                .setTicker(ticker);
    }

    public static InboxNotification inboxNotification(int id, int iconRes,
                                                      CharSequence title) {
        // The title argument is passed to setTicker, so it becomes the status bar ticker text; no
        // separate title is set.
        return (InboxNotification) new InboxNotification().setId(id)
                .setSmallIcon(iconRes)
                .setTicker(title);
    }

    public static ProgressNotification ongoingNotification(int id,
                                                           int iconRes,
                                                           CharSequence ticker) {
        // Marks the builder ongoing before the id and icon are applied; no progress values are
        // set, unlike in progressNotification.
        return (ProgressNotification) new ProgressNotification().setOngoing(true)
                .setId(id)
                .setSmallIcon(iconRes)
                .setTicker(ticker);
    }

    public static ProgressNotification progressNotification(int id,
                                                            int iconRes,
                                                            CharSequence ticker,
                                                            int max,
                                                            int progress) {
        // max and progress are passed straight through, so max 100 with progress 40 asks for a bar
        // 40 percent full; no range check happens here.
        return (ProgressNotification) new ProgressNotification().setProgress(max, progress)
                .setId(id)
                .setSmallIcon(iconRes)
                .setTicker(ticker);
    }

    public static IntentNotification intentNotification(int id,
                                                        int iconRes,
                                                        CharSequence ticker,
                                                        CharSequence contentTitle,
                                                        PendingIntent pendingIntent) {
        // No cast is needed because the last call in the chain already yields an
        // IntentNotification.
        return new IntentNotification().setId(id)
                .setBaseInfo(iconRes, ticker, contentTitle)
                .setContentIntent(pendingIntent);
    }

    /**
     * Shared cache that stays null until the first call to cancel, cancelAll, getManager or notify
     * fills it.
     */
    private static NotificationManager notificationManager;

    /**
     * Cancels a specified Notification.
     *
     * @param id The id which have to be canceled.
     */
    public static void cancel(final int id) {
        if (notificationManager == null) {
            notificationManager = createManager();
        }
        notificationManager.cancel(id);
    }

    /**
     * Cancels all Notifications.
     */
    public static void cancelAll() {
        if (notificationManager == null) {
            notificationManager = createManager();
        }
        notificationManager.cancelAll();
    }

    /**
     * @return manager
     */
    public static NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = createManager();
        }
        return notificationManager;
    }

    /**
     * @return manager
     */
    public static NotificationManager createManager() {
        // Looks the service up on every call and does not store it, so callers that want the
        // cached instance should use getManager. This requires AppContext to already hold a
        // context.
        return (NotificationManager) AppContext.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 检查是否开启了通知
     *
     * @param context 上下文
     * @return 通知是否开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        int version = Build.VERSION.SDK_INT;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // On API 26 and above the result is true whenever getImportance() is anything other than
        // IMPORTANCE_NONE.
        if (version >= Build.VERSION_CODES.O) {
            return manager.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            // Below API 26 the compat library's own enabled check decides the result.
            return manager.areNotificationsEnabled();
        }
    }

    /**
     * Posting with an id that is already shown replaces that notification, and passing the same id
     * to cancel removes it.
     */
    public static void notify(int id, Notification notification) {
        if (notificationManager == null) {
            notificationManager = createManager();
        }
        notificationManager.notify(id, notification);
    }

    /**
     * 去系统设置中打开通知
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            // This flag is required because the context may not be an Activity, and starting an
            // activity from a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both branches use the same settings action and differ only in the extra keys:
            // provider-namespaced keys on API 26 and up, and app_package and app_uid below it.
            if (Build.VERSION.SDK_INT >= 26) {
                //  这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                context.startActivity(intent);

            } else {
                //  这种方案适用于 API 26 以下的版本
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as no activity being able to handle the intent, is printed and
            // swallowed, so the caller gets no signal that the screen did not open.
            e.printStackTrace();
        }
    }

}
