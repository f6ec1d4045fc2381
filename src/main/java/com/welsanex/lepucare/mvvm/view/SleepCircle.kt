/*
 * Draws a ring of three arcs for the deep, light and eye percentages. They are laid clockwise from
 * twelve o'clock, each starting where the previous one ends. Nothing is painted until setData
 * stores a Data value and invalidates the view. onMeasure sizes the arc rectangle before any
 * drawing.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R

class SleepCircle : View {
    private val paint = Paint()
    private var percentData: Data? = null
    private var arcBounds = RectF()
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Fixed when the view is built. The "big_size_model" flag gives a scale of 3, otherwise screen
     * density is used, and 0.5 is added.
     */
    private var strokeWidth = dpToPx(8F)

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0) {
    }

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {

    }

    private fun dpToPx(dpValue: Float): Float {
        val resScale =
            if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3F else context.resources.displayMetrics.density
        return dpValue * resScale + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        percentData?.let { data ->
            paint.style = Paint.Style.STROKE

            var startAngle = -90f
            paint.color = context.getColor(R.color.sleep_circle_deep_sleep)
            paint.strokeWidth = strokeWidth
            // Trace with 20/50/20: deep spans 72° from -90 to -18, light spans 180° to 162, and
            // eye spans 72° to 234, leaving 36° unpainted. Values are not clamped.
            val deepAngle = (data.deepPercent * 1f * 360f / 100f)
            canvas.drawArc(arcBounds, startAngle, deepAngle, false, paint)

            startAngle += deepAngle
            val lightAngle = (data.lightPercent * 1f * 360f / 100f)
            paint.color = context.getColor(R.color.sleep_circle_light_sleep)
            canvas.drawArc(arcBounds, startAngle, lightAngle, false, paint)

            startAngle += lightAngle
            val eyeAngle = (data.eyePercent * 1f * 360f / 100f)
            paint.color = context.getColor(R.color.ppg_circle_eye_sleep)
            canvas.drawArc(arcBounds, startAngle, eyeAngle, false, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        // The half-stroke inset keeps the arc's stroke inside the view bounds. If width and height
        // differ, the arcs form an oval.
        arcBounds.set(
            strokeWidth / 2,
            strokeWidth / 2,
            viewWidth - strokeWidth / 2,
            viewHeight - strokeWidth / 2
        )
    }

    fun setData(data: Data) {
        percentData = data
        invalidate()
    }

    /**
     * Whole-number percentages, each drawn as percent × 3.6 degrees.
     */
    data class Data(val deepPercent: Int, val lightPercent: Int, val eyePercent: Int)

}
