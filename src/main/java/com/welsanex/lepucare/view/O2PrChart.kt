/*
 * Draws a time series of integer readings as a line chart on an Android View, with a fixed value
 * axis from 40 to 200, a gradient fill under the line and a tooltip for a touched point. setData
 * stores the series and the spacing per point, and onMeasure sets the plot frame, gradient and
 * spacing from the view size. onDraw paints frame, line, fill and tooltip in that order, all with
 * one shared Paint and two shared Paths. The fill outline is built while drawGraph traces the
 * line, so drawShadow must run after it. Dragging inside the frame picks a point index, which the
 * next draw shows as a marker and a value box.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.welsanex.db.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class O2PrChart @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    companion object {
        const val TAG = "O2PrChart"
    }

    /**
     * One series: startTimeMill is an epoch time in milliseconds passed to Date, data holds one
     * value per point, and secondPerPoint is the number of seconds between neighbouring points,
     * used for both the axis end time and the tooltip time.
     */
    data class Data(
        val startTimeMill: Long,
        val data: List<Int>,
        val secondPerPoint: Int
    )


    private var mWidth = 0
    private var mHeight = 0

    private val mPaint = Paint()
    private val mPath = Path()
    private val mShadowPath = Path()

    private var data: Data? = null


    // range [mColumnRange.last, mColumnRange.first]
    private val mColumnRange = 200 downTo 40 step 40
    /**
     * The range yields 200, 160, 120, 80 and 40, which is five gridlines and four gaps, so
     * mColumnPart is 4.
     */
    private val mColumnPart = mColumnRange.count() - 1

    /**
     * Computed once at construction, so a later change to the big-size preference does not resize
     * these labels, while dp2px and sp2Px read scale on every call.
     */
    private val xyTextSize = sp2Px(12f)

    private var mColumnSpace = 0f
    private var mRowSpace = 0f

    private var mFrameLeft = 0f
    private var mFrameTop = 0f
    private var mFrameBottom = 0f
    private var mFrameRight = 0f


    /**
     * Created only in onMeasure, so drawShadow depends on a measure pass having run before the
     * first draw.
     */
    private lateinit var shader: Shader

    /**
     * SRC_IN keeps only the pixels already in the layer, which lets drawGraph recolour the stroked
     * line by value band.
     */
    var modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)


    /**
     * sdf labels the two ends of the time axis with date and time, and sdf1 gives the time of day
     * shown in the tooltip.
     */
    private val sdf = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    private val sdf1 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    // Fixed scale in big size mode, otherwise the screen density
    private val scale: Float
        get() = if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            3f
        } else
            context.resources.displayMetrics.density

    /**
     * The result stays a Float, and callers that need whole pixels truncate it with toInt.
     */
    private fun dp2px(dpValue: Float): Float {
        return (dpValue * scale + 0.5f)

    }

    private fun sp2Px(spValue: Float): Float {
        return (spValue * scale + 0.5f)
    }

    /**
     * Draws the unit label, the horizontal gridlines with their value labels, and the start and
     * end times under the frame.
     */
    private fun drawFrame(canvas: Canvas) {
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(1f)
        mPaint.textSize = xyTextSize
        mPaint.color = context.getColor(R.color.color9F)

        val unit = "\u6b21/\u5206\u949f"
        val unitTextBound = Rect(
            dp2px(4f).toInt(),
            (mFrameTop - dp2px(30f)).toInt(),
            (mPaint.measureText(unit) + dp2px(4f)).toInt(),
            (mFrameTop - dp2px(15f)).toInt()
        )
        drawTextOnRect(unitTextBound, unit, mPaint, canvas)

        // Index 0 is 200 at mFrameTop and index 4 is 40 at mFrameBottom, because each line moves
        // down by one mColumnSpace.
        mColumnRange.forEachIndexed { index, i ->
            mPaint.color = context.getColor(R.color.txt_divider)
            canvas.drawLine(
                mFrameLeft,
                mFrameTop + mColumnSpace * index,
                mFrameRight,
                mFrameTop + mColumnSpace * index,
                mPaint
            )

            mPaint.color = context.getColor(R.color.color9F)

            val text = i.toString()
            val textW = mPaint.measureText(text)
            val textBound = Rect(
                (mFrameLeft - textW - dp2px(4f)).toInt(),
                (mFrameTop + mColumnSpace * index - dp2px(16f)).toInt(),
                mFrameLeft.toInt(),
                (mFrameTop + mColumnSpace * index + dp2px(10f)).toInt()
            )
            drawTextOnRect(textBound, text, mPaint, canvas)
        }

        // The end time is the start plus size times secondPerPoint seconds, so 3600 points at 4
        // seconds each give a label 4 hours after the start.
        data?.run {
            val s = sdf.format(Date(startTimeMill))
            val text = sdf.format(
                Date(
                    startTimeMill + this.data.size * secondPerPoint * 1000
                )
            )

            val textFirstBound = Rect(
                mFrameLeft.toInt(),
                mFrameBottom.toInt(),
                (mFrameLeft + mPaint.measureText(s)).toInt(),
                (mFrameBottom + dp2px(10f)).toInt()
            )

            drawTextOnRect(textFirstBound, s, mPaint, canvas)

            val textLastBound = Rect(
                (mFrameRight - mPaint.measureText(text)).toInt(),
                mFrameBottom.toInt(),
                mFrameRight.toInt(),
                (mFrameBottom + dp2px(10f)).toInt()
            )
            drawTextOnRect(textLastBound, text, mPaint, canvas)
        }
    }

    /**
     * The line is stroked inside its own layer, then recoloured by value band, and the layer is
     * merged back before the gradient fill is drawn.
     */
    private fun drawGraph(canvas: Canvas) {
        val data = data ?: return
        if (data.data.isEmpty()) return
        mPath.reset()
        mShadowPath.reset()
        mPaint.reset()
        mPaint.style = Paint.Style.STROKE
        // With 1080 points or more the stroke becomes a single pixel, which keeps dense series
        // from turning into a solid band.
        mPaint.strokeWidth = if (data.data.size < 1080) dp2px(1f) else 1f
        mPaint.color = context.getColor(R.color.color4E5F7E)
        mPaint.strokeJoin = Paint.Join.ROUND

        val saveLayer = canvas.saveLayer(null, null)
        var toStart = false

        // Values outside 40..200 break the line: toStart goes false, and the next value in range
        // starts a new sub-path with moveTo.
        data.data.forEachIndexed { index, it ->
            if (it in mColumnRange.last..mColumnRange.first) {
                // Each point sits in the middle of its slot, so with mRowSpace 2 the point at
                // index 10 lands at mFrameLeft + 21.
                val x = mFrameLeft + index * mRowSpace + mRowSpace / 2
                val y = getDataY(it * 1f)
                // The first point of a run also starts a fill outline at the frame bottom and runs
                // it straight up to the point.
                if (!toStart) {
                    toStart = true
                    mPath.moveTo(x, y)
                    mShadowPath.moveTo(x, mFrameBottom)
                    mShadowPath.lineTo(x, y + 1)
                    // A run of a single point produces no visible segment, so a small dot is drawn
                    // to show it.
                    if (index == data.data.size - 1 || data.data[index + 1] !in mColumnRange.last..mColumnRange.first) {
                        canvas.drawCircle(x, y, dp2px(1f), mPaint)
                    }
                } else {
                    mPath.lineTo(x, y)
                    // At the last point of a run the fill outline drops back to mFrameBottom and
                    // closes, which makes one filled area per run.
                    if (index == data.data.size - 1 || data.data[index + 1] !in mColumnRange.last..mColumnRange.first) {
                        mShadowPath.lineTo(x, y + 1)
                        mShadowPath.lineTo(x, mFrameBottom)
                        mShadowPath.close()
                    } else {
                        mShadowPath.lineTo(x, y + 1)
                    }
                }
            } else {
                toStart = false
            }
        }
        canvas.drawPath(mPath, mPaint)

        // Values above 85 get one colour and values at or below 85 get another. With the frame
        // from 100 to 500, getDataY(85) is 387.5, and the two rectangles split the layer at that
        // height.
        mPaint.xfermode = modeSrcIn
        mPaint.style = Paint.Style.FILL
        mPaint.color = context.getColor(R.color.colorFFAB39)
        canvas.drawRect(mFrameLeft, mFrameTop, mFrameRight, this.getDataY(85f), mPaint)

        mPaint.color = context.getColor(R.color.color2E5F7E)
        canvas.drawRect(mFrameLeft, getDataY(85f), mFrameRight, mFrameBottom, mPaint)

        // The xfermode is cleared after the layer is merged, because later draws use the same
        // Paint.
        canvas.restoreToCount(saveLayer)
        mPaint.xfermode = null
    }

    /**
     * The shader set here stays on mPaint until the next reset, which drawTouch and the next
     * drawFrame both perform.
     */
    private fun drawShadow(canvas: Canvas) {
        mPath.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.shader = shader
        canvas.drawPath(mShadowPath, mPaint)
    }

    /**
     * Draws nothing if the measured text is wider or taller than bounds, so a label that does not
     * fit is left out rather than clipped.
     */
    private fun drawTextOnRect(bounds: Rect, text: String, paint: Paint, canvas: Canvas) {
        val vBounds = Rect()
        paint.getTextBounds(text, 0, text.length, vBounds)
        if (vBounds.width() > bounds.width() || vBounds.height() > bounds.height()) {
            return
        }
        // x centres the text horizontally, and the y terms reduce to bounds.centerY() minus
        // vBounds.top.
        canvas.drawText(
            text,
            bounds.centerX() - vBounds.width() / 2f,
            (bounds.centerY() + vBounds.height() / 2f -
                    vBounds.bottom +
                    (vBounds.bottom - vBounds.top) / 2f
                    ),
            paint
        )
    }

    private val pathEffect = DashPathEffect(
        floatArrayOf(
            10f,
            20f
        ), 0f
    )

    /**
     * Draws a dashed vertical marker at the selected point and a rounded box with its value and
     * time, and does nothing while clickIndex is -1.
     */
    private fun drawTouch(canvas: Canvas) {
        if (clickIndex == -1)
            return
        val data = data ?: return
        mPaint.reset()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dp2px(1f)
        mPaint.color = context.getColor(R.color.color242A38)
        mPaint.pathEffect = pathEffect
        val x = mFrameLeft + clickIndex * mRowSpace + mRowSpace / 2
        val y = getDataY(data.data[clickIndex] * 1f)
        canvas.drawLine(x, mFrameBottom, x, mFrameTop, mPaint)
        mPaint.pathEffect = null

        var top = mFrameTop + dp2px(5f)
        var bottom = top + dp2px(54f)
        var left: Float
        var right: Float
        // The 105 by 54 dp box opens to the right of the marker in the left half of the frame and
        // to the left of it in the right half, so it stays inside the view.
        if (x < (mFrameLeft + mFrameRight) / 2) {
            left = x + dp2px(5f)
            right = left + dp2px(105f)
        } else {
            right = x - dp2px(5f)
            left = right - dp2px(105f)
        }

        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.WHITE
        mPaint.setShadowLayer(10f, 0f, 0f, context.getColor(R.color.shadow))
        canvas.drawRoundRect(left, top, right, bottom, dp2px(5f), dp2px(5f), mPaint)

        mPaint.reset()
        mPaint.color = context.getColor(R.color.color9F)
        mPaint.textSize = sp2Px(16f)

        val dp2k = data.data[clickIndex]
        val format = getTime(clickIndex)

        val titleString = "\u8109\u7387"
        val titleWidth = mPaint.measureText(titleString)

        canvas.drawText(titleString, left + dp2px(6f), top + dp2px(20f), mPaint)
        canvas.drawText(format, left + dp2px(4f), bottom - dp2px(6f), mPaint)

        mPaint.color = context.getColor(R.color.color30ADFD)
        // A value of 255 is shown as a dash rather than as a number.
        val v = if (dp2k == 255) {
            " -\u6b21/\u5206"
        } else {
            " $dp2k\u6b21/\u5206"
        }
        canvas.drawText(
            v,
            left + dp2px(6f) + titleWidth,
            top + dp2px(20f),
            mPaint
        )
    }

    /**
     * Maps a value linearly from 40..200 onto mFrameBottom..mFrameTop. With the frame from 100 to
     * 500, a value of 120 gives 500 - 400 * 80 / 160 = 300.
     */
    private fun getDataY(data: Float): Float {
        return mFrameBottom - (mFrameBottom - mFrameTop) * ((data - mColumnRange.last) / (mColumnRange.first - mColumnRange.last))
    }

    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawGraph(canvas)

        drawShadow(canvas)


        drawTouch(canvas)
    }


    /**
     * Lays out the frame: the left margin fits the widest label "200" plus 8 dp, the top leaves 50
     * dp for the unit, and the bottom leaves 30 dp for the time labels.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        mPaint.textSize = sp2Px(12f)
        mFrameLeft = mPaint.measureText("200") + dp2px(8f)
        mFrameTop = dp2px(50f)
        mFrameRight = mWidth * 1f
        mFrameBottom = mHeight - dp2px(30f)
        mColumnSpace = (mFrameBottom - mFrameTop) / mColumnPart
        shader = LinearGradient(
            mFrameLeft, mFrameTop,
            mFrameLeft, mFrameBottom,
            context.getColor(R.color.colorA4000000),
            context.getColor(R.color.color00000000),
            Shader.TileMode.CLAMP
        )
        // Inside run, data means the list in Data, so mRowSpace divides the frame width by the
        // number of points.
        data?.run {
            if (!data.isNullOrEmpty()) {
                mRowSpace = (mFrameRight - mFrameLeft) / data.size
            }
        }
    }

    /**
     * Index of the selected point, where -1 means nothing is selected. setData resets it so it
     * never points past a shorter new series.
     */
    private var clickIndex = -1

    /**
     * Touches outside the frame, or with no data, are passed to View unchanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data?.data.isNullOrEmpty())
            return super.onTouchEvent(event)

        if (mFrameTop > event.y || event.y > mFrameBottom) {
            return super.onTouchEvent(event)
        }
        if (mFrameLeft > event.x || event.x > mFrameRight) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Returning true for the down event keeps the following move events coming to this
            // view.
            MotionEvent.ACTION_DOWN -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Divides the x offset by the slot width and clamps the result to the last index,
                // since event.x can equal mFrameRight exactly.
                val index =
                    ((event.x - mFrameLeft) / ((mFrameRight - mFrameLeft) / data!!.data.size)).toInt()
                val t = if (index > data!!.data.size - 1) {
                    data!!.data.size - 1
                } else index

                // Points whose value is 0 cannot be selected, and the view redraws only when the
                // selection changes.
                if (t != clickIndex && data!!.data[t] != 0) {
                    clickIndex = t
                    invalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Converts a point index into a time of day, for example index 15 at 4 seconds per point gives
     * the start time plus one minute.
     */
    private fun getTime(index: Int): String {
        val li =
            data!!.startTimeMill + index * data!!.secondPerPoint * 1000
        val date = Date(li)
        val format = sdf1.format(date)
        return format
    }

    fun setData(data: Data) {
        this@O2PrChart.data = data
        clickIndex = -1
        // Before the first measure mFrameRight is 0, so the spacing is left to onMeasure.
        if (!data.data.isNullOrEmpty() && mFrameRight != 0f)
            mRowSpace = (mFrameRight - mFrameLeft) / data.data.size
        invalidate()
    }
}
