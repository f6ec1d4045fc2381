/*
 * Draws a horizontal gradient bar across the middle eight tenths of the view and, once a score is
 * set, an outlined triangle marker just below the bar at the score's position. onSizeChanged
 * derives the bar ends and thickness from the view size, and onDraw reads them. setScore stores
 * the value and requests a redraw, so the marker lands correctly only after layout has run.
 */
package com.welsanex.lepucare.mvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.welsanex.lepucare.R

/**
 * @description:BO详情设置分值View
 */
class BoDetailScore constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private var padding = 0f
    private var startX = 0f
    private var endX = 0f
    private var barHeight = 0f
    private lateinit var paint: Paint
    /**
     * A negative value means no score yet, so onDraw skips the marker; a value from 0 to 10 maps
     * linearly from startX to endX.
     */
    private var score = -1f


    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 关闭硬件加速，使用软件绘制层
        initPaint()
    }

    private fun initPaint() {
        paint = Paint().apply {
            this.style = Paint.Style.FILL
        }
    }

    /**
     * Returns this for chaining, and postInvalidate lets it be called off the UI thread.
     */
    fun setScore(score: Float): BoDetailScore {
        this.score = score
        postInvalidate()
        return this
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colors =
            intArrayOf(
                this.context.getColor(R.color.onboard_line_left),
                this.context.getColor(R.color.onboard_line_middle),
                this.context.getColor(R.color.onboard_line_right)
            )
        // 设置线性渐变器
        val linearGradient =
            LinearGradient(startX, barHeight, endX, barHeight, colors, null, Shader.TileMode.MIRROR)
        paint.shader = linearGradient
        paint.strokeWidth = barHeight
        canvas.drawLine(startX, barHeight, endX, barHeight, paint)

        if (score >= 0f) {
            paint.shader = null
            paint.strokeWidth = barHeight / 7
            paint.color = this.context.getColor(R.color.bo_detail_score_bg)
            paint.style = Paint.Style.STROKE
            val point = endX - startX
            // Worked example: width 500 and height 90 give startX 50, endX 450 and barHeight 30,
            // so a score of 5 puts the apex at x 250.
            val scorePoint = startX + point * score / 10
            val path = Path()
            // With barHeight 30 the bar stroke spans y 15 to 45, the apex sits at y 40 just inside
            // its lower edge, and the base runs along y 75.
            path.moveTo(scorePoint, 2 * barHeight - 2 * barHeight / 3)
            path.lineTo(scorePoint - barHeight / 2 - paint.strokeWidth, 2 * barHeight + barHeight / 2)
            path.lineTo(scorePoint + barHeight / 2 + paint.strokeWidth, 2 * barHeight + barHeight / 2)
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        padding = width.toFloat() / 10
        startX = padding
        endX = width.toFloat() - padding
        barHeight = h.toFloat() / 3
    }


}
