/*
 * Declares one callback that receives a nullable clip rectangle together with a view opacity
 * value.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces;

import android.graphics.RectF;

import androidx.annotation.Nullable;

public interface ClipView {

    void applyClip(@Nullable RectF clippedRect, float viewOpacity);
}
