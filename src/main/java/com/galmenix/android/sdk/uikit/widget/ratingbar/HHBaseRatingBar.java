/*
 * A horizontal row of HHPartialView stars that shows a rating and lets the user set it by touch.
 * initRatingView rebuilds the stars from numStars, the size fields and the drawables, then refills
 * them; setRating clamps the value, tells the listener and repaints through fillRatingBar. Touches
 * find the star under the finger and ask HHRatingBarUtils for the rating there. Only the rating is
 * kept across saved instance state.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of stars rated by tapping or dragging. The rating moves in steps of stepSize and lies
 * between 0 and the number of stars. Subclasses can animate the fill by overriding
 * fillRatingBar.
 */
public class HHBaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(HHBaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public int numStars = 5;
    public int starWidth;
    public int starHeight;
    public int starPadding;
    /**
     * Starts at -1, below any valid value, so the first setRating(0) in the constructor counts as
     * a change and fills the stars.
     */
    public float rating = -1f;
    public float minimumStars = 0f;
    public float stepSize = 1f;
    public boolean touchable = true;
    public boolean scrollable = true;
    public float startX;
    public float startY;
    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    public OnRatingChangeListener onRatingChangeListener;
    /**
     * Each star's tag holds its 1-based position, which fillRatingBar reads back.
     */
    public List<HHPartialView> partialViews = new ArrayList<>();

    public HHBaseRatingBar(Context context) {
        this(context, null);
    }

    public HHBaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HHBaseRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initRatingView();
    }

    public void initRatingView() {
        removeAllViews();
        partialViews = new ArrayList<>();
        for (int i = 1; i <= numStars; i++) {
            HHPartialView star = new HHPartialView(getContext(), starWidth, starHeight, starPadding);
            star.setTag(i);
            star.setFilledDrawable(filledDrawable);
            star.setEmptyDrawable(emptyDrawable);
            addView(star);
            partialViews.add(star);
        }
        // setRating returns early on an unchanged value, so the new stars are filled here in that
        // case: rating 3 after setNumStars(6) stays 3 and only this call fills them. A smaller
        // star count clamps the rating instead, so 4 becomes 3 with three stars, and the listener
        // hears it with fromUser false.
        float previousRating = rating;
        setRating(Math.max(rating, 0f));
        if (rating == previousRating) fillRatingBar(rating);
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        initRatingView();
    }

    public int getNumStars() {
        return numStars;
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        for (HHPartialView star : partialViews) star.setEmptyDrawable(drawable);
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        for (HHPartialView star : partialViews) star.setFilledDrawable(drawable);
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = Math.max(starPadding, 0);
        initRatingView();
    }

    public void setStepSize(float stepSize) {
        // Only later roundings and touches use the new step; the current rating and minimum stay
        // as they are.
        this.stepSize = stepSize;
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setMinimumStars(float minimumStars) {
        // Rounded with the star count and step current at this call, so a later setStepSize does
        // not round it again; the current rating is not raised until the next setRating.
        this.minimumStars = HHRatingBarUtils.roundToStep(minimumStars, numStars, stepSize);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setRating(float rating, boolean fromUser) {
        // The minimum is applied last, so it wins when it is above numStars.
        if (rating > numStars) rating = numStars;
        if (rating < minimumStars) rating = minimumStars;
        if (this.rating == rating) return;
        this.rating = rating;
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
        fillRatingBar(rating);
    }

    /** Fills every star up to the rating at once; the last one may be partly filled. */
    public void fillRatingBar(float rating) {
        for (HHPartialView star : partialViews) {
            int position = (int) star.getTag();
            // For 2.5 the ceiling is 3, so stars 1 and 2 are full, star 3 is half and stars 4 and
            // 5 are empty; 3.0 makes star 3 full through setPartialFilled, and 0 empties every
            // star.
            double ceil = Math.ceil(rating);
            if (position > ceil) {
                star.setEmpty();
            } else if (position == ceil) {
                star.setPartialFilled(rating);
            } else {
                star.setFilled();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !touchable) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // With scrolling off, a drag changes nothing and the event is not consumed.
                if (!scrollable) return false;
                rateAt(x);
                break;
            case MotionEvent.ACTION_UP:
                // A release rates only when HHRatingBarUtils judges it a tap from the down point
                // and the bar is clickable.
                if (!HHRatingBarUtils.isTapEvent(startX, startY, event) || !isClickable()) {
                    return false;
                }
                rateAt(x);
                break;
            default:
                break;
        }
        // Stops a scrolling parent from taking the gesture over while the user rates.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void rateAt(float x) {
        for (HHPartialView star : partialViews) {
            // A touch left of a tenth of a star past the minimum's stars sets the minimum: star
            // width 100 and minimum 1 put that line at x 110.
            if (x < star.getWidth() / 10f + minimumStars * star.getWidth()) {
                setRating(minimumStars, true);
                return;
            }
            // getLeft and getRight are in the bar's coordinates, the same as the event's x; a
            // touch in padding or past the last star changes nothing.
            if (x > star.getLeft() && x < star.getRight()) {
                float rating = HHRatingBarUtils.calculateRatingFromTouch(star, stepSize, x);
                if (this.rating != rating) {
                    setRating(rating, true);
                }
                return;
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        HHSavedState state = new HHSavedState(super.onSaveInstanceState());
        state.setRating(rating);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof HHSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        HHSavedState saved = (HHSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Restoring goes through setRating, so the listener hears the restored value, with
        // fromUser false, whenever it differs.
        setRating(saved.getRating());
    }
}
