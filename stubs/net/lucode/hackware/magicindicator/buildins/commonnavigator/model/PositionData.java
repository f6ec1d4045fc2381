// Stand-in for MagicIndicator 1.7 commonnavigator.model.PositionData: bounds of one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Lacks MagicIndicator's content-bound fields.
 */
public class PositionData {
    public int mLeft, mTop, mRight, mBottom;

    public int width() { return mRight - mLeft; }

    public int horizontalCenter() { return mLeft + width() / 2; }
}
