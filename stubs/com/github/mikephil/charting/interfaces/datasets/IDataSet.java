// Stand-in for MPAndroidChart 2.x interfaces.datasets.IDataSet: what renderers read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getYVals();
    int getEntryCount();
    T getEntryForXIndex(int xIndex);
    float getYMin();
    float getYMax();
    String getLabel();
    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    YAxis.AxisDependency getAxisDependency();
    boolean isHighlightEnabled();
    void setHighlightEnabled(boolean enabled);
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    boolean isVisible();
    void setValueFormatter(ValueFormatter f);
    ValueFormatter getValueFormatter();
    int getValueTextColor();
    float getValueTextSize();
}
