/*
 * Callback contract for an image result: a BitmapBean on success, or the Throwable on failure.
 */
package com.miraLia.util.http_utils;

import com.miraLia.util.bean.BitmapBean;

public interface BitmapCallback {
    void onSuccess(BitmapBean bitmap);

    void onFailed(Throwable throwable);
}
