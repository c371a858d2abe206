/*
 * A FrameLayout holding one ImageView that fills it and shows icon_add, inset by 1dp of padding on
 * every side. Callers reach the image through getIv to replace or restyle it.
 */
package com.miraLia.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miraLia.R;

public class PhotoPickLayout extends FrameLayout {
    private ImageView iv;

    public PhotoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initIv();
        int pad = DimenUtil.dip2px(1);
        setPadding(pad, pad, pad, pad);
    }


    private void initIv() {
        iv = new ImageView(getContext());
        // -1 is MATCH_PARENT, so the image covers the frame's whole padded area in both
        // directions.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        iv.setLayoutParams(layoutParams);
        iv.setImageResource(R.mipmap.icon_add);
        addView(iv);
    }

    public ImageView getIv() {
        return iv;
    }
}
