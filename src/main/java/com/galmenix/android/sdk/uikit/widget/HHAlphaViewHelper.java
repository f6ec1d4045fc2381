/*
 * Holds alpha rules for one view: normal 1, pressed 0.5 and disabled 0.5, each change switchable
 * by a flag. It keeps only a weak reference to the target view, so every apply method does nothing
 * once that view is gone. Callers pass the view whose state changed, which may differ from the
 * target, so one view's state can drive another view's alpha.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class HHAlphaViewHelper {
    public WeakReference<View> viewRef;
    public boolean changeAlphaWhenPress = true;
    public boolean changeAlphaWhenDisable = true;
    public float normalAlpha = 1f;
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;

    public HHAlphaViewHelper(@NonNull View v) {
        viewRef = new WeakReference<>(v);
        pressedAlpha = 0.5f;
        disabledAlpha = 0.5f;
    }

    public void applyEnabledAlpha(View v, boolean enabled) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }

        float targetAlpha;
        // With the flag off, a disabled view stays at normal alpha.
        if (changeAlphaWhenDisable) {
            targetAlpha = enabled ? normalAlpha : disabledAlpha;
        } else {
            targetAlpha = normalAlpha;
        }
        // When the state came from another view, the target is set to the same enabled state. The
        // identity check stops endless recursion when the target itself is the caller.
        if (v != view && view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
        view.setAlpha(targetAlpha);
    }

    public void applyPressedAlpha(View v, boolean pressed) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }

        // Pressed alpha is used only for an enabled, clickable source. A disabled source gets
        // disabled alpha, or its alpha is left untouched when changeAlphaWhenDisable is off.
        if (v.isEnabled()) {
            view.setAlpha(changeAlphaWhenPress && pressed && v.isClickable() ? pressedAlpha : normalAlpha);
        } else {
            if (changeAlphaWhenDisable) {
                view.setAlpha(disabledAlpha);
            }
        }
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = viewRef.get();
        if (view != null) {
            // Reapplies at once so the new rule shows without waiting for the next state change.
            applyEnabledAlpha(view, view.isEnabled());
        }
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        // Nothing is reapplied here; the next pressed-state change uses the new flag.
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }
}
