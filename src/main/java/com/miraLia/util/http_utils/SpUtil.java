/*
 * Keeps small persisted app values. A device UUID goes in AndroidUtils.prefs, and a first-open
 * flag and a push setting go in the private "loginData" SharedPreferences file.
 */
package com.miraLia.util.http_utils;

import android.content.SharedPreferences;

import com.anderson.AndroidUtils;
import com.miraLia.base.App;
import com.miraLia.util.MyUtils;

import java.util.UUID;

public class SpUtil {
    static String uuid;

    /**
     * Generates and saves a random UUID only when none is stored, so later calls return the same
     * value until that preference is cleared.
     */
    public static String getUUID() {
        uuid = AndroidUtils.prefs.getString(MyUtils.UUID, "");
        if (uuid == null || uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            AndroidUtils.prefs.save(MyUtils.UUID, uuid);
        }
        return uuid;
    }


    public static final String LOGIN_INFO_FILE = "loginData";
    private static final String FIRST_OPEN_KEY = "firstOpen";

    private static SharedPreferences getSp() {
        return App.getApp().getSharedPreferences(LOGIN_INFO_FILE, 0);
    }

    /**
     * Returns true only once. The first call finds the default true and commits false
     * synchronously, so later calls return false for as long as the file keeps that value.
     */
    public static boolean appIsFirstOpen() {
        boolean firstOpen = getSp().getBoolean(FIRST_OPEN_KEY, true);
        if (firstOpen) {
            getSp().edit().putBoolean(FIRST_OPEN_KEY, false).commit();
            return true;
        }
        return false;
    }

    private static final String ENABLE_PUSH_KEY = "ENABLE_PUSH";

    /**
     * Push counts as enabled until saveEnablePush(false) has been stored.
     */
    public static boolean isEnablePush() {
        return getSp().getBoolean(ENABLE_PUSH_KEY, true);
    }

    public static void saveEnablePush(boolean enablePush) {
        getSp().edit().putBoolean(ENABLE_PUSH_KEY, enablePush).commit();
    }
}
