/*
 * A custom View that draws a five-column bar chart against a 0–100 vertical scale. onMeasure works
 * out the plot box from the measured size: margins of 1/12 of the height at top and bottom and
 * 1/16 of the width at each side, plus row spacing, column spacing and pixels per unit. onDraw
 * always draws the frame, labels and dashed grid. It draws bars only after setData has supplied
 * exactly five values. One shared Paint is reset or reconfigured at each stage, so each stage sets
 * its own style before drawing.
 */
package com.welsanex.lepucare.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welsanex.lepucare.R

class OxyLevelChart @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                              defStyleAttr: Int = 0): View(context, attributeSet, defStyleAttr) {

    private var width = 0
    private var height = 0

    private var topY = 0f
    private var bottomY = 0f
    private var leftX = 0f
    private var rightX = 0f
    private var rowSpacing = 0f
    private var columnSpacing = 0f

    private var valueScale = 0f
    /**
     * Runs 100 down to 0, so first is 100, last is 0 and step is negative; both the labels and
     * valueScale depend on this.
     */
    private var valueRange = 100 downTo 0

    private var paint = Paint()
    private val dashEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)


    private fun drawFrame(canvas: Canvas) {
        setupStrokePaint(paint)
        // Outer border of the whole view first, then the plot box inside the margins.
        canvas.drawRect(0f, 1f, width.toFloat(), height.toFloat() - 1, paint)
        canvas.drawRect(leftX, topY, rightX, bottomY, paint)

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // Title size is half the top margin, and its baseline sits 5px above the plot box.
        paint.textSize = topY / 2f
        canvas.drawText(context.getString(R.string.spo2_descrption), leftX, topY - 5f, paint)

        val sp10 = topY / 5f
        paint.textSize = sp10 * 2f

        val start = valueRange.first
        val end = valueRange.last
        // The negative step becomes -10, giving 11 labels (100, 90, …, 0) at index 0..10; with
        // rowSpacing equal to a tenth of the plot height, 0 lands exactly on bottomY.
        val step = if (valueRange.step > 0) 10 else -10

        var index = 0
        for (i in IntProgression.fromClosedRange(start, end, step)) {
            // draw value
            paint.pathEffect = null
            val textWidth = paint.measureText(i.toString())
            // Right-aligned 3px left of the plot box, with the baseline half a text height below
            // the row line.
            canvas.drawText(
                i.toString(),
                leftX - textWidth - 3,
                topY + index * rowSpacing + paint.textSize / 2f,
                paint
            )

            // 100 and 0 coincide with the plot box's top and bottom edges, so no dashed line is
            // drawn there.
            if (i != 100 && i != 0) {
                paint.pathEffect = dashEffect
                canvas.drawLine(leftX, topY + index * rowSpacing, rightX, topY + index * rowSpacing, paint)
            }
            index += 1
        }

        paint.pathEffect = null
        // Six labels sit on the column boundaries; boundary 5 is rightX, where the axis title goes
        // instead of a value.
        for (i in 0..5) {
            val text = when(i) {
                0 -> "100"
                1 -> "95"
                2 -> "90"
                3 -> "80"
                4 -> "70"
                else -> "血氧%"
            }
            val textWidth = paint.measureText(text)
            canvas.drawText(
                text,
                leftX + i * columnSpacing - textWidth / 2f,
                bottomY + paint.textSize + paint.textSize / 2f,
                paint
            )
            // Tick marks rise a quarter row from the bottom edge at each boundary.
            canvas.drawLine(leftX + i * columnSpacing, bottomY, leftX + i * columnSpacing, bottomY - rowSpacing / 4f, paint)
        }
    }

    private val data = mutableListOf<Float>()

    private fun drawBars(canvas: Canvas) {
        setupFillPaint(paint)
        for (i in data.indices) {
            val left = leftX + i * columnSpacing
            // Values are treated as fractions: with height 1200, topY is 100, bottomY is 1100 and
            // valueScale is 10, so 0.95 gives top = 1100 − 950 = 150.
            val top = bottomY - valueScale * data[i] * 100
            canvas.drawRect(left, top, leftX + (i + 1) * columnSpacing, bottomY, paint)
        }
    }

    private fun setupStrokePaint(paint: Paint) {
        // reset clears the dash effect and text size left over from earlier drawing; a stroke
        // width of 0 draws hairlines.
        paint.reset()
        paint.strokeWidth = 0f
        paint.style = Paint.Style.STROKE
        paint.color = context.getColor(R.color.colorGrey)
        paint.isAntiAlias = false
    }

    private fun setupFillPaint(paint: Paint) {
        paint.reset()
        paint.style = Paint.Style.FILL
        paint.color = context.getColor(R.color.oxyFillColor)
    }

    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        // Bars are drawn only for exactly five values, one per column; any other count leaves just
        // the frame.
        if (data.size == 5) {
            drawBars(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth
        height = measuredHeight

        topY = measuredHeight / 12f
        bottomY = measuredHeight - topY
        leftX = width / 16f
        rightX = width - leftX

        rowSpacing = (measuredHeight - 2 * topY) / 10f
        columnSpacing = (width - 2 * leftX) / 5f
        // Pixels per unit: the plot height divided by 100 − 0.
        valueScale = (bottomY - topY) / (valueRange.first - valueRange.last)

        "mWidth:$width mHeight:$height"
    }

    fun setData(data: List<Float>) {
        this.data.clear()
        // The values are copied into the internal list, so later changes to the caller's list are
        // not drawn; invalidate schedules a redraw.
        this.data.addAll(data)
        invalidate()
    }
}
