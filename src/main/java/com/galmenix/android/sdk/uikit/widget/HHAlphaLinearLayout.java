/*
 * A LinearLayout that dims itself when disabled or pressed. It hands the alpha rules to an
 * HHAlphaViewHelper that is created on first use and holds this layout. Each state change runs the
 * framework behaviour first, then applies the helper's alpha.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HHAlphaLinearLayout extends LinearLayout {
    public HHAlphaViewHelper alphaViewHelper;

    public HHAlphaLinearLayout(Context context) {
        super(context);
    }

    public HHAlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHAlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The helper is built on first need and reused afterwards, so all settings stay on one
     * instance.
     */
    private HHAlphaViewHelper getAlphaViewHelper() {
        if (alphaViewHelper == null) {
            alphaViewHelper = new HHAlphaViewHelper(this);
        }
        return alphaViewHelper;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passing this as the source lets the helper see it as its own target, so it does not call
        // setEnabled again.
        getAlphaViewHelper().applyEnabledAlpha(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha is applied after the superclass has updated the pressed state.
        getAlphaViewHelper().applyPressedAlpha(this, pressed);
    }
}
