/*
 * Holds twelve month-name string resource ids, where index 0 is the first month and index 11 the
 * twelfth.
 */
package me.jessyan.armscomponent.commonres.utils;

import me.jessyan.armscomponent.commonres.R;

public class O2Constant {


    public static final int[] monthResIds = {R.string.month_1, R.string.month_2, R.string.month_3, R.string.month_4, R.string.month_5, R.string.month_6, R.string.month_7, R.string.month_8, R
        .string.month_9, R.string.month_10, R.string.month_11, R.string.month_12};

}
