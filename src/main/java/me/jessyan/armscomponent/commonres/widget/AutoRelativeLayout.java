/*
 * RelativeLayout that reapplies AndroidAutoSize's global density conversion to its resources
 * before it reads each child's layout params from XML, so child sizes are computed with the
 * adapted density.
 */
package me.jessyan.armscomponent.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import me.jessyan.autosize.AutoSizeCompat;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This must run before super, which converts the size attributes using the current display
        // metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        return super.generateLayoutParams(attrs);
    }
}
