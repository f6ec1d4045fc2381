/*
 * An image view that hands its touches to a GestureController and draws its drawable through a
 * matrix built from the controller's state. A new drawable or a new view size calls setSizes
 * again, which resets the image to the centred fit and drops any zoom or move.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;

/**
 * An image the user moves and zooms with gestures; it shows whole and centred at first.
 */
public class GestureImageView extends AppCompatImageView {
    public final GestureController controller;
    public final Matrix imageMatrix = new Matrix();

    public GestureImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        controller = new GestureController(this);
        controller.setOnStateChangeListener(state -> {
            // Scaling first about the origin and then translating puts the top-left at (x, y)
            // without scaling the offset as well.
            imageMatrix.setScale(state.zoom, state.zoom);
            imageMatrix.postTranslate(state.x, state.y);
            setImageMatrix(imageMatrix);
        });
    }

    public GestureController getController() {
        return controller;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // the super constructor sets a drawable before the controller exists
        if (controller != null) fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // With no drawable the image sizes are 0, so the fit scale falls back to 1.
        controller.setSizes(getWidth(), getHeight(),
                d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is never called, so the view's own click handling does not run; taps
        // reach callers through the controller's gesture listener.
        return controller.onTouch(this, event);
    }
}
