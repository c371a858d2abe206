/*
 * Supplies the star images for the xlhratingbar rating widget. Each position is a plain ImageView.
 * getCurrentState marks a position full (2) or empty (0) from the progress, and getStateRes maps 2
 * to icon_star and any other state to icon_star_um.
 */
package com.miraLia.util;

import android.content.Context;
import android.widget.ImageView;

import com.example.xlhratingbar_lib.IRatingView;
import com.miraLia.R;

/**
 * 文件描述: 星星评级器
 */

public class StarBarView implements IRatingView {

    @Override
    public ImageView getRatingView(Context context, int position, int state) {
        return new ImageView(context);
    }

    @Override
    public int getCurrentState(float progress, int maxRating, int position) {
        // For example, with progress 3.5, position 2 gives 3-3.5=-0.5, so the star is full;
        // position 3 gives 0.5, so it is empty. Fractions round down because there is no half-star
        // state, and maxRating is not used.
        float noShowNum = (position + 1) - progress;
        if (noShowNum <= 0) {
            return 2;
        } else if (noShowNum > 0) {
            return 0;
        }
        return 0;
    }

    @Override
    public int getStateRes(int position, int state) {
        int res = R.mipmap.icon_star_um;
        switch (state) {
            case 2:
                res = R.mipmap.icon_star;
                break;
            default:
        }
        return res;
    }
}
