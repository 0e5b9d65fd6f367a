/*
 * Acts as one access point to app state that SharedPreferencesUtil keeps between launches: a
 * first-launch marker, cookies, login data and status, address history, and cached server objects
 * and flags. Each item has a private method that returns its fixed key, so its save and read
 * always use the same key. Objects go through putObject/getObject with a target class. The Has
 * methods test whether a key exists, which tells an unsaved item apart from a saved default.
 */
package com.evrinix.ccser.manager;

import android.content.Context;

import com.evrinix.ccser.bean.ExpressGsBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.util.AppInfo;
import com.evrinix.ccser.util.SharedPreferencesUtil;

import java.util.HashSet;
import java.util.List;

public class ShareManeger {

    /**
     * Created lazily by getInstance on the first call and reused after that; the object holds no
     * data of its own.
     */
    private static ShareManeger manager;

    public static ShareManeger getInstance() {
        if (manager == null) {
            manager = new ShareManeger();
        }

        return manager;
    }

    /**
     * 首次打开app
     */
    private String getFirstGuideKey() {
        return "FirstGuide";
    }

    public void saveFirstGuide(String info) {
        SharedPreferencesUtil.getInstance().putString(getFirstGuideKey(), info);
    }

    /**
     * Returns true while the stored marker differs from the current AppInfo value, which includes
     * the case where nothing has been saved. Once saveFirstGuide stores that value, it returns
     * false.
     */
    public boolean getFirstGuide(Context mContext) {
        String info = AppInfo.getAppInfo(mContext);
        String jilu = SharedPreferencesUtil.getInstance().getString(getFirstGuideKey());
        assert info != null;
        return !info.equals(jilu);
    }

    /**
     * cookie
     */
    private String getCookieKey() {
        return "CookieKey";
    }

    public void saveCookie(HashSet<String> cookies) {
        SharedPreferencesUtil.getInstance().putStringSet(getCookieKey(), cookies);
    }

    public HashSet<String> getCookie() {
        // An empty HashSet is the default, so a missing key gives an empty set rather than null.
        HashSet<String> cookies = (HashSet<String>) SharedPreferencesUtil.getInstance().getStringSet(getCookieKey(), new HashSet<String>());
        return cookies;
    }

    /**
     * 登录信息
     */
    private String getLoginKey() {
        return "LoginKey";
    }
    private String getLoginStatusKey() {
        return "LoginStatus";
    }

    /**
     * Sets the status flag as well as storing the bean, because isLogin needs both.
     */
    public void saveLogin(LoginBean info) {
        saveLoginStatus(true);
        SharedPreferencesUtil.getInstance().putObject(getLoginKey(), info);
    }

    public LoginBean getLogin() {
        return SharedPreferencesUtil.getInstance().getObject(getLoginKey(), LoginBean.class);
    }

    public void delLogin() {
        saveLoginStatus(false);
        SharedPreferencesUtil.getInstance().remove(getLoginKey());
    }

    public void saveLoginStatus(boolean info) {
        SharedPreferencesUtil.getInstance().putBoolean(getLoginStatusKey(), info);
    }
    public boolean getLoginStatus() {
        return SharedPreferencesUtil.getInstance().getBoolean(getLoginStatusKey());
    }

    /**
     * True only when the bean key exists and the flag is true. For example, a bean stored while
     * the flag was saved as false still gives false.
     */
    public boolean isLogin() {
        return SharedPreferencesUtil.getInstance().exists(getLoginKey())&&getLoginStatus();
    }

    /**
     * 地址历史缓存
     */
    private String getAddressHistoryKey() {
        return "AddressHistory";
    }

    public void saveAddressHistory(Object obj) {
        SharedPreferencesUtil.getInstance().putObject(getAddressHistoryKey(), obj);
    }

    public List getAddressHistory() {
        // Reads the value back as a raw List typed only as List.class.
        return SharedPreferencesUtil.getInstance().getObject(getAddressHistoryKey(), List.class);
    }



    /**
     * 是否实名认证
     */
    private String getMemberRealNameKey() {
        return "MemberRealName";
    }

    public void saveMemberRealName(boolean info) {
        SharedPreferencesUtil.getInstance().putBoolean(getMemberRealNameKey(), info);
    }

    public boolean getMemberRealName() {
        // Defaults to false when nothing is stored; HasMemberRealName tells that case apart from a
        // saved false.
        return SharedPreferencesUtil.getInstance().getBoolean(getMemberRealNameKey(),false);
    }

    public boolean HasMemberRealName() {
        return SharedPreferencesUtil.getInstance().exists(getMemberRealNameKey());
    }

    /**
     * 客服电话
     */
    private String getCustomerServicePhoneKey() {
        return "customerServicePhone";
    }

    public void saveCustomerServicePhone(ProfileBean info) {
        SharedPreferencesUtil.getInstance().putObject(getCustomerServicePhoneKey(), info);
    }

    public ProfileBean getCustomerServicePhone() {
        return SharedPreferencesUtil.getInstance().getObject(getCustomerServicePhoneKey(), ProfileBean.class);
    }

    public boolean HasCustomerServicePhone() {
        return SharedPreferencesUtil.getInstance().exists(getCustomerServicePhoneKey());
    }


    /**
     * 快递公司
     */
    private String getExpressGsBeanKey() {
        return "ExpressGsBean";
    }

    public void saveExpressGsBean(ExpressGsBean info) {
        SharedPreferencesUtil.getInstance().putObject(getExpressGsBeanKey(), info);
    }

    public ExpressGsBean getExpressGsBean() {
        return SharedPreferencesUtil.getInstance().getObject(getExpressGsBeanKey(), ExpressGsBean.class);
    }

    public boolean HasExpressGsBean() {
        return SharedPreferencesUtil.getInstance().exists(getExpressGsBeanKey());
    }


    /**
     * 用户标签
     */
    private String getUserLabelKey() {
        return "UserLabel";
    }

    /**
     * No getter reads this value in this class; only its presence is checked, through
     * HasUserLabel.
     */
    public void saveUserLabel(boolean info) {
        SharedPreferencesUtil.getInstance().putBoolean(getUserLabelKey(), info);
    }

    public boolean HasUserLabel() {
        return SharedPreferencesUtil.getInstance().exists(getUserLabelKey());
    }

    /**
     * 完善信息
     */
    private String getWanShanKey() {
        return "WanShan";
    }

    public void saveWanShan(boolean info) {
        SharedPreferencesUtil.getInstance().putBoolean(getWanShanKey(), info);
    }

    /**
     * Unlike getMemberRealName, this calls getBoolean with no explicit default.
     */
    public boolean getWanShan() {
        return SharedPreferencesUtil.getInstance().getBoolean(getWanShanKey());
    }

    public boolean HasWanShan() {
        return SharedPreferencesUtil.getInstance().exists(getWanShanKey());
    }

}
