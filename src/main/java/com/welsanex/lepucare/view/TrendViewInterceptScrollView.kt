/*
 * A ScrollView that does not take vertical moves from its children until the finger has travelled
 * more than 80dp from where it went down. After that it lets ScrollView's own interception decide.
 */
package com.welsanex.lepucare.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.blankj.utilcode.util.SizeUtils

class TrendViewInterceptScrollView @JvmOverloads constructor (context: Context, attributeSet: AttributeSet? = null,
                                                              defStyleAttr: Int = 0) : ScrollView(context, attributeSet, defStyleAttr) {
    private var lastTouchY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // Absolute vertical distance from the down point.
            val diff: Float = if (ev.y - lastTouchY > 0) ev.y - lastTouchY else lastTouchY - ev.y
            // The threshold is converted from dp to pixels, so it scales with screen density.
            if (diff > SizeUtils.dp2px(80f)) {
                lastTouchY = 0f
                return super.onInterceptTouchEvent(ev)
            }
            // Below the threshold the move stays with the child.
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
