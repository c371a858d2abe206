/*
 * Callback contract for a text request: the response body string on success, or the Throwable on
 * failure.
 */
package com.miraLia.util.http_utils;

public interface HttpCallBack {
    // 请求成功
    void onSuccess(String responseString);

    // 请求失败
    void onFailed(Throwable throwable);
}
