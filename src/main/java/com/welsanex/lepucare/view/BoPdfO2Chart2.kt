/*
 * Draws a line chart of the spo2 samples on a 70 to 100 scale, with a dashed grid, value labels at
 * the left and clock-time labels below. setValue copies the samples and time window, then
 * postInvalidate schedules a redraw. onSizeChanged sets ySpacing and the plot edges, which onDraw
 * needs. onDraw draws the frame, vertical grid, time labels and horizontal grid, then builds one
 * Path through the qualifying samples and strokes it at 2 px.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.welsanex.lepucare.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BoPdfO2Chart2(context: Context, attrs: AttributeSet?) : View(context, attrs) {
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

    private var textSize = 16f // 字体大小
    private var margin = 40f // 左右边距


    private var mLinePath = Path()
    private var measureTime:Long = 0
    private var measureDuration:Int = 0


    init {
        initPaint()
        yWithStart = 20f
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
        val yWithEnd = yWithStart + (ySpacing * 6)// 下侧坐标

        canvas.drawLine(xWithStart, yWithStart, xWithStart, yWithEnd, paintLine)
        canvas.drawLine(xWithStart, yWithStart, xWithEnd, yWithStart, paintLine)
        canvas.drawLine(xWithEnd, yWithStart, xWithEnd, yWithEnd, paintLine)
        canvas.drawLine(xWithStart, yWithEnd, xWithEnd, yWithEnd, paintLine)

        paintText.textAlign = Paint.Align.CENTER
        // Twelve evenly spaced vertical lines start at the left border, with i = 0 on top of it.
        // Only i = 0 and i = 6 get a time label, the start and the midpoint.
        for (i in 0..11){

            val x0 = xWithStart + (xWithEnd-xWithStart) * i/12f
            canvas.drawLine( x0, yWithStart, x0, yWithEnd, paintLine)
            if(i%6 ==0){
                // measureDuration is multiplied by 1000 before it is added to the millisecond
                // start, so it counts seconds.
                var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime +  measureDuration * 1000 * i/12))

                canvas.drawText(
                    timeFormat,
                    x0,
                    (ySpacing *6.5f) + yWithStart,
                    paintText
                )
            }
        }
        var endddd = (measureTime +  measureDuration * 1000).toString()
        var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime))
        canvas.drawText(
            timeFormat,
            xWithStart,
            (ySpacing *6.5f) + yWithStart,
            paintText
        )
        val timeFormat2 = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime +  measureDuration * 1000))

        canvas.drawText(
            timeFormat2,
            xWithEnd,
            (ySpacing *6.5f) + yWithStart,
            paintText
        )
        paintText.textAlign= Paint.Align.LEFT
        paintLine.pathEffect=DashPathEffect(floatArrayOf(4f,6f), 0f)
        // Line j sits 6 - 0.4j rows below the top, from the bottom (j = 0) to the top (j = 15).
        // Labels 70 + 2j appear at j = 0, 5, 10 and 15, giving 70, 80, 90 and 100.
        for (j in 0..15) {
            /*y轴,指示值*/
            if(j%5 ==0){
                canvas.drawText((j * 2 + 70).toString(), 0f, ySpacing * (6-1f * j * 0.4f) + yWithStart, paintText)
            }
            // j = 0 and j = 15 lie on the frame, so only inner lines are drawn. The 80 and 90
            // lines are solid; the rest are dashed, 4 px on and 6 px off.
            if(j in 1..14){
                if(j==5 || j==10){
                    paintLine.pathEffect=null
                }else{
                    paintLine.pathEffect=DashPathEffect(floatArrayOf(4f,6f), 0f)
                }
                canvas.drawLine( xWithStart, ySpacing * (6-1f * j * 0.4f) + yWithStart, xWithEnd, ySpacing * (6-1f * j * 0.4f) + yWithStart, paintLine)
            }
        }
        // The effect is cleared so the data path is drawn solid.
        paintLine.pathEffect=null
//        绘制边框线条end
//        绘制坐标轴end

        paintLine.color = context.getColor(R.color.color_in_chart2)

        xSpacing = (xWithEnd - xWithStart) / (data.size-1)

        var started = false
        // The path is rebuilt on each draw, so earlier samples are not kept.
        mLinePath.reset()
        //循环每个值对应的圆点坐标
        for (index in data.indices) {
            val x: Float = xWithStart + (xSpacing) * index
            // 100 maps to the top and 70 to the bottom, matching the grid labels. For example, 85
            // gives cntValue 15, which puts y halfway down the frame. Lower values clamp to 30,
            // the bottom.
            var cntValue = 100-data[index]
            if(cntValue>30){
                cntValue =30
            }
            val y: Float =(ySpacing * (1f* cntValue/30) *6) + yWithStart
            //绘制点与点之间的连线
            if(data[index]>=70){
                if (!started){
                    mLinePath.moveTo(x,y)
                    started = true
                }else{
                    mLinePath.lineTo(x,y)
                }
            }
        }
        paintLine.strokeWidth = 2f
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        ySpacing = scrHeight /7
        xWithStart = margin
        xWithEnd = scrWidth - xWithStart

    }

    /**
     * 设置值
     */
    fun setValue(measureTime:Long,measureDuration:Int,spo2: List<Int>): BoPdfO2Chart2 {
        data.clear()
        data.addAll(spo2)
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        postInvalidate()
        return this
    }
}
