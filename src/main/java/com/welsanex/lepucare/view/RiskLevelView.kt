/*
 * A custom View that paints a horizontal three-colour risk strip 30px tall, then an arrow bitmap
 * at a fixed spot below it. The strip is split at ratio and 1 − ratio of the view width. Each
 * segment after the first starts 10px further right, leaving a visible gap. The arrow is decoded
 * from resources every time the view draws.
 */
package com.welsanex.lepucare.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welsanex.lepucare.R

class RiskLevelView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var ratio = 0f
    private lateinit var bluePaint: Paint
    private lateinit var greenPaint: Paint
    private lateinit var redPaint: Paint
    private lateinit var arrowPaint: Paint

    init {
        initPaints()
    }

    private fun initPaints() {
        bluePaint = Paint().apply {
            color = context.getColor(R.color.colorLetUs)
        }
        greenPaint = Paint().apply {
            color = context.getColor(R.color.colorOk)
        }
        redPaint = Paint().apply {
            color = context.getColor(R.color.colorWarning)
        }

        arrowPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        // With ratio fixed at 0.3 and a width of 1000, the segments span 0–300, 310–700 and
        // 710–1000.
        ratio = 0.3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hight = this.height
        val width = this.width
        canvas.drawRoundRect(0f,
            0f,
            ratio * width,
            30f,
            5f, 5f,
            bluePaint)

        // Gap in pixels placed before the green and red segments.
        val delta = 10f

        // Runs from just past the blue segment to the (1 − ratio) point, so its width shrinks as
        // ratio grows.
        canvas.drawRoundRect(ratio * width + delta,
            0f,
            width.toFloat() * (1 - ratio),
            30f,
            5f, 5f,
            greenPaint)

        canvas.drawRoundRect((1 - ratio) * width + delta,
            0f, width.toFloat(),
            30f,
            5f, 5f,
            redPaint)

        // draw arrow

        canvas.drawBitmap(BitmapFactory.decodeResource(resources, R.drawable.home_banner_arrow), 10f, 40f, null)
    }
}
