// Stand-in for the XLHRatingBar library's rating bar: a row of star views made by an IRatingView;
// a tap on a star sets the rating to it and calls the listener.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {

    private int numStars = 5;
    private float rating;
    private IRatingView ratingView;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onChange(float rating, int position);
    }

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        buildStars();
    }

    public void setRating(float rating) {
        this.rating = rating;
        updateStars();
    }

    public void setRatingView(IRatingView ratingView) {
        this.ratingView = ratingView;
        buildStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void buildStars() {
        removeAllViews();
        if (ratingView == null) {
            return;
        }
        for (int i = 0; i < numStars; i++) {
            ImageView star = ratingView.getRatingView(getContext(), i, numStars);
            final int position = i;
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setEnabled(false) on the bar makes the row read-only.
                    if (!isEnabled()) {
                        return;
                    }
                    rating = position + 1;
                    updateStars();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(rating, position);
                    }
                }
            });
            star.setClickable(isEnabled());
            addView(star);
        }
        updateStars();
    }

    private void updateStars() {
        if (ratingView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            int state = ratingView.getCurrentState(rating, numStars, i);
            ((ImageView) getChildAt(i)).setImageResource(ratingView.getStateRes(i, state));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(enabled);
        }
    }
}
