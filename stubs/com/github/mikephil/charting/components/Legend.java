// Stand-in for MPAndroidChart 2.x components.Legend: one coloured form and label per data set.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE, LINE }

    public enum LegendPosition { RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT, ABOVE_CHART_RIGHT,
        ABOVE_CHART_CENTER, PIE_CHART_CENTER }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private float mFormSize = 8f;
    private List<Integer> mColors = new ArrayList<>();
    private List<String> mLabels = new ArrayList<>();
    private List<Integer> mComputedColors;

    public LegendForm getForm() { return mShape; }
    public void setForm(LegendForm shape) { mShape = shape; }
    public LegendPosition getPosition() { return mPosition; }
    public void setPosition(LegendPosition pos) { mPosition = pos; }
    public float getFormSize() { return mFormSize; }
    /**
     * Stores the size as given, while MPAndroidChart 2.x converts it from dp to pixels.
     */
    public void setFormSize(float size) { mFormSize = size; }
    public void setComputedColors(List<Integer> colors) { mComputedColors = colors; }

    public void setComputed(List<Integer> colors, List<String> labels) {
        mColors = colors;
        mLabels = labels;
    }

    public List<Integer> getColors() { return mComputedColors != null ? mComputedColors : mColors; }
    public List<String> getLabels() { return mLabels; }
}
