/*
 * Collects static helpers used across the app's screens: number and text formatting, ID-card
 * parsing, view sizing, device checks, contacts export, dialogs and routing of scanned QR codes.
 * The class keeps no state of its own. Persistent values go through AppPreferences and
 * SessionHelper, network calls go through the given BaseFragment's sendRequest, and results are
 * broadcast with EventBus. Contact reading and calendar writing first request runtime permissions
 * through XXPermissions and do their work only in onGranted. Several methods are aliases that
 * forward to another method here.
 */
package com.evrinix.ccser.utills;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.ScanResultsFragment;
import com.evrinix.ccser.dialog.BindingPhoneDialog;
import com.evrinix.ccser.dialog.RealNameDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.PhoneBookEvent;
import com.evrinix.ccser.found.bean.MediaGroupBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.platform.PlatformBindingFragment;
import com.evrinix.ccser.login.platform.PlatformCertificationFragment;
import com.evrinix.ccser.login.platform.PlatformEmailChange;
import com.evrinix.ccser.login.platform.PlatformLoginFragment;
import com.evrinix.ccser.login.platform.WebsiteLoginFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.archives.CheckFragment;
import com.evrinix.ccser.user.archives.SetUpInFragment;
import com.evrinix.ccser.user.archives.bean.SetUpInBean;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.ccser.volunteers.VolunteersFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Jumper;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 应用通用工具：数字格式化、身份证解析、通讯录、弹窗、扫码结果分发等
 */
public class AppUtils {

    /**
     * Column order matters. Index 0 is the display name and index 1 is the number, and
     * getContactsInfo and getPhoneBook read the cursor by these positions.
     */
    private static final String[] PHONE_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    // ======================== 数字、文本 ========================

    /**
     * 数量显示：一万以下原样，以上保留一位小数加单位，如 12345 → 1.2w
     */
    public static String changeDouble(long count) {
        return changeDouble(count, "w");
    }

