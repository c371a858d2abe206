/*
 * Holds shared string keys and request codes for intents and activity results, and two helpers
 * that open the dialer. Both helpers use ACTION_DIAL, which shows the number in the dialer without
 * placing the call.
 */
package com.miraLia.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ActivityUtil {

    public static final String CHAT_NAME="CHAT_NAME";

    public static final String CHAT_USER_ID="CHAT_USER_ID";

    public static final String WEB_URL="WEB_URL";//网页地址
    public static final String PAGE_TITLE="PAGE_TITLE";//页面标题
    public static final String TYPE="TYPE";//类型
    public static final String WACHAT_LOGIN_SUCCESS_CODE = "WACHAT_LOGIN_SUCCESS_CODE";
    public static final String BUNDLE="BUNDLE";

    /**
     * Action string used to identify the WeChat login broadcast.
     */
    public static final String ACTION_WX_LOGIN="fj_wx_login_action";

    public static final int REQUEST_CODE_TO_CAMERA = 1002;
    public static final int REQUEST_CODE_TO_CHANGE_USER_INFO = 1003;
    /**OCR扫描身份证，正面*/
    public static final int TO_SCAN_ID_CARD_FRONT = 1005;
    /**OCR扫描身份证，背面*/
    public static final int TO_SCAN_ID_CARD_BACK = 1007;

    public static final int REQUEST_CODE_PHOTO_PICK_PERMISSION=1001;
    public static final int REQUEST_CODE_TO_SETTING=1008;
    public static final int REQUEST_CODE_TO_ALBUM=1004;

    /**
     * 打电话
     */
    public static void toCall(Activity activity){
        // Always pre-fills the same fixed number and takes no input.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + "10000000000"));
        activity.startActivity(intent);
    }

    public static void toCall(String phoneNumber,Activity activity){
        // Builds the URI by prefixing "tel:" to the given text exactly as it is, with no checks.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
