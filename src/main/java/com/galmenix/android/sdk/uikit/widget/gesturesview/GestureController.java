/*
 * Keeps one State of the image, its top-left corner and scale, and changes it in place. Touches go
 * through onTouch to a scale detector and a gesture detector: pinches and drags become zoomTo and
 * moveBy, and double taps toggle between the fit and twice the fit. Every change ends in
 * notifyStateChanged, which hands the same State to the redrawing listener. setSizes must run once
 * the area and image sizes are known, since the fit comes from them.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;

/**
 * Moves and zooms an image in its view: by the user's gestures (drag, pinch, double tap) and by
 * calls (a doodle's remote moves and zooms). The view redraws through the state listener.
 */
public class GestureController implements View.OnTouchListener {
    /** How far a double tap zooms in from the fit. */
    public static final float DOUBLE_TAP_ZOOM = 2f;

    public interface OnGestureListener {
        void onDown(@NonNull MotionEvent event);

        void onUp(@NonNull MotionEvent event);

        boolean onSingleTapUp(@NonNull MotionEvent event);

        boolean onSingleTapConfirmed(@NonNull MotionEvent event);

        void onLongPress(@NonNull MotionEvent event);

        boolean onDoubleTap(@NonNull MotionEvent event);
    }

    public interface OnStateChangeListener {
        void onStateChanged(State state);
    }

    public final State state = new State();
    public float areaWidth;
    public float areaHeight;
    public float imageWidth;
    public float imageHeight;
    public OnGestureListener gestureListener;
    public OnStateChangeListener stateListener;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public GestureController(@NonNull View view) {
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                if (gestureListener != null) gestureListener.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return gestureListener != null && gestureListener.onSingleTapUp(e);
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                return gestureListener != null && gestureListener.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                if (gestureListener != null) gestureListener.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // A listener that returns true from onDoubleTap takes over the double tap and the
                // built-in zoom is skipped.
                if (gestureListener != null && gestureListener.onDoubleTap(e)) return true;
                float fit = getZoomInfo().scale;
                // With a fit of 0.5, zoom 0.5 goes to 1 and zoom 1 back to 0.5; only the scale
                // returns to the fit, the point under the finger stays put and the image is not
                // re-centred.
                zoomTo(state.zoom > fit ? fit : fit * DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // The detector's distances are the old position minus the new one, so they are
                // negated to move the image with the finger.
                moveBy(-distanceX, -distanceY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // The scale factor is relative to the previous scale event, so multiplying it in
                // builds up the total zoom about the pinch's focus.
                zoomTo(state.zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnGesturesListener(OnGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }

    public State getState() {
        return state;
    }

    public float getCurrentScale() {
        return state.zoom;
    }

    public ZoomBounds.ZoomInfo getZoomInfo() {
        return ZoomBounds.calculate(areaWidth, areaHeight, imageWidth, imageHeight);
    }

    /**
     * The view's or the image's size changed: the image fits the view again, centred.
     */
    public void setSizes(float areaWidth, float areaHeight, float imageWidth, float imageHeight) {
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // Any zoom or move made so far is dropped: an area 1000 by 800 and an image 400 by 400
        // give scale 2 and a corner at (100, 0).
        state.zoom = getZoomInfo().scale;
        state.x = (areaWidth - imageWidth * state.zoom) / 2;
        state.y = (areaHeight - imageHeight * state.zoom) / 2;
        notifyStateChanged();
    }

    public void moveBy(float dx, float dy) {
        state.x += dx;
        state.y += dy;
        notifyStateChanged();
    }

    /**
     * Zooms so that the image point under (pivotX, pivotY) stays there.
     */
    public void zoomTo(float zoom, float pivotX, float pivotY) {
        // Any positive zoom is taken, with no bounds; a non-positive target or current zoom would
        // give a zero or endless factor, so the call does nothing then.
        if (zoom <= 0 || state.zoom <= 0) return;
        float factor = zoom / state.zoom;
        // At x 0, pivot 100 and a zoom from 1 to 2, x becomes -100, and image point 100 still
        // lands on view point 100.
        state.x = pivotX - (pivotX - state.x) * factor;
        state.y = pivotY - (pivotY - state.y) * factor;
        state.zoom = zoom;
        notifyStateChanged();
    }

    public final void notifyStateChanged() {
        if (stateListener != null) stateListener.onStateChanged(state);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event reaches the scale detector first; while a pinch is in progress the gesture
        // detector is skipped, so the pinch does not also drag or tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && gestureListener != null) {
            gestureListener.onUp(event);
        }
        // All touches are consumed, so the view's own touch handling never sees them.
        return true;
    }
}
