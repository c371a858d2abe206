/*
 * Wraps the WeChat open SDK to share web pages and pass share results back to a single waiting
 * listener. One instance is created lazily through a holder class. init must run before
 * shareWebPage or handleIntent, because both use the api field that init assigns. shareWebPage
 * stores the caller's listener, builds a webpage message and a send request aimed at the chosen
 * scene, and returns whether the SDK accepted the request. When the result later comes back,
 * performShareResult calls that listener once and then clears it.
 */
package com.miraLia.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享管理
 */

public class WXShareManager {

    /**
     * The same id is passed both when creating the API object and when registering the app.
     */
    private final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    private WXShareManager() {
    }

    public static WXShareManager get() {
        return InstanceHolder.INSTANCE;
    }


    public void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 微信分享的结果监听器
     */
    public interface ShareResultListener {
        /**
         *
         * @param success true 微信授权成功，false 微信授权失败
         */
        void onShareResult(boolean success);
    }

    /**
     * Holds only one pending listener, so a second shareWebPage call before a result arrives
     * replaces the first caller's listener.
     */
    private ShareResultListener listener;

    private final String TRANSACTION_WEBPAGE = "webpage";

    public boolean shareWebPage(@NonNull String url
            , @NonNull String title
            , @NonNull String description
            , @NonNull ShareType shareType
            , @Nullable ShareResultListener listener, Bitmap bitmap) {

        this.listener = listener;

        WXMediaMessage.IMediaObject mediaObject = new WXWebpageObject(url);
        WXMediaMessage msg = buildMediaMesage(mediaObject, title, description);
        // The thumbnail is optional; with a null bitmap the message is sent without one.
        if (bitmap != null)
            msg.setThumbImage(bitmap);

        BaseReq req = buildSendReq(msg, buildTransaction(TRANSACTION_WEBPAGE), getWxShareType(shareType));
        return api.sendReq(req);

    }

    private int getWxShareType(ShareType type) {
        int wxShareType = 0;
        // The three enum values map one to one onto WeChat scenes. A null type reaches the else
        // branch, where type.name() throws a NullPointerException before the
        // IllegalArgumentException is built.
        if (type == ShareType.FRIENDS) {
            wxShareType = SendMessageToWX.Req.WXSceneSession;
        } else if (type == ShareType.FRIENDSCIRCLE) {
            wxShareType = SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == ShareType.FAVOURITE) {
            wxShareType = SendMessageToWX.Req.WXSceneFavorite;
        } else {
            throw new IllegalArgumentException("非法参数: 不识别的ShareType -> " + type.name());
        }
        return wxShareType;
    }

    private BaseReq buildSendReq(WXMediaMessage msg, String transaction, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = transaction;
        req.scene = scene;
        return req;
    }

    private WXMediaMessage buildMediaMesage(WXMediaMessage.IMediaObject mediaObject
            , String title
            , String description) {

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = mediaObject;
        msg.title = title;
        msg.description = description;

        return msg;
    }

    private String buildTransaction(String type) {
        // Makes a transaction id from the type plus the current time in milliseconds, e.g. type
        // "webpage" and time 12345 give "webpage12345"; an empty or null type yields just the
        // digits.
        return (TextUtils.isEmpty(type)) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler listener) {
        api.handleIntent(intent, listener);
    }

    /**
     * 处理微信分享的结果
     *
     * @param success true,分享授权成功，false，分享授权失败
     * @return WXShareManger是否处理微信分享的结果
     */
    public boolean performShareResult(boolean success) {
        // Returns false when no share is pending, so a caller can tell whether this manager
        // consumed the result.
        boolean handled = false;
        if (listener != null) {
            handled = true;
            LogUtils.w("performShareResult: " + success);
            listener.onShareResult(success);
            // Clearing the listener makes each share report at most once and drops the reference
            // to the caller.
            listener = null;
        }

        return handled;
    }

    /**
     * The holder class is loaded only on the first get call, and JVM class initialization creates
     * exactly one instance even when threads race.
     */
    public static class InstanceHolder {
        private static WXShareManager INSTANCE = new WXShareManager();
    }

    public enum ShareType {
        FRIENDS,   /* 微信好友*/
        FRIENDSCIRCLE, /* 微信朋友圈*/
        FAVOURITE /*微信收藏 */
    }
}
