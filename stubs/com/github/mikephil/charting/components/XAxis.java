// Stand-in for MPAndroidChart 2.x components.XAxis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private XAxisValueFormatter mFormatter;
    private boolean mAvoidFirstLastClipping;
    private boolean mAdjustXLabels = true;

    /**
     * Sets a raw 4 here, while MPAndroidChart 2.x converts 4 dp to pixels.
     */
    public XAxis() { mYOffset = 4f; }

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition pos) { mPosition = pos; }
    public void setValueFormatter(XAxisValueFormatter formatter) { mFormatter = formatter; }
    public XAxisValueFormatter getValueFormatter() { return mFormatter; }
    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }
    public void setAdjustXLabels(boolean enabled) { mAdjustXLabels = enabled; }
    public boolean isAdjustXLabelsEnabled() { return mAdjustXLabels; }
}
