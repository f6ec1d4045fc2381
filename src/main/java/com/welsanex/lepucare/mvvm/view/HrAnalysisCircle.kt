/*
 * Draws a ring chart that splits a full circle among five heart-rhythm counts in proportion to
 * each count's share of the total. setData stores the counts and invalidates, and onMeasure fits
 * the arc bounds to the measured size. onDraw chains the five arcs clockwise from twelve o'clock,
 * each starting where the previous one ended. Nothing is drawn until setData has been called.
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

class HrAnalysisCircle: View {
    data class Data(
        val fibrillation: Int,
        val beat: Int,
        val hrSlow: Int,
        val hrOverSpeed: Int,
        val hrIrregular: Int)
    private var data: Data? = null

    private val paint = Paint()

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Stroke thickness in pixels, fixed at construction: 8dp is scaled by 3 when the
     * big_size_model preference is on and by screen density otherwise, so density 2 gives 16.5.
     */
    private var strokeWidth = dpToPx(8f)

    private var arcRect = RectF()
    fun setData(data: Data) {
        this.data = data
        invalidate()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)
    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    private fun dpToPx(dpValue: Float): Float {
        val scale: Float = if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * Example: counts 1, 1, 0, 0, 2 give a total of 4, so fibrillation sweeps -90° to 0° and beat
     * 0° to 90°, hrSlow and hrOverSpeed sweep nothing, and hrIrregular runs from 90° to 270°.
     */
    override fun onDraw(canvas: Canvas) {
        data?.let { analysisData->
            val total = analysisData.fibrillation+analysisData.beat+analysisData.hrSlow+analysisData.hrOverSpeed+analysisData.hrIrregular
            paint.style = Paint.Style.STROKE

            // Draw fibrillation
            paint.color = context.getColor(R.color.error_red)
            paint.strokeWidth = strokeWidth
            val fibrillationSweepAngle = analysisData.fibrillation * 1f * 360f / total
            canvas.drawArc(arcRect, -90f, fibrillationSweepAngle, false, paint)

            // Draw beat
            val beatStartAngle = -90f + fibrillationSweepAngle
            val beatSweepAngle = analysisData.beat * 1f * 360f / total
            paint.color = context.getColor(R.color.color_f7931f)
            canvas.drawArc(arcRect, beatStartAngle, beatSweepAngle, false, paint)

            // Draw hrSlow
            val hrSlowStartAngle = beatStartAngle + beatSweepAngle
            val hrSlowSweepAngle = analysisData.hrSlow * 1f * 360f / total
            // This uses the same colour as beat, so adjacent beat and hrSlow arcs read as one
            // segment.
            paint.color = context.getColor(R.color.color_f7931f)
            canvas.drawArc(arcRect, hrSlowStartAngle, hrSlowSweepAngle, false, paint)

            // Draw hrOverSpeed
            val hrOverSpeedStartAngle = hrSlowStartAngle + hrSlowSweepAngle
            val hrOverSpeedSweepAngle = analysisData.hrOverSpeed * 1f * 360f / total
            paint.color = context.getColor(R.color.color_f3e0d0)
            canvas.drawArc(arcRect, hrOverSpeedStartAngle, hrOverSpeedSweepAngle, false, paint)

            // Draw hrIrregular
            val hrIrregularSweepAngle = analysisData.hrIrregular * 1f * 360f / total
            paint.color = context.getColor(R.color.purple_200)
            canvas.drawArc(
                arcRect,
                hrOverSpeedStartAngle + hrOverSpeedSweepAngle,
                hrIrregularSweepAngle,
                false,
                paint
            )
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        // The bounds are inset by half the stroke so the stroke stays inside the view, and a
        // non-square view yields an oval ring.
        arcRect.set(
            strokeWidth / 2,
            strokeWidth / 2,
            viewWidth - strokeWidth / 2,
            viewHeight - strokeWidth / 2
        )
    }
}
