/*
 * A ScrollView whose height is capped at half the screen, so long content scrolls inside it
 * instead of making the view taller.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    public Context context;

    public MaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    /**
     * Because this method is final, a subclass cannot change what the constructors run here.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    // Limits the height to half of the screen
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int maxHeight = dm.heightPixels / 2;
            // The parent's height spec is replaced, not combined with it: on a 1920-pixel-high
            // screen the view may take at most 960 pixels, even if the parent offered an exact or
            // larger height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // If the display cannot be read, the parent's spec is used unchanged.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
