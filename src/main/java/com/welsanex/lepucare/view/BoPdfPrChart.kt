/*
 * Draws a pulse-rate trend chart: a bordered plot area, dashed guides labelled 30 to 230, HH:mm
 * time labels from the measurement start, a green line through in-range samples spread evenly
 * across the width, and red triangles under flagged samples. setValue stores the samples and times
 * and requests a redraw. onSizeChanged sets the geometry that onDraw reads, so drawing before a
 * size is known uses zero spacing.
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BoPdfPrChart(context: Context, attrs: AttributeSet?): View(context, attrs){
    
    private var textSize = 16f
    private var margin = 40f
    
    private lateinit var paintLine:Paint
    private lateinit var paintText:Paint
    
    private var xWithStart = 0f
    private var xWithEnd:Float = 0f
    private var yWithStart = 10f
    private var scrHeight = 0f
    private var scrWidth = 0f
    private var xSpacing = 0f
    private var ySpacing:Float = 0f

    /**
     * Samples in order: first is the plotted value, and second marks whether a triangle is drawn
     * at that sample's x.
     */
    private val data = mutableListOf<Pair<Int, Boolean>>()

    private var mLinePath = Path()
    private var mVibrationPath = Path()
    /**
     * Start of the measurement in epoch milliseconds; measureDuration is in seconds and is
     * multiplied by 1000 before being added.
     */
    private var measureTime: Long = 0
    private var measureDuration: Int = 0

    init {
        initPaint()
    }
    
    private fun initPaint(){
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true
        paintLine.color = context.getColor(com.welsanex.lepucare.R.color.gray)
        paintLine.strokeWidth = 1f
        
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = context.getColor(com.welsanex.lepucare.R.color.gray)
        
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw chart border
        canvas.drawLine(xWithStart, yWithStart, xWithStart, yWithStart + ySpacing * 11, paintLine)
        canvas.drawLine(xWithStart, yWithStart, xWithEnd, yWithStart, paintLine)
        canvas.drawLine(xWithEnd, yWithStart, xWithEnd, yWithStart + ySpacing * 11, paintLine)
        canvas.drawLine(xWithStart, yWithStart + ySpacing * 11, xWithEnd, yWithStart + ySpacing * 11, paintLine)

        // draw vertical line and label of time axis
        paintText.textAlign = Paint.Align.CENTER
        // withIndex gives i from 0 to 11, so lines fall at 0/12 through 11/12 of the width and the
        // right edge is left to the border. Time labels go at i = 0 and i = 6, the start and the
        // midpoint; for example, a 3600 s run labels the midpoint 1,800,000 ms after the start.
        for ((i, _) in (1..12).withIndex()) {
            canvas.drawLine(
                xWithStart + (xWithEnd - xWithStart) * (i.toFloat()) / 12,
                yWithStart,
                xWithStart + (xWithEnd - xWithStart) * (i.toFloat()) / 12,
                yWithStart + ySpacing * 11,
                paintLine
            )
            if (i % 6 == 0) { canvas.drawText(
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(Date(measureTime + measureDuration * 1000 * i / 12)),
                    (xWithStart + (xWithEnd - xWithStart) * (i.toFloat()) / 12),
                    yWithStart + ySpacing * 11.5f + 10,
                    paintText
                )
            }
        }

        // draw label of time axis start and end
        canvas.drawText(
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime)),
            xWithStart,
            yWithStart + ySpacing * 11.5f + 10,
            paintText
        )
        canvas.drawText(
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(measureTime + measureDuration*1000)),
            xWithEnd,
            yWithStart + ySpacing * 11.5f + 5,
            paintText
        )

        // draw label of data axis
        paintText.textAlign = Paint.Align.LEFT
        // Guides are dashed 4 on, 6 off; the effect is cleared after the loop so the trend path
        // draws solid.
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)
        for (i in 0..11) {
            if (i % 2 == 0) {
                // Row i stands for the value 30 + 20·i, so even rows give the labels 30, 70 … 230,
                // drawn at x 0 inside the left margin.
                canvas.drawText("${30 + i * 20}", 0f, yWithStart + ySpacing * (11 - i), paintText)
            }
            if (i in 1..10) {
                canvas.drawLine(
                    xWithStart,
                    yWithStart + ySpacing * (11 - i),
                    xWithEnd,
                    yWithStart + ySpacing * (11 - i),
                    paintLine
                )
            }
        }
        paintLine.pathEffect = null

        // draw pr trend line
        paintLine.color = context.getColor(com.welsanex.lepucare.R.color.green_text)
        // The first sample lands on the left edge and the last on the right.
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)

        mLinePath.reset()
        var firstData = false

        val listVsn = mutableListOf<Float>()
        for ((i, p) in data.withIndex()) {
            var x = xWithStart + xSpacing * i

            // higher values are drawn nearer the top, clamped to the chart height
            var pr = 250 - p.first.toFloat()
            if (pr > 220) {
                pr = 220f
            }
            // Maps a value v to yWithStart + (250 − v)/220 · 11 rows: 250 lands on the top border,
            // 30 on the bottom border, and 140 lands 5.5 rows down.
            var y = yWithStart + (pr / 220) * ySpacing * 11

            // Out-of-range samples are skipped without lifting the pen, so the line joins their
            // in-range neighbours. The first kept sample starts the path.
            if(p.first in 30..250){
                if (firstData == false) {
                    mLinePath.moveTo(x, y)
                    firstData = true
                } else {
                    mLinePath.lineTo(x, y)
                }
            }

            if(p.second){
                listVsn.add(x)
            }

        }
        paintLine.strokeWidth = 2f
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)

        // Each marker is a filled triangle 20 px wide and 16 px tall resting on the bottom border,
        // drawn even where the value was out of range.
        for(vsn in listVsn){
            paintLine.color = context.getColor(com.welsanex.lepucare.R.color.red)
            paintLine.style = Paint.Style.FILL
            mVibrationPath.reset()
            mVibrationPath.moveTo(
                vsn,
                yWithStart + ySpacing * 11 - 16
            )
            mVibrationPath.lineTo(
                vsn - 10,
                yWithStart + ySpacing * 11
            )
            mVibrationPath.lineTo(
                vsn + 10,
                yWithStart + ySpacing * 11
            )
            mVibrationPath.close()
            canvas.drawPath(mVibrationPath, paintLine)
        }
        // Restores stroke style and gray so the next onDraw starts the border with the same paint.
        paintLine.style = Paint.Style.STROKE
        paintLine.color = context.getColor(com.welsanex.lepucare.R.color.gray)


    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // The plot uses 11 rows, and the extra 1.5 leave room for time labels. For example, a
        // height of 250 gives rows of 20 and labels near y 250.
        ySpacing = scrHeight / 12.5f

        xWithStart = margin
        xWithEnd = scrWidth - xWithStart
    }


    /**
     * Copies pr into the view's own list, so later changes to pr leave the chart unchanged.
     * postInvalidate lets this be called off the UI thread, and returning this allows chaining.
     */
    fun setValue(measureTime: Long, measureDuration: Int, pr:List<Pair<Int, Boolean>>) : BoPdfPrChart{
        data.clear()
        data.addAll(pr)
        this.measureTime = measureTime
        this.measureDuration = measureDuration

        postInvalidate()

        return this
    }
}
