/*
 * Declares a TextureView subclass that only forwards its three constructors to TextureView and
 * adds no drawing or state of its own.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class EcgSurfaceView extends TextureView {

    public EcgSurfaceView(Context context) {
        super(context);
    }

    public EcgSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcgSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
