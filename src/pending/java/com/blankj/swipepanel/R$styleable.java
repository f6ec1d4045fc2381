/*
 * Gives each swipe panel attribute its position in the SwipePanel array, which holds the R$attr
 * ids in ascending order. The index constants follow the alphabetical order of the attribute
 * names, which here matches that ascending id order. As a result, SwipePanel_X indexes the entry
 * equal to R$attr.X.
 */
package com.blankj.swipepanel;

public final class R$styleable {
    public static final int SwipePanel_bottomDrawable = 0;
    public static final int SwipePanel_bottomEdgeSize = 1;
    public static final int SwipePanel_bottomSwipeColor = 2;
    public static final int SwipePanel_isBottomCenter = 3;
    public static final int SwipePanel_isBottomEnabled = 4;
    public static final int SwipePanel_isLeftCenter = 5;
    public static final int SwipePanel_isLeftEnabled = 6;
    public static final int SwipePanel_isRightCenter = 7;
    public static final int SwipePanel_isRightEnabled = 8;
    public static final int SwipePanel_isTopCenter = 9;
    public static final int SwipePanel_isTopEnabled = 10;
    public static final int SwipePanel_leftDrawable = 11;
    public static final int SwipePanel_leftEdgeSize = 12;
    public static final int SwipePanel_leftSwipeColor = 13;
    public static final int SwipePanel_rightDrawable = 14;
    public static final int SwipePanel_rightEdgeSize = 15;
    public static final int SwipePanel_rightSwipeColor = 16;
    public static final int SwipePanel_topDrawable = 17;
    public static final int SwipePanel_topEdgeSize = 18;
    public static final int SwipePanel_topSwipeColor = 19;
    /**
     * For example, SwipePanel_isLeftEnabled is 6, and SwipePanel[6] is 2130969367, the value of
     * R$attr.isLeftEnabled. Adding an attribute means inserting its id in order here and
     * renumbering every index constant after it.
     */
    public static final int[] SwipePanel = new int[]{2130968765, 2130968766, 2130968770, 2130969364, 2130969365, 2130969366, 2130969367, 2130969371, 2130969372, 2130969374, 2130969375, 2130969499, 2130969500, 2130969502, 2130970281, 2130970282, 2130970283, 2130970647, 2130970648, 2130970649};

    private R$styleable() {
    }
}
