package com.github.ornolfr.ratingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for the RatingView library (com.github.ornolfr:rating-view), which no registry here serves:
 * a read-only star bar that shows a rating, drawn by the platform's RatingBar.
 */
public class RatingView extends RatingBar {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
        setNumStars(5);
        setStepSize(0.1f);
    }
}
