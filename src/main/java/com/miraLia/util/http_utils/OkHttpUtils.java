/*
 * Sends blocking HTTP calls through a caller-supplied OkHttpClient. It picks the request shape
 * from a type constant, reads body parts from a string map under fixed keys, and returns the
 * response text or throws on a non-200 status. isLoginStatus and checkResponse test a status field
 * in the server's JSON reply. On a logged-out or expired result they clear stored login values,
 * and the Activity forms also open LoginActivity. requestServerGetVerifyImg fetches and
 * down-samples an image using its own client.
 */
package com.miraLia.util.http_utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.anderson.AndroidUtils;
import com.miraLia.LoginActivity;
import com.miraLia.base.App;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.BitmapBean;
import com.miraLia.util.bean.IsLoginBean;
import com.miraLia.util.bean.NullBodyResponseBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    public static final String GET = "get";
    public static final String POST = "post";
    public static final String POST_JSON = "postJson";
    public static final String POST_IMAGE = "postImage";
    public static final String POST_JSON_WITH_COOKIE = "postJsonWithCookie";
    public static final String POST_LOG = "postLog";
    public static final String DOWNLOAD_FILE = "downloadFile";
    public static final String DOWNLOAD_FILE_BY_GET = "downloadFileByGet";

    /**
     * Each type reads its own keys from params. GET and POST use every entry, POST_JSON reads
     * "json", POST_JSON_WITH_COOKIE reads "json" and "cookie", and POST_LOG reads "logPath". Every
     * other value, including POST_IMAGE, DOWNLOAD_FILE and null, falls through to the image
     * upload, which reads "imagePath".
     */
    public static String requestServerBySync(OkHttpClient client, String urlHeader, String requestType, Map<String, String> params) throws Exception {
        Request request;
        Request.Builder builder = new Request.Builder();
        if (TextUtils.equals(requestType, GET)) {
            urlHeader = addParamsLastOfUrl(urlHeader, params);
            request = builder.url(urlHeader).get().build();
        } else if (TextUtils.equals(requestType, POST)) {
            FormBody formBody = getFormBodyByParams(params);
            request = builder.url(urlHeader).post(formBody).build();
        } else if (TextUtils.equals(requestType, POST_JSON)) {
            String bodyJson = params.get("json");
            // The media type names UTF-8, so OkHttp encodes the JSON text in UTF-8.
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, bodyJson);
            request = builder.url(urlHeader).post(body).build();
        } else if (TextUtils.equals(requestType, POST_JSON_WITH_COOKIE)) {
            String bodyJson = params.get("json");
            String cookie = params.get("cookie");
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, bodyJson);
            // The cookie is sent as a raw header, taken from the "cookie" entry of params.
            request = builder.url(urlHeader).addHeader("cookie", cookie).post(body).build();
        } else if (TextUtils.equals(requestType, POST_LOG)) {
            File file = new File(params.get("logPath"));
            // Both file uploads send one multipart form part named "fileImg", carrying the file's
            // own name and its bytes.
            MultipartBody fileBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileImg", file.getName(),
                            RequestBody.create(MEDIA_TYPE_LOG, file))
                    .build();
            request = builder.url(urlHeader).post(fileBody).build();
        } else {
            File file = new File(params.get("imagePath"));
            MultipartBody fileBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileImg", file.getName(),
                            RequestBody.create(MEDIA_TYPE_IMAGE, file))
                    .build();
            request = builder.url(urlHeader).post(fileBody).build();
        }

        // execute() blocks the calling thread until the reply arrives, so this must run off the
        // Android main thread. Network errors reach the caller as IOException.
        Response response = client.newCall(request).execute();

        // Only exactly 200 counts as success. Any other code, including other 2xx codes, becomes a
        // ResponseCodeException built with the code and, when a body exists, its text.
        if (response.code() != 200) {
            String _params = null;
            if (response.body() != null) {
                _params = response.body().string();
            }
            throw new ResponseCodeException(response.code(), _params);
        } else {
            // string() reads the whole body into memory as text.
            return response.body().string();
        }
    }


    private static FormBody getFormBodyByParams(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Null or empty params give a form body with no fields.
        if (params == null || params.size() == 0) {
            return builder.build();
        }
        Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Appends each entry as key=value, after '?' for the first entry and '&' for the rest. Values
     * go through Uri.encode, and keys are left as given. For example, "/list" with {q: "a b"}
     * gives "/list?q=a%20b". Entry order follows the map's iteration order.
     */
    private static String addParamsLastOfUrl(String url, Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return url;
        }
        Iterator<Map.Entry<String, String>> iterator = params.entrySet()
                .iterator();
        StringBuffer sb = new StringBuffer();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (sb.length() == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(Uri.encode(entry.getValue()));
        }
        url = url + sb;
        return url;
    }

    /**
     * Parses content as an IsLoginBean and reads returnData. "1" means logged in, "0" clears the
     * stored user info, token and user id, and any other value shows returnMsg as a toast. Only
     * "1" returns true.
     */
    public static boolean isLoginStatus(String content) {
        IsLoginBean isLoginBean = (IsLoginBean) GsonUtil.fromJson(content, IsLoginBean.class);
        String errorCode = isLoginBean.returnData;
        if (TextUtils.equals(errorCode, "1")) {
            // 已登录
            return true;
        } else if (TextUtils.equals(errorCode, "0")) {
            // 未登录
            AndroidUtils.prefs.save("userInfo", "");
            // With token and user id empty, HttpParamUtil.parseRequestBean sends both head fields
            // as empty strings on later requests.
            AndroidUtils.prefs.save(MyUtils.TOKEN, "");
            AndroidUtils.prefs.save(MyUtils.USERID, "");

            return false;
        } else {
            App.toast(isLoginBean.returnMsg);
            return false;
        }
    }

    /**
     * Runs the same checks as isLoginStatus(String), but the "0" case also shows a fixed toast and
     * opens LoginActivity from the given activity.
     */
    public static boolean isLoginStatus(String content, Activity activity) {
        IsLoginBean isLoginBean = (IsLoginBean) GsonUtil.fromJson(content, IsLoginBean.class);
        String errorCode = isLoginBean.returnData;
        if (TextUtils.equals(errorCode, "1")) {
            // 已登录
            return true;
        } else if (TextUtils.equals(errorCode, "0")) {
            // 未登录
            App.toast("已被异地登录");
            AndroidUtils.prefs.save("userInfo", "");
            AndroidUtils.prefs.save(MyUtils.TOKEN, "");
            AndroidUtils.prefs.save(MyUtils.USERID, "");

            LoginActivity.openActivity(activity);
            return false;
        } else {
            App.toast(isLoginBean.returnMsg);
            return false;
        }
    }

    /**
     * Parses content with a plain Gson and reads returnCode. "100" is success, "1899" clears only
     * the stored user info and opens LoginActivity without a toast, and any other code shows
     * returnMsg. Only "100" returns true.
     */
    public static boolean checkResponse(String content, Activity activity) {
        NullBodyResponseBean nullBodyResponseBean = new Gson().fromJson(content, NullBodyResponseBean.class);

        String errorCode = nullBodyResponseBean.returnCode;
        if (TextUtils.equals(errorCode, "100")) {
            // 请求成功
            return true;
        } else if (TextUtils.equals(errorCode, "1899")) {
            // 登录失效
            AndroidUtils.prefs.save("userInfo", "");


            LoginActivity.openActivity(activity);
            return false;
        } else {
            App.toast(nullBodyResponseBean.returnMsg);
            return false;
        }
    }

    /**
     * Unlike the Activity form, "1899" gets no special handling here. Every code other than "100"
     * just shows returnMsg.
     */
    public static boolean checkResponse(String content) {
        NullBodyResponseBean nullBodyResponseBean = (NullBodyResponseBean) GsonUtil.fromJson(content, NullBodyResponseBean.class);

        String errorCode = nullBodyResponseBean.returnCode;
        if (TextUtils.equals(errorCode, "100")) {
            // 请求成功
            return true;
        } else {
            App.toast(nullBodyResponseBean.returnMsg);
            return false;
        }
    }

    /**
     * Fetches an image with a new OkHttpClient on each call and returns it wrapped in a
     * BitmapBean. It returns null on a non-200 status or an IOException.
     */
    public static BitmapBean requestServerGetVerifyImg(String url, String cookie) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request.Builder builder = new Request.Builder();

        // A null cookie is sent as an empty Cookie header rather than leaving the header out.
        builder.header("Cookie", cookie == null ? "" : cookie);
        Request request = builder.url(url).get().build();

        // try-with-resources closes the response, and with it the body stream, after decoding
        // finishes.
        try (Response response = client.newCall(request).execute()) {
            LogUtils.w("请求图片返回code：" + response.code());
            if (response.code() != 200) {
                return null;
            } else {
                InputStream inputStream = response.body().byteStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;//默认是Bitmap.Config.ARGB_8888
                // Worked numbers: an 800x400 source decodes to about 100x50. RGB_565 stores 2
                // bytes per pixel, so that is about 10,000 bytes, compared with the 1,280,000 a
                // full ARGB_8888 decode needs.
                options.inSampleSize = 8;//width，hight设为原来的八分之一
                // decodeStream returns null for data it cannot decode, and that null is still
                // wrapped in a BitmapBean.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

                return new BitmapBean(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    //1.Content-Type
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * These static fields are initialized when the class loads, before any method here can run, so
     * declaring them after the methods works.
     */
    private static final MediaType MEDIA_TYPE_LOG = MediaType.parse("text/log");
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/png");

}
