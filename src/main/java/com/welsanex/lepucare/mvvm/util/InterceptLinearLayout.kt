/*
 * A LinearLayout that claims every touch event by returning true from onInterceptTouchEvent, so
 * its children never receive touches. All three constructors chain to the three-argument super.
 */
package com.welsanex.lepucare.mvvm.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLinearLayout: LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(intercept: MotionEvent?): Boolean {
        return true
    }
}
