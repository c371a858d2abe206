package com.miraLia.util.bean;

import android.graphics.Bitmap;

/**
 * Carries a downloaded image through the Rx chain.
 */
public class BitmapBean {

    private Bitmap bitmap;

    public BitmapBean(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
