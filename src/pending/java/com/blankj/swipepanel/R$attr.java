/*
 * Lists the attribute ids a swipe panel accepts. Each edge (left, top, right, bottom) has a
 * drawable, an edge size, a swipe color, an enabled flag and a centered flag. The values are
 * compile-time constants, so code that reads them gets them inlined. R$styleable.SwipePanel
 * repeats these same ids in ascending order.
 */
package com.blankj.swipepanel;

public final class R$attr {
    public static final int bottomDrawable = 2130968765;
    public static final int bottomEdgeSize = 2130968766;
    public static final int bottomSwipeColor = 2130968770;
    public static final int isBottomCenter = 2130969364;
    public static final int isBottomEnabled = 2130969365;
    public static final int isLeftCenter = 2130969366;
    public static final int isLeftEnabled = 2130969367;
    public static final int isRightCenter = 2130969371;
    public static final int isRightEnabled = 2130969372;
    public static final int isTopCenter = 2130969374;
    public static final int isTopEnabled = 2130969375;
    public static final int leftDrawable = 2130969499;
    public static final int leftEdgeSize = 2130969500;
    public static final int leftSwipeColor = 2130969502;
    public static final int rightDrawable = 2130970281;
    public static final int rightEdgeSize = 2130970282;
    public static final int rightSwipeColor = 2130970283;
    public static final int topDrawable = 2130970647;
    public static final int topEdgeSize = 2130970648;
    public static final int topSwipeColor = 2130970649;

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private R$attr() {
    }
}
