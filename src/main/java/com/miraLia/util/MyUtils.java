/*
 * Collects app-wide helpers: string key names, status bar styling, a window dimming toggle, phone
 * number and installed-app checks, a coordinate conversion, string masking and a day count. Login
 * state comes from the preferences in AndroidUtils.prefs. isLogin packs the stored type, user id
 * and token into request parameters, while loginType and getUserInfo parse the stored user-info
 * JSON into a LoginBean.
 */
package com.miraLia.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.WindowManager;

import com.anderson.AndroidUtils;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.immersive.StatusBarUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class MyUtils {
    /**
     * String keys shared across the app; the login helpers below read TYPE, USERID, TOKEN and
     * USER_INFO from preferences.
     */
    public static final String IMG_LISY = "IMG_LISY";
    public static final String NEW_STATUS = "NEW_STATUS";
    public static final String LOGIN_STATUS = "LOGIN_STATUS";
    public static final String BORKERNAME = "BROKERNAME";
    public static final String BORKERPHONE = "BROKERPHONE";
    public static final String CUSTOMERNAME = "CUSTOMERNAME";
    public static final String CUSTOMERPHONE = "CUSTOMERPHONE";
    public static final String IDCARD = "IDCARD";
    public static final String REALNAME = "REALNAME";
    public static final String HOUSEID = "HOUSEID";
    public static final String HOUSE_NAME = "HOUSE_NAME";
    public static final String STATUS = "STATUS";
    public static final String SECOND_STATUS = "SECOND_STATUS";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    public static final String TITLE = "TITLE";
    public static final String TYPE = "TYPE";
    public static String USERID = "USERID"; //登录后的用户id
    public static final String USER_INFO = "userInfo";
    public static final String LIST = "LIST";
    public static final String CUSTOMER_ID="CUSTOMER_ID ";
    public static String TOKEN = "TOKEN";
    public static String UUID = "UUID";
    /**
     * 修改状态栏
     */
    public static void setStatusBar_text(Context context) {
        // 1.修改文字颜色
        Activity activity = ((Activity) context);
        // The context must be an Activity, or the cast above throws ClassCastException.
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setStatusBarColor(activity, Color.WHITE);
        StatusBarUtil.setRootViewFitsSystemWindows(activity, true);
        // If dark status bar text cannot be set, the white bar becomes translucent black (ARGB
        // 0x55000000) so light text stays readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(activity, true)) {
            //无法设置深色文字时改用半透明状态栏
            StatusBarUtil.setStatusBarColor(activity, 0x55000000);
        }
    }

    public static void setStatusBar_image(Context context) {
        // 加个图片
        Activity activity = ((Activity) context);
        StatusBarUtil.setTranslucentStatus(activity);
        // Unlike setStatusBar_text, no white color is set and false is passed for fitting system
        // windows.
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false);
        if (!StatusBarUtil.setStatusBarDarkTheme(activity, true)) {
            //无法设置深色文字时改用半透明状态栏
            StatusBarUtil.setStatusBarColor(activity, 0x55000000);
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // A null package list from the manager leaves the name list empty, so the answer is
            // false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * bd-09转换成gcj-02，返回{纬度, 经度}
     *
     * @param bd_lat
     * @param bd_lon
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Despite its name, PI holds π × 3000 / 180, the scale of the small sine and cosine
        // corrections below.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The point is shifted by fixed offsets, put in polar form with tiny corrections to radius
        // and angle, then turned back into Cartesian coordinates.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        //z为极坐标半径
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        //theta为极坐标角度
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        // Index 0 is latitude and index 1 is longitude, whatever the array's name suggests.
        double[] longitude = new double[]{gg_lat, gg_lng};
        return longitude;
    }

    //--------------------------------------弹窗-----------------------------------------------------
    static WindowManager.LayoutParams lp;

    /**
     * 做个蒙层,有点半透明的黑色蒙层
     */
    public static void showYin(Activity activity) {
        // lp is fetched again from the passed activity on every call, so showYin and hideYin
        // always act on that window's current attributes; alpha 0.7 makes the whole window partly
        // transparent.
        lp = activity.getWindow().getAttributes();
        //0.0-1.0，数值越小，背景越透明
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭背景蒙层
     */
    public static void hideYin(Activity activity) {
        lp = activity.getWindow().getAttributes();
        //0.0-1.0，数值越小，背景越透明
        lp.alpha = 1;
        activity.getWindow().setAttributes(lp);
    }
    /**
     * 验证是否为手机号码
     *
     * @param phone 手机号码
     * @return true:是<br>
     * false:否
     */
    public static boolean isPhone(String phone) throws PatternSyntaxException {
        // Matches exactly 11 digits, a listed three-digit prefix and then any 8 digits:
        // 13812345678 matches, while 12012345678 and any 10-digit number do not.
        String regex = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    //生成登录状态的请求参数
    public static String isLogin() {
        // Missing preferences become empty strings, so the map always carries type, id and token
        // before HttpParamUtil.parseRequestBean turns it into the returned string.
        Map<String, String> stringMap = new HashMap<>();
        String spName = AndroidUtils.prefs.getString(MyUtils.TYPE, "");
        String name = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        String token = AndroidUtils.prefs.getString(MyUtils.TOKEN, "");
        stringMap.put("type", spName);
        stringMap.put("id", name);
        stringMap.put("token", token);
        return HttpParamUtil.parseRequestBean(stringMap);
    }

    //登陆状态判断，未登录返回-1
    public static int loginType() {
        int loginType = -1;
        //登陆信息
        String userInfoJson = AndroidUtils.prefs.getString(MyUtils.USER_INFO, null);
        if (!TextUtils.isEmpty(userInfoJson)) {
            //已登陆
            LoginBean loginBean;
            loginBean = new Gson().fromJson(userInfoJson, LoginBean.class);
            // Types 0 to 3 map to the same number; any other value, including a null type, gives
            // 4.
            if (TextUtils.equals(loginBean.returnData.type, "0")) {
                loginType = 0;
            } else if (TextUtils.equals(loginBean.returnData.type, "1")) {
                loginType = 1;
            } else if (TextUtils.equals(loginBean.returnData.type, "2")) {
                loginType = 2;
            } else if (TextUtils.equals(loginBean.returnData.type, "3")) {
                loginType = 3;
            } else {
                loginType = 4;
            }
        }
        return loginType;
    }


    /**
     * 隐藏字符串部分内容
     *
     * @param sourceStr  源字符串
     * @param startIndex 开始字符下标,从0开始
     * @param endIndex   末尾保留不隐藏的字符数
     */
    public static String hideShow(String sourceStr, int startIndex, int endIndex) {
        // Null or blank input comes back unchanged.
        if (sourceStr == null || sourceStr.trim().isEmpty()) {
            return sourceStr;
        }
        int leng = sourceStr.length();
        // Out-of-range indexes, or a start plus kept tail covering the whole string, also return
        // the input unchanged instead of throwing.
        if (startIndex >= leng || startIndex < 0 || endIndex >= leng || endIndex < 0) {
            return sourceStr;
        }
        if (startIndex + endIndex >= leng) {
            return sourceStr;
        }
        char[] newStr = sourceStr.toCharArray();
        // Indexes from startIndex up to but not including askNum are masked: 13812345678 with 3
        // and 4 gives askNum 7, so indexes 3 to 6 become 138****5678.
        int askNum = leng - endIndex;
        for (int i = startIndex; i < askNum; i++) {
            newStr[i] = '*';
        }
        return new String(newStr);
    }

    /**
     * 获取sp中保存的用户信息实体类
     */
    public static LoginBean getUserInfo() {
        try {
            // Unlike loginType, any parse failure here is caught and reported as null, the same as
            // having no stored user info.
            String userInfoJson = AndroidUtils.prefs.getString(MyUtils.USER_INFO, "");
            if (!TextUtils.isEmpty(userInfoJson)) {
                //已登陆
                return GsonUtil.fromJson(userInfoJson, LoginBean.class);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    //---------------------时间

    //计算给定时间距今的天数
    public static int getDays(String day) {
        // The input must follow yyyy-MM-dd HH:mm:ss; the current time is formatted and parsed back
        // with the same pattern, which drops its milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Date date1 = null;//给定的时间
        Date date2 = null;//当前时间
        try {
            date1 = simpleDateFormat.parse(day);
            date2 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The millisecond difference is divided by 86,400,000 in long arithmetic, so partial days
        // are cut off: 36 hours ago gives 1, 12 hours ahead gives 0, and 36 hours ahead gives -1.
        double days = (date2.getTime() - date1.getTime()) / (1000 * 3600 * 24);
        return (int) days;
    }
}
