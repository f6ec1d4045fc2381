/*
 * Builds one star from two image views stacked in the same centred spot, each showing a
 * ClipDrawable. Levels run from 0 to 10000: the filled image is clipped from the start edge and
 * the empty one from the end edge, and every setter gives them levels that add up to 10000, so the
 * two parts meet without overlap.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * One star of a rating bar: the empty image with the filled image clipped over it from the left,
 * so a star can show any fraction. The bar tags each star with its 1-based position.
 */
public class HHPartialView extends RelativeLayout {
    private static final int MAX_LEVEL = 10000;

    public ImageView filledView;
    public ImageView emptyView;

    public HHPartialView(Context context, int starWidth, int starHeight, int padding) {
        super(context);
        // A size of 0 or less falls back to wrap content.
        LayoutParams params = new LayoutParams(
                starWidth > 0 ? starWidth : LayoutParams.WRAP_CONTENT,
                starHeight > 0 ? starHeight : LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        setPadding(padding, padding, padding, padding);
        emptyView = new ImageView(context);
        emptyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(emptyView, params);
        filledView = new ImageView(context);
        filledView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A copy of the params, so each child has its own layout params object.
        addView(filledView, new LayoutParams(params));
        setEmpty();
    }

    public void setFilledDrawable(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) return;
        // Each star gets its own mutated drawable, since one Drawable instance reports to one view
        // through its callback; a null drawable, or one with no constant state, is ignored and the
        // old image is kept.
        Drawable copy = drawable.getConstantState().newDrawable().mutate();
        filledView.setImageDrawable(new ClipDrawable(copy, Gravity.START, ClipDrawable.HORIZONTAL));
    }

    public void setEmptyDrawable(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) return;
        Drawable copy = drawable.getConstantState().newDrawable().mutate();
        emptyView.setImageDrawable(new ClipDrawable(copy, Gravity.END, ClipDrawable.HORIZONTAL));
    }

    public void setFilled() {
        filledView.setImageLevel(MAX_LEVEL);
        emptyView.setImageLevel(0);
    }

    /** Fills the fraction of the star given by the decimal part of the rating; whole means full. */
    public void setPartialFilled(float rating) {
        float fraction = rating % 1;
        // 2.5 leaves 0.5 and a level of 5000 on each image; 3.0 leaves 0, which is read as a full
        // star at level 10000.
        int level = fraction == 0f ? MAX_LEVEL : (int) (MAX_LEVEL * fraction);
        filledView.setImageLevel(level);
        emptyView.setImageLevel(MAX_LEVEL - level);
    }

    public void setEmpty() {
        filledView.setImageLevel(0);
        emptyView.setImageLevel(MAX_LEVEL);
    }
}
