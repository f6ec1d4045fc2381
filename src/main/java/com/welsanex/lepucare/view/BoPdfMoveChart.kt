/*
 * Draws a bar chart of the move samples in a fixed frame, with clock-time labels below it.
 * setValue copies the samples, start time and duration, then postInvalidate schedules onDraw.
 * onSizeChanged must have run first, since it sets ySpacing and the plot edges from the view size.
 * onDraw draws the frame and labels, then spreads the samples across the plot width as filled
 * bars. paintLine is shared by frame and bars, so it is switched to bar settings and back within
 * each draw.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BoPdfMoveChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private val data: MutableList<Int> = mutableListOf()
    private var scrHeight = 0f
    private var scrWidth = 0f

    private var ySpacing = 0f// Y轴间隔
    private var xSpacing = 0f// X轴间隔

    private var xWithStart = 0f// 左侧坐标
    private var xWithEnd = 0f// 右侧坐标
    private var yWithStart = 0f// 上侧坐标

    private var textSize = 16f // X轴字体
    private var margin = 40f // 左右
    private var measureDuration = 0
    private var measureTime:Long = 0

    init {
        initPaint()
        yWithStart = 10f
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintLine.isAntiAlias = true
        paintLine.color = context.getColor(R.color.color_in_chart)
        paintLine.strokeWidth = 1f

        paintText = Paint().apply { isAntiAlias = true }
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = context.getColor(R.color.color_in_chart)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
//    绘制边框线条start
        val yWithEnd = yWithStart + (ySpacing * 4f)// 下侧坐标

        canvas.drawLine(xWithStart, yWithStart, xWithStart, yWithEnd, paintLine)
        canvas.drawLine(xWithStart, yWithStart, xWithEnd, yWithStart, paintLine)
        canvas.drawLine(xWithEnd, yWithStart, xWithEnd, yWithEnd, paintLine)
        canvas.drawLine(xWithStart, yWithEnd, xWithEnd, yWithEnd, paintLine)

        paintText.textAlign = Paint.Align.CENTER
        var starttt = measureTime.toString()
        var endddd = (measureTime +  measureDuration * 1000).toString()
        var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime))
        // Labels sit half a row below the four-row frame plus 5 px: a 250 px high view gives
        // ySpacing 50, a frame from y 10 to 210, and labels at y 240.
        var y0 = (ySpacing * 4.5f) + yWithStart + 5
        canvas.drawText(
            timeFormat,
            xWithStart,
            y0,
            paintText
        )
        // measureDuration is multiplied by 1000 before it is added to the millisecond start, so it
        // counts seconds.
        val timeFormat2 = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime +  measureDuration * 1000))

        canvas.drawText(
            timeFormat2,
            xWithEnd,
            y0,
            paintText
        )

        // Only i = 0 and i = 6 pass the check, so this redraws the start label and adds one at the
        // midpoint, measureTime plus half the duration.
        for (i in 0..11){
            if(i%6 ==0){
                var aaa = (measureTime +  measureDuration * 1000 * i/12).toString()
                var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime +  measureDuration * 1000 * i/12))
                val x0 = xWithStart + (xWithEnd-xWithStart) * i/12
                canvas.drawText(
                    timeFormat,
                    x0,
                    y0,
                    paintText
                )
            }
        }
//        绘制边框线条end


        paintLine.style = Paint.Style.FILL
        // The first sample lands on the left edge and the last on the right; a 920 px plot with
        // 461 samples gives xSpacing 2.
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        paintLine.color = context.getColor(R.color.color_move_chart)
        LogUtils.i("spo2 xSpacing= " + (xWithEnd - xWithStart))
        LogUtils.i("spo2 xSpacing= " + (xSpacing))
        for (index in data.indices) {
            val x0: Float = xWithStart + (xSpacing) * index
            LogUtils.i("spo2 x0 = " + (x0))

            val value = data[index]
            // Zero and negative samples draw nothing but still keep their slot.
            if(value>0){
                // A bar takes two thirds of its slot but never less than 3 px, so a 2 px spacing
                // yields 3 px bars that overlap.
                var w = if(xSpacing < 3f) 3f else xSpacing *2 /3
                // The height is linear in value/306 over the four rows: with ySpacing 50, a value
                // of 153 puts the top at 10 + 200 * 0.5 = 110.
                val top = ySpacing *4f * (1-(value/306f)) + yWithStart  // top

                val bottom = yWithEnd // bottom
                canvas.drawRect(x0, top, x0 + w, bottom, paintLine)
            }
        }
        // Restoring stroke style and frame color keeps the next onDraw from filling the border in
        // the bar color.
        paintLine.style = Paint.Style.STROKE
        paintLine.color = context.getColor(R.color.color_in_chart)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // Five rows: four for the frame and one for the time labels.
        ySpacing = scrHeight /5
        xWithStart = margin
        xWithEnd = scrWidth - xWithStart

    }

    /**
     * 设置值
     */
    fun setValue(measureTime:Long,measureDuration:Int,move: List<Int>): BoPdfMoveChart {
        data.clear()
        data.addAll(move)
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        postInvalidate()
        return this
    }
}