    /**
     * Values below 10000, including negatives, come back unchanged. Larger values are divided by
     * 10000 and cut, not rounded, to one decimal, so 19999 gives 1.9. stripTrailingZeros removes a
     * zero tenth and toPlainString avoids exponent form: 100000 becomes 10.0, then 1E+1, which
     * prints as 10, giving "10w".
     */
    public static String changeDouble(long count, String unit) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal value = new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
        return value.stripTrailingZeros().toPlainString() + unit;
    }

    /**
     * Uses the same rule with the unit 万, so 25000 gives 2.5万.
     */
    public static String formatNumber(long count) {
        return changeDouble(count, "万");
    }

    public static String formatCount(long count) {
        return changeDouble(count);
    }

    /**
     * 去掉无意义的小数位：5.0 → 5，5.50 → 5.5
     */
    public static String doubleTrans(double num) {
        // String.valueOf gives the shortest decimal text for the double, so BigDecimal receives
        // 0.1 rather than its binary expansion. NaN or an infinity makes the BigDecimal
        // constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(num)).stripTrailingZeros().toPlainString();
    }

    /**
     * 取 start 与其后第一个 end 之间的文本，如 ("2024年05月01日", "年", "月") → "05"；找不到时返回 ""
     */
    public static String subString(String str, String start, String end) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int begin = str.indexOf(start);
        if (begin < 0) {
            return "";
        }
        begin += start.length();
        // The end marker is searched for only after the start marker, so an earlier occurrence is
        // skipped: ("a-b-c", "-", "-") gives "b".
        int finish = str.indexOf(end, begin);
        return finish < 0 ? "" : str.substring(begin, finish);
    }

    /**
     * 手机号中间四位打码：13812345678 → 138****5678
     */
    public static String getShowPhone(String phone) {
        // Null and strings shorter than 11 characters are returned as given. Longer strings keep
        // only the first three and last four characters, so a 12-character string loses its five
        // middle characters.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 是否违反“不含表情”的规则：含表情时为 true（话题名称据此拒绝）
     */
    public static boolean noContainsEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Emoji outside the basic plane are stored as surrogate pairs, so any surrogate half
            // triggers the check. Symbols inside the basic plane, such as ☺, have the type
            // OTHER_SYMBOL. Chinese characters have the type OTHER_LETTER and pass.
            int type = Character.getType(str.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    /**
     * 只允许输入中文、字母和数字
     */
    public static InputFilter getInputFilter() {
        // Matches any single character outside ASCII letters, ASCII digits and the CJK range
        // U+4E00 to U+9FA5. The pattern is compiled once per returned filter.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            // Returning null keeps the typed text as it is. Otherwise the returned replacement
            // drops each disallowed character, so typing "ab!c" inserts "abc".
            return pattern.matcher(text).find() ? pattern.matcher(text).replaceAll("") : null;
        };
    }

    /**
     * 输入框字数统计，显示为 "已输入/最大"，并限制最大长度
     */
    public static void getEditTextLength(EditText editText, TextView countView, int max) {
        // setFilters replaces any filters already on the field with this single length limit. The
        // counter is set before the watcher is added so it shows the current length at once.
        // Calling this twice on one field adds a second watcher.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        countView.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(s.length() + "/" + max);
            }
        });
    }

    /**
     * 把 JSON 对象文本转成 Map，解析失败返回 null
     */
    public static Map<String, Object> getJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are stored as JSONObject returns them: nested objects and arrays stay
                // JSONObject and JSONArray, and JSON null stays JSONObject.NULL rather than Java
                // null.
                map.put(key, object.get(key));
            }
            return map;
        } catch (Exception e) {
            // Any parse failure, such as text that is not a JSON object, returns null rather than
            // a partial map.
            return null;
        }
    }

    /**
     * 合并分组：默认分组在前，自建分组在后
     */
    public static ArrayList<GroupBean> combinedGroup(MediaGroupBean bean) {
        ArrayList<GroupBean> list = new ArrayList<>();
        if (bean != null) {
            // A null bean or a null group list contributes nothing, so the result is never null.
            if (bean.defaultGroup != null) list.addAll(bean.defaultGroup);
            if (bean.memberGroup != null) list.addAll(bean.memberGroup);
        }
        return list;
    }

    // ======================== 身份证 ========================

    /**
     * 从18位身份证号解析出生日期、年龄（周岁）和性别
     */
    public static Map<String, Object> getCarInfo(String idCard) {
        Map<String, Object> map = new HashMap<>();
        // Characters 7 to 14 of the number hold the birth date as yyyyMMdd. The string needs at
        // least 17 characters, or substring throws.
        int year = ParseUtil.parseInt(idCard.substring(6, 10));
        int month = ParseUtil.parseInt(idCard.substring(10, 12));
        int day = ParseUtil.parseInt(idCard.substring(12, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Age counts full years. The year difference drops by one when this year's birthday is
        // still ahead, so a difference of 14 with the birthday one day away gives 13.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        map.put("age", age);
        // The 17th character is the sequence digit: an odd digit means male (男) and an even digit
        // means female (女).
        map.put("sex", ParseUtil.parseInt(idCard.substring(16, 17)) % 2 == 1 ? "男" : "女");
        map.put("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        return map;
    }

    public static Map<String, Object> parseIdCard(String idCard) {
        return getCarInfo(idCard);
    }

    // ======================== 视图 ========================

    public static void viewMargin(View view, int left, int top, int right, int bottom) {
        // The cast requires the parent to give the view MarginLayoutParams or a subclass,
        // otherwise it throws ClassCastException. Setting the params back makes the new margins
        // take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * 语音条长度随时长变化：70dp 起，每秒加 2dp，最长 200dp
     */
    public static void setAudioBg(long seconds, ImageView view) {
        // A 10-second clip gives 90 dp. From 65 seconds on, the width stays at 200 dp. The dp
        // value is converted with the view's display density before it is set.
        int dp = (int) Math.min(70 + seconds * 2, 200);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
        view.setLayoutParams(params);
    }

    public static void setDuration(long seconds, ImageView view) {
        setAudioBg(seconds, view);
    }

    /**
     * 首页背景按孩子年龄段切换：0-5岁、6-11岁、12岁以上
     */
    public static void setHomeBackGround(BaseFragment fragment, String birthday, String nowDate, ImageView view) {
        int year = 0;
        // year stays 0 when the birthday is empty or the age text has no 岁, so those cases get the
        // 0–5 image. Otherwise the number before 岁 is used: text such as "7岁3个月" gives 7 and the
        // 6–11 image.
        if (!TextUtils.isEmpty(birthday)) {
            String age = DateUtil.getBabyAge(birthday, nowDate);
            if (age.contains("岁")) {
                year = ParseUtil.parseInt(age.substring(0, age.indexOf("岁")));
            }
        }
        if (year < 6) {
            view.setImageResource(R.drawable.add_baby_img_0_5);
        } else if (year < 12) {
            view.setImageResource(R.drawable.add_baby_img_6_11);
        } else {
            view.setImageResource(R.drawable.add_baby_img_12_16);
        }
    }

    // ======================== 系统 ========================

    public static boolean isPkgInstalled(Context context, String packageName) {
        try {
            // The lookup is used only to learn whether the package is known, which
            // NameNotFoundException answers; flag 0 requests no extra data.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the GPS provider or the network provider is enabled. A
        // missing LocationManager counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The absent and unknown states count as no SIM. States such as PIN required or network
        // locked count as a SIM present.
        int state = manager == null ? TelephonyManager.SIM_STATE_ABSENT : manager.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 确认后打开拨号界面
     */
    public static void call(Activity activity, Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("拨打电话");
        dialog.setMessage(phone);
        dialog.setOkBtn(R.string.ok, v -> {
            dialog.dismiss();
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
        dialog.setCancelBtn(R.string.cancel, v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 百度逆地理编码的请求参数，latLng 为 "纬度,经度"；密钥取自清单的 com.baidu.lbsapi.API_KEY
     */
    public static Map<String, String> getMap(String latLng) {
        Map<String, String> map = new HashMap<>();
        map.put("location", latLng);
        map.put("coordtype", "bd09ll");
        map.put("output", "json");
        try {
            // Reads meta-data through the current top activity. If that is null or the key is
            // missing, the exception is printed and the map is returned without an ak entry.
            Context context = GlobalStateMgr.getCurrentTopActivity();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            map.put("ak", info.metaData.getString("com.baidu.lbsapi.API_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 添加系统日历事件（时间为毫秒），需要日历权限
     */
    public static void addCalendar(Context context, String title, String location, long beginTime, long endTime, String description) {
        XXPermissions.with(context).permission(Manifest.permission.WRITE_CALENDAR).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The event goes to the first calendar the provider returns. The cursor is closed
                // by try-with-resources on every exit path.
                try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                        new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
                    if (cursor == null || !cursor.moveToFirst()) {
                        ActivityUIHelper.toast("没有可用的日历账户", context);
                        return;
                    }
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
                    values.put(CalendarContract.Events.TITLE, title);
                    values.put(CalendarContract.Events.EVENT_LOCATION, location);
                    values.put(CalendarContract.Events.DESCRIPTION, description);
                    values.put(CalendarContract.Events.DTSTART, beginTime);
                    values.put(CalendarContract.Events.DTEND, endTime);
                    // The provider needs an event time zone, so the device default is used.
                    // DTSTART and DTEND are epoch milliseconds.
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
                    ActivityUIHelper.toast("已添加到日历", context);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ActivityUIHelper.toast("没有日历权限", context);
            }
        });
    }

    // ======================== 通讯录 ========================

    public static Cursor getCursorPhoneBook(Context context) {
        // Returns an open cursor, possibly null, which the caller must close.
        return context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONE_PROJECTION, null, null, null);
    }

    public static Cursor queryContacts(Context context) {
        return getCursorPhoneBook(context);
    }

    /**
     * 通讯录全部 "姓名:号码;" 串
     */
    public static String getContactsInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        // A null cursor skips the loop. One name:number; entry is written per phone row, so a
        // contact with two numbers appears twice.
        try (Cursor cursor = getCursorPhoneBook(context)) {
            while (cursor != null && cursor.moveToNext()) {
                builder.append(cursor.getString(0)).append(':').append(cursor.getString(1)).append(';');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 通讯录当前版本：联系人数和最后更新时间
     */
    private static String getContactsVersion(Context context) {
        // The aggregate columns make the provider return a single row holding the latest update
        // time and the contact count, joined as count_time. Adding, deleting or editing a contact
        // changes one of these values. Any failure returns an empty string.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{"max(" + ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + ")", "count(*)"},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(1) + "_" + cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 通讯录自上次保存后是否有变化
     */
    public static boolean isContactUpdate(Context context) {
        // Compares against the version that getPhoneBook stored after its last successful read, so
        // it reports a change until that read has been redone.
        return !getContactsVersion(context).equals(AppPreferences.getContactVersion(context));
    }

    public static boolean isContactsChanged(Context context) {
        return isContactUpdate(context);
    }

    /**
     * 读取通讯录（11位手机号），保存为 [{"name","phone"}] 并发送 PhoneBookEvent
     */
    public static void getPhoneBook(Context context) {
        XXPermissions.with(context).permission(Manifest.permission.READ_CONTACTS).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The contacts scan runs on the io scheduler, while saving and posting the event
                // happen on the main thread. If the scan throws, the error is only printed and
                // nothing is stored.
                Observable.fromCallable(() -> {
                    JSONArray array = new JSONArray();
                    try (Cursor cursor = getCursorPhoneBook(context)) {
                        while (cursor != null && cursor.moveToNext()) {
                            // Strips whitespace, a +86 prefix and hyphens, so "+86 138-1234-5678"
                            // becomes "13812345678". Only 11-digit numbers starting with 1 are
                            // kept.
                            String phone = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s]+|(\\+86)|-", "");
                            if (phone.length() == 11 && phone.startsWith("1")) {
                                JSONObject object = new JSONObject();
                                object.put("name", cursor.getString(0));
                                object.put("phone", phone);
                                array.put(object);
                            }
                        }
                    }
                    return array.toString();
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(phoneBook -> {
                            AppPreferences.setPhongBook(context, phoneBook);
                            // The version is saved after the phone book, so isContactUpdate turns
                            // false only once the matching book has been stored.
                            AppPreferences.setContactVersion(context, getContactsVersion(context));
                            EventBus.getDefault().post(new PhoneBookEvent(phoneBook));
                        }, Throwable::printStackTrace);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ActivityUIHelper.toast("没有通讯录权限", context);
            }
        });
    }

    // ======================== 弹窗 ========================

    /**
     * 打开后台配置的说明网页
     */
    public static void getProfile(Context context, BaseFragment fragment, String title, String key) {
        // Nothing opens until the profile request succeeds; bean.value from the response is then
        // passed to AgentWebFragment.
        fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getProfile(key),
                bean -> AgentWebFragment.launch(context, title, bean.value));
    }

    /**
     * 绑定手机号：校验验证码后更换手机号
     */
    public static void showBindingDialog(Context context, BaseFragment fragment) {
        BindingPhoneDialog dialog = new BindingPhoneDialog(context, fragment);
        dialog.setCancelBtn(null);
        // The checks run in order: the dialog's own field check, then a non-empty verification
        // code, then the request.
        dialog.setOkBtn().setOnClickListener(v -> {
            if (!dialog.checkParams()) {
                return;
            }
            if (TextUtils.isEmpty(dialog.getVerifyCodeText())) {
                ActivityUIHelper.toast("请输入验证码", context);
                return;
            }
            fragment.showWaitingProgress();
            String phone = dialog.getPhoneText();
            // flatMap chains the calls, so updPhone is sent only after validateYzm succeeds.
            // Progress and the dialog are closed only when both calls have returned.
            fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).validateYzm(phone, dialog.getVerifyCodeText())
                    .flatMap(o -> RetrofitClient.get().getService(UserService.class).updPhone(phone)), o -> {
                fragment.dismissProgress();
                dialog.dismiss();
                ActivityUIHelper.toast("绑定成功", context);
            });
        });
        dialog.show();
    }

    /**
     * 实名认证状态提示：1 审核中，其它打开实名认证弹窗
     */
    public static void showRealNameDialog(Context context, BaseFragment fragment, int type) {
        // Only type 1 shows the waiting notice; every other value, including 0, opens
        // RealNameDialog.
        if (type == 1) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitle("实名认证审核中");
            dialog.setMessage("您的实名认证资料正在审核，请耐心等待");
            dialog.setOkBtn(R.string.ok, v -> dialog.dismiss());
            dialog.show();
        } else {
            new RealNameDialog(context, fragment).show();
        }
    }

    public static void showAuditDialog(Context context, BaseFragment fragment, int type) {
        showRealNameDialog(context, fragment, type);
    }

    /**
     * 提醒关注公众号以接收预警通知
     */
    public static void showNoticeDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.MyWidget_CustomDialog);
        dialog.setContentView(R.layout.wechat_notice_dialog);
        // cancelable controls whether the back key or an outside tap can close the dialog; the
        // close icon can always close it.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_wechat_title)).setText("关注公众号");
        ((TextView) dialog.findViewById(R.id.tv_wechat_content)).setText("在微信中关注“守护者”公众号，及时接收预警和消息通知");
        dialog.findViewById(R.id.iv_btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.iv_dialog_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // A null launch intent means the package has no launch entry, which is reported as not
            // installed.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ActivityUIHelper.toast("未安装微信", context);
            }
        });
        dialog.show();
    }

    public static void showBindTip(Context context, boolean cancelable) {
        showNoticeDialog(context, cancelable);
    }

    /**
     * 账号在其它设备登录：清除登录信息，提示后可重新登录。
     * showDialog 为 false 时（来自通知跳转）只提示文字。
     */
    public static void handleKickOut(Context context, boolean showDialog, String content) {
        // The flag is cleared first, even when no user is logged in.
        AppPreferences.setShowKickout(context, false);
        // Returning when the user is already logged out keeps a repeated kick from clearing the
        // session twice or showing a second notice.
        if (!SessionHelper.isLoggedIn(context)) {
            return;
        }
        // The session is cleared and LoginOutEvent is posted before any UI appears, so listeners
        // update even when only a toast is shown.
        SessionHelper.cleanSession(context);
        EventBus.getDefault().post(new LoginOutEvent());
        String message = TextUtils.isEmpty(content) ? "您的账号已在其它设备登录" : content;
        Activity top = GlobalStateMgr.getCurrentTopActivity();
        // The dialog needs a live activity window. Without one, or when the caller asked for no
        // dialog, the message falls back to a toast.
        if (!showDialog || top == null || top.isFinishing()) {
            ActivityUIHelper.toast(message, context);
            return;
        }
        CommonDialog dialog = new CommonDialog(top);
        dialog.setTitle("下线通知");
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setOkBtn(R.string.ok, v -> {
            dialog.dismiss();
            // OK opens login from the same top activity. Cancel only closes the dialog and leaves
            // the user logged out.
            LoginFragment.launch(top);
        });
        dialog.setCancelBtn(R.string.cancel, v -> dialog.dismiss());
        dialog.show();
    }

    // ======================== 扫码结果 ========================

    /**
     * 扫码结果分发：
     * 链接（crotg/http）交给 LauncherActivity.openURL；
     * 带 type 的 JSON 为内容创作平台的登录、绑定、改邮箱、网站登录、账号操作，或儿童档案核对；
     * 纯数字为他人二维码名片（志愿者兑换，在建档页则为录入样本码）；
     * 其它显示扫码内容。
     */
    public static void showQrcodeResult(String result, BaseFragment fragment) {
        Context context = fragment.getContext();
        // This check runs first, so any text containing ://, even a JSON string that holds a link,
        // is treated as a URL and never reaches the JSON branch.
        if (result.contains("://")) {
            Bundle bundle = new Bundle();
            bundle.putString("extra.qrcode_result", result);
            LauncherActivity.openURL(Uri.parse(result), bundle, fragment.getActivity().getIntent(), fragment.getActivity());
            return;
        }
        Map<String, Object> json = getJson(result);
        if (json != null && json.get("type") != null) {
            // type is compared as text, so a numeric 3 and the string "3" both match case "3". A
            // type not listed here falls out of the switch to ScanResultsFragment at the end.
            String type = String.valueOf(json.get("type"));
            Bundle bundle = new Bundle();
            // Every JSON branch except ccmpp and archives passes the raw scan text through this
            // bundle as extra_json.
            bundle.putString("extra_json", result);
            ScanQrcodeService service = RetrofitClient.get().getService(ScanQrcodeService.class);
            switch (type) {
                case "codeLogin":
                    bundle.putString("extra_login_name", String.valueOf(json.get("username")));
                    Jumper.launch(fragment, "扫码登录", PlatformLoginFragment.class, bundle);
                    return;
                case "bindingAdmin":
                    // The binding page opens in both outcomes. On failure it receives
                    // extra_throwable set to true in place of the platform bean.
                    fragment.sendRequest(service.realName(result), bean -> {
                        bundle.putParcelable("extra_platformbean", bean);
                        Jumper.launch(fragment, "身份验证", PlatformBindingFragment.class, bundle);
                    }, e -> {
                        bundle.putBoolean("extra_throwable", true);
                        Jumper.launch(fragment, "身份验证", PlatformBindingFragment.class, bundle);
                    });
                    return;
                case "updateEmail":
                    Jumper.launch(fragment, "修改邮箱", PlatformEmailChange.class, bundle);
                    return;
                case "ccmpp":
                    Bundle website = new Bundle();
                    website.putString("extra_ccmppid", String.valueOf(json.get("id")));
                    Jumper.launch(fragment, WebsiteLoginFragment.class, website);
                    return;
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    Jumper.launch(fragment, "账号操作", PlatformCertificationFragment.class, bundle);
                    return;
                case "archives":
                    // The id is parsed from the text of the JSON value, and the fetched record
                    // opens CheckFragment.
                    fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                    .getSetUpInArchives(ParseUtil.parseInt(String.valueOf(json.get("id")))),
                            bean -> CheckFragment.launch(context, bean));
                    return;
            }
        } else if (result.matches("\\d+")) {
            ScanQrcodeService service = RetrofitClient.get().getService(ScanQrcodeService.class);
            if (fragment instanceof SetUpInFragment) {
                Bundle args = fragment.getArguments();
                SetUpInBean setUpIn = args == null ? null : args.getParcelable("SetUpInBean");
                // The record id comes from the SetUpInBean argument when present, otherwise from
                // the int id argument, and otherwise defaults to 0.
                int cid = setUpIn != null ? setUpIn.id : (args == null ? 0 : args.getInt("id"));
                fragment.sendRequest(service.scanQrcode(result, cid, 1), message -> {
                    ActivityUIHelper.toast(TextUtils.isEmpty(message) ? "录入成功" : message, context);
                    // CommonEvent(1) is posted after a successful entry. The toast shows the
                    // server's message, or a default text when the message is empty.
                    EventBus.getDefault().post(new CommonEvent(1));
                });
            } else {
                // Outside the setup page, the code goes to the two-argument scanQrcode and the
                // result opens VolunteersFragment.
                fragment.sendRequest(service.scanQrcode(result, 1), bean -> VolunteersFragment.launch(context, bean));
            }
            return;
        }
        // Reached by JSON whose type is not listed and by any other text that matched no branch
        // above.
        ScanResultsFragment.launch(context, result);
    }
}
