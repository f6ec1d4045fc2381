// Stand-in for MPAndroidChart 2.x data.Entry: a value at an x index, with optional data.
package com.github.mikephil.charting.data;

public class Entry {
    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) { mVal = val; mXIndex = xIndex; }

    public Entry(float val, int xIndex, Object data) { this(val, xIndex); mData = data; }

    public int getXIndex() { return mXIndex; }
    public void setXIndex(int x) { mXIndex = x; }
    public float getVal() { return mVal; }
    public void setVal(float val) { mVal = val; }
    public Object getData() { return mData; }
    public void setData(Object data) { mData = data; }

    @Override
    public String toString() { return "Entry, xIndex: " + mXIndex + " val (sum): " + mVal; }
}
