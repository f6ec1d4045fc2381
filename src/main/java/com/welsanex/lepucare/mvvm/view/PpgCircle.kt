/*
 * Draws a ring that shows two percentages as arcs placed one after the other. The view paints
 * nothing until setData stores a Data value and invalidates it. onMeasure fits the arc rectangle
 * inside the measured size. onDraw then sweeps the first arc clockwise from twelve o'clock and
 * starts the second arc where the first ends.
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

class PpgCircle : View {
    private val paint = Paint()
    private var percentData: Data? = null
    private var arcBounds = RectF()
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Computed once when the view is built, so changing the size preference later does not affect
     * views that already exist.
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
    )

    /**
     * Scales by 3 when the "big_size_model" flag is on, otherwise by screen density, and then adds
     * 0.5. For example, 8 at density 2.75 gives 22.5.
     */
    private fun dpToPx(dpValue: Float): Float {
        val resScale =
            if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3F else context.resources.displayMetrics.density
        return dpValue * resScale + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        percentData?.let { data ->
            paint.style = Paint.Style.STROKE

            var startAngle = -90f
            paint.color = context.getColor(R.color.ppg_circle_deep_sleep)
            paint.strokeWidth = strokeWidth
            // Converts a percent to degrees, so 25 gives 90°. Values are not clamped, so if deep
            // plus light is over 100, the arcs run past the starting point.
            val deepAngle = (data.deepPercent * 1f * 360f / 100f)
            canvas.drawArc(arcBounds, startAngle, deepAngle, false, paint)

            startAngle += deepAngle
            val lightAngle = (data.lightPercent * 1f * 360f / 100f)
            paint.color = context.getColor(R.color.ppg_circle_light_sleep)
            canvas.drawArc(arcBounds, startAngle, lightAngle, false, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        // Insets the rectangle by half the stroke so the stroke stays inside the view. A view that
        // is not square gives an oval.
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

    data class Data(val deepPercent: Int, val lightPercent: Int)
}
