/*
 * Contract for a star-rating widget: implementations build each star's ImageView, derive its state
 * from the rating, and map that state to a drawable.
 */
package com.miraLia.util.connector;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 星级评价接口
 *
 */
public interface IRatingView {

    int STATE_FULL = 1;
    int STATE_NONE = 0;

    ImageView getRatingView(Context context, int position, int ratingTotalNumer);

    @DrawableRes
    int getStateRes(int state, int position);

    int getCurrentState(float rating, int total, final int position);
}
