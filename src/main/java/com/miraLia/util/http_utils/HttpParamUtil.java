/*
 * Builds the JSON envelope sent with requests. parseRequestBean(Object) fills a RequestBaseBean
 * head from the app's HttpInfoBean, the current time and the stored login, attaches the caller's
 * body and serializes the result with Gson. The other parseRequestBean forms all feed into that
 * one. getRequestParams and getPostImageMap wrap values under the keys that
 * OkHttpUtils.requestServerBySync reads, "json" and "imagePath".
 */
package com.miraLia.util.http_utils;

import android.text.TextUtils;

import com.anderson.AndroidUtils;
import com.miraLia.base.App;
import com.miraLia.util.MyUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class HttpParamUtil {
    /**
     * Overwritten from preferences at the start of every parseRequestBean(Object) call. They carry
     * values only within that call.
     */
    static String token = "";
    static String userId = "";

    public static String parseRequestBean(Object body) {
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        token = AndroidUtils.prefs.getString(MyUtils.TOKEN, "");

        HttpInfoBean httpInfoBean = App.getApp().getHttpInfoBean();
        RequestBaseBean requestBaseBean = new RequestBaseBean();
        requestBaseBean.request = new RequestBaseBean.RequestBean();
        requestBaseBean.request.head = new RequestBaseBean.RequestBean.HeadBean();

        // 每次访问接口都必填参数
        requestBaseBean.request.head.appVersion = httpInfoBean.versionCode;
        requestBaseBean.request.head.channelId = httpInfoBean.channelId;
        requestBaseBean.request.head.date = DateUtil.getCurrentTimeText();
        // The head's deviceType is taken from HttpInfoBean.model.
        requestBaseBean.request.head.deviceType = httpInfoBean.model;
        requestBaseBean.request.head.osType = httpInfoBean.osType;
        requestBaseBean.request.head.osVersion = httpInfoBean.systemVersion;
        requestBaseBean.request.head.uuid = httpInfoBean.uuid;
        requestBaseBean.request.head.type = httpInfoBean.type;

        requestBaseBean.request.head.userId = "";
        requestBaseBean.request.head.token = "";
        // User id and token are sent only as a pair. If either is empty in preferences, both go
        // out as empty strings.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            requestBaseBean.request.head.userId = userId;
            requestBaseBean.request.head.token = token;
        }

        //设置要传递的对象
        requestBaseBean.request.body = body;

        // HTML escaping is off, so characters such as '<', '>', '=' and '&' appear literally in
        // the JSON rather than as Unicode escape sequences.
        String toJson = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(requestBaseBean);

        return toJson;
    }

    /**
     * The url argument is ignored; the result equals parseRequestBean(body).
     */
    public static String parseRequstBean(String url, Object body) {
        return parseRequestBean(body);
    }


    /**
     * Reads the arguments as key, value pairs into the body map. For example, ("page", "1",
     * "size", "20") gives a body with page "1" and size "20". A later duplicate key replaces the
     * earlier one, and an odd count throws ArrayIndexOutOfBoundsException. By Java overload rules,
     * exactly one String argument binds to parseRequestBean(Object), and exactly three bind to the
     * (url, body, date) form instead of this one.
     */
    public static String parseRequestBean(String... strings) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < strings.length; ) {
            String string = strings[i++];
            String string1 = strings[i++];
            map.put(string, string1);
        }
        return parseRequestBean(map);
    }

    public static String parseRequestBean(String url, Object body, String date) {
        String s = parseRequstBean(url, body);
        // Round-trips the built JSON so the head keeps every field parseRequestBean filled in,
        // then replaces the date with the caller's value.
        RequestBaseBean requestBaseBean = new Gson().fromJson(s, RequestBaseBean.class);
        requestBaseBean.request.head.date = date;
        // After parsing, body holds Gson's generic map and list form of the JSON, so the caller's
        // original object is put back before serializing again.
        requestBaseBean.request.body = body;
        // A plain Gson keeps HTML escaping on. Unlike the single-argument form, characters such as
        // '=' and '<' are therefore written as Unicode escapes.
        return new Gson().toJson(requestBaseBean);
    }

    public static Map<String, String> getRequestParams(Object httpParam) {

        String json;
        // A String is taken as already-built JSON and passed through unchanged. Any other object
        // is serialized with Gson.
        if (httpParam instanceof String) {
            json = (String) httpParam;
        } else {
            json = new Gson().toJson(httpParam);
        }
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        return map;
    }

    public static HashMap<String, String> getPostImageMap(String imagePath) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imagePath", imagePath);
        return map;
    }
}
