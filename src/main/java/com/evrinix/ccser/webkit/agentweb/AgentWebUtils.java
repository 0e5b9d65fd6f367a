/*
 * Splits a URL into a base and its query parameters so the web fragment can read flags such as
 * advertisingId and isShowTitle. getParse does the parsing, while getValue, getParams and
 * isShowTitle read from its result, parsing the URL again on each call.
 */
package com.evrinix.ccser.webkit.agentweb;

import android.text.TextUtils;

import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AgentWebUtils {

    public static UrlEntity getParse(String url){
        UrlEntity entity = new UrlEntity();
        if (url == null) {
            return entity;
        }
        String trim = url.trim();
        if (TextUtils.isEmpty(trim)){
            return entity;
        }
        if(trim.contains("#/")){
            trim = StringUtils.getSubString(trim, "#/");
        }
        String[] split = trim.split("\\?");
        entity.baseUrl = split[0];
        if (split.length==1) {
            return entity;
        }
        String[] params = split[1].split("&");
        entity.params = new HashMap<>();
        for (String str : params) {
            String[] param = str.split("=");
            // a parameter without "=" has no value
            entity.params.put(param[0], param.length > 1 ? param[1] : null);
        }
        return entity;
    }

    public static String getValue(String url, String key){
        if(getParams(url)!=null){
            return getParams(url).get(key);
        }
        return null;
    }


    /**
     * A missing key or a key with no value returns defaultValue; otherwise only a value that
     * ParseUtil.parseInt turns into 1 gives true.
     */
    public static boolean isShowTitle(String url, String key, boolean defaultValue){
        String value = getValue(url, key);
        if (value == null) {
            return defaultValue;
        }
        return ParseUtil.parseInt(value) == 1;
    }

    public static Map<String, String> getParams(String url){
        return getParse(url).params;
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
