/*
 * Stand-in for willy ratingbar's BaseRatingBar (com.github.ome450901:SimpleRatingBar, which no
 * registry serves): a row of stars as text; a tap on the n-th star sets the rating to n and tells
 * the listener, as the library does.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setGravity(Gravity.CENTER);
            star.setTextSize(28);
            final int n = i;
            star.setOnClickListener(v -> setRating(n, true));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        show();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /**
     * Unlike the library, this neither clamps the rating to the star count nor skips an unchanged
     * value, so any float is kept and reported.
     */
    private void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        show();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "\u2605" : "\u2606");
        }
    }
}
