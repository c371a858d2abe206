// Stand-in for the XLHRatingBar library's IRatingView: makes each star view of an XLHRatingBar and
// picks its state and drawable for a rating.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.widget.ImageView;

public interface IRatingView {

    ImageView getRatingView(Context context, int position, int numStars);

    /**
     * The state of the star at position for the rating; getStateRes turns it into a drawable.
     */
    int getCurrentState(float rating, int numStars, int position);

    int getStateRes(int position, int state);
}
