/*
 * A RelativeLayout that lays out its children in a square whose side equals the width it is given.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HHSquareLayout extends RelativeLayout {

    public HHSquareLayout(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }
    public HHSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HHSquareLayout(Context context) {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED.
        int w = View.getDefaultSize(0, widthMeasureSpec);
        int h = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The same exact width spec is used for both sides, so the final size is w x w. Example: a
        // 300 x 500 spec gives 300 x 300.
        super.onMeasure(w, w);
    }
}
