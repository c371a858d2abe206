/*
 * Holds app and device fields. HttpParamUtil copies them into each request head, filling
 * head.deviceType from model.
 */
package com.miraLia.util.http_utils;

public class HttpInfoBean {
    public String versionCode;
    public String channelId;
    public String uuid;
    public String osType;
    public String systemVersion;
    public String type;
    public String model;
    public String deviceType;
    public String display;
}
