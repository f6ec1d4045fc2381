/*
 * Declares a single setter that receives a nullable RectF of clip bounds.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces;

import android.graphics.RectF;

import androidx.annotation.Nullable;

public interface ClipBounds {

    void setClipBounds(@Nullable RectF rect);
}
