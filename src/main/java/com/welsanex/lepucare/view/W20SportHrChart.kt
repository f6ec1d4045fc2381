/*
 * Draws a heart-rate line chart on a fixed 1 to 250 vertical scale. It has horizontal grid lines,
 * an optional shaded target band and minute labels under the plot. setData copies the samples,
 * builds the y-axis values from the normal range and the x-axis labels from the duration, then
 * invalidates. onMeasure places the plot frame as fixed fractions of the view. onDraw paints the
 * frame first and the curve second. The column width needs both the sample count and the frame
 * width, so setData and onMeasure each compute it once the other's input is present.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R

class W20SportHrChart @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr) {
    companion object {
        const val TAG = "W20SportHrChart"
    }

    private val mPaint = Paint()
    private val mPath = Path()
    private val mShadowPath = Path()
    private val deltaPath = Path()
    private var mWidth = 0
    private var mHeight = 0
    private var mFrameLeft = 0f
    private var mFrameRight = 0f
    private var mFrameTop = 0f
    private var mFrameBottom = 0f
    private var mRowSpace = 0f//column宽度
    private var mColumnSpace = 0f

    /**
     * Number of columns, one per sample; set by setData and used as the divisor for column width
     * and touch hit-testing.
     */
    private var xPart = 0 // x的等分
    private var duration = 0
    /**
     * Only the endpoints are read: first (250) maps to the frame top and last (1) to the frame
     * bottom; points are checked against last..first, i.e. 1..250.
     */
    private val mColumnRange: IntRange = IntRange(250, 1)
    /**
     * Number of equal x-axis divisions; labels 0..xTextPart give one more label than divisions.
     */
    private var xTextPart = 4//duration/60再进一步细分
    private var shader: Shader? = null
    private var mNormalRange: IntRange ?= null

    /**
     * Evaluated once at construction, so a later change to the big_size_model preference does not
     * resize axis text.
     */
    private val xyTextSize: Float = sp2Px(12f)

    private fun dp2px(dp: Float): Float {
        // With big_size_model on, the factor is a fixed 3 instead of the screen density, e.g. 2dp
        // becomes 2*3+0.5 = 6.5px.
        return dp * (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else context.resources.displayMetrics.density) + 0.5f
    }

    private fun sp2Px(sp: Float): Float {
        return sp * (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else context.resources.displayMetrics.density) + 0.5f
    }

    /**
     * SRC_IN keeps only the pixels already drawn in the layer, so a filled rect recolours just the
     * curve beneath it.
     */
    var modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)


    private val data = mutableListOf<Int>()

    /**
     * Both ends must lie in 0..250 and be strictly ascending, e.g. 100..150 passes while 150..100
     * or 100..300 fail.
     */
    private fun checkRange(inputRange: IntRange): Boolean {
        return inputRange.first in 0..250
                && inputRange.last in 0..250
                && inputRange.first < inputRange.last
    }


    private var mYText: List<Int>? = null
    private var mXText: List<Int>? = null

    private fun drawFrame(canvas: Canvas) {
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(1f)
        mPaint.textSize = xyTextSize
        mPaint.color = context.getColor(R.color.color_9B9B9B)
        // Axis title sits right of the frame with its baseline one text height below the top of
        // the view.
        canvas.drawText("心率", mFrameRight, xyTextSize, mPaint)

        mYText?.forEach { value ->
            mPaint.color = context.getColor(R.color.color_2D2D2D)
            canvas.drawLine(
                mFrameLeft,
                getDataY(value),
                mFrameRight,
                getDataY(value),
                mPaint
            )
            mPaint.color = context.getColor(R.color.color_9B9B9B)
            // Value labels go just right of the frame; adding half the text size roughly centres
            // the digits on the grid line.
            canvas.drawText(value.toString(), mFrameRight + 3, getDataY(value) + xyTextSize / 2, mPaint)

        }

        //映射范围标识文字
        mYText?.let {
            // A four-entry list means setData accepted a normal range: index 1 is its upper bound
            // and index 2 its lower bound.
            if (it.size == 4) {
                mPaint.textSize = sp2Px(14f)
                val tipText = "目标心率范围" + it[2] + "-" + it[1] + "次/分钟"
                val tipTextWidth = mPaint.measureText(tipText)
                val tipTextLeft = (mFrameLeft + mFrameRight) / 2 - tipTextWidth / 2
                // Despite the name this is a baseline y, halfway between frame bottom and view
                // bottom, pushed down one text height.
                val tipTextRight = (mFrameBottom + mHeight) / 2 + xyTextSize
                canvas.drawText(
                    tipText,
                    tipTextLeft,
                    tipTextRight,
                    mPaint
                )
                mPaint.color = context.getColor(R.color.color_5375BB)
                // Small 10dp legend square placed 5dp left of the tip text, its bottom aligned
                // with the text baseline.
                canvas.drawRoundRect(
                    tipTextLeft - dp2px(15f),
                    tipTextRight - dp2px(10f),
                    tipTextLeft - dp2px(5f),
                    tipTextRight,
                    dp2px(2f),
                    dp2px(2f),
                    mPaint
                )
                mPaint.color = context.getColor(R.color.color_5375BB_opacity_50)
                // Shades the band between the upper bound (it[1], smaller y) and the lower bound
                // (it[2]).
                canvas.drawRect(
                    mFrameLeft,
                    getDataY(it[1]),
                    mFrameRight,
                    getDataY(it[2]),
                    mPaint
                )
            }
        }

        mPaint.color = context.getColor(R.color.color_9B9B9B)
        mPaint.textSize = xyTextSize
        // Labels are spaced evenly by index, not by minute value; the first label is left-aligned
        // so it stays inside the view, the others are centred on their tick.
        val each = (mFrameRight - mFrameLeft) / xTextPart
        mXText?.forEachIndexed { i, value ->
            val strWidth = mPaint.measureText(value.toString())
            LogUtils.i("i", value.toString())
            LogUtils.i("each", each.toString())
            LogUtils.i("char", (mFrameLeft + value * each - if (i == 0) 0F else strWidth / 2).toString())
            canvas.drawText(
                value.toString(),
                mFrameLeft + i * each - if (i == 0) 0F else strWidth / 2,
                mFrameBottom + xyTextSize * 5f / 3,
                mPaint
            )
        }
    }


    private fun getDataY(data: Int): Float {
        // Linear map from value to pixel, e.g. with last=1, first=250: value 1 gives mFrameBottom,
        // 250 gives mFrameTop, 125.5 gives the midpoint; 0 lands slightly below the frame.
        return mFrameBottom - (mFrameBottom - mFrameTop) * ((data - mColumnRange.last) / (mColumnRange.first - mColumnRange.last).toFloat())
    }

    private fun drawGraph(canvas: Canvas) {
        if(data.isEmpty()){
            return
        }
        // Draws into an offscreen layer so the later SRC_IN fill recolours only the curve and not
        // the frame already on the canvas.
        val layerId = canvas.saveLayer(null, null)
        mPath.reset()
        mShadowPath.reset()
        mPaint.reset()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dp2px(2f)
        mPaint.color = context.getColor(R.color.color_5375BB)
        mPaint.strokeJoin = Paint.Join.ROUND
        var startIndex = -1
        data.forEachIndexed { index, data ->
            // 跳过曲线开始前超出范围的点
            if (data !in mColumnRange.last..mColumnRange.first && startIndex == -1) {
                return@forEachIndexed
            }
            // Each point sits at the centre of its column, e.g. 100 samples over a 1100px frame
            // put index 0 at x=5.5.
            val x = mFrameLeft + index * mRowSpace + mRowSpace / 2
            val y = getDataY(data)
            //绘制线
            if (startIndex == -1) {
                //第一个点
                mPath.moveTo(x, y)
                //-----阴影
                mShadowPath.moveTo(x, mFrameBottom)
                mShadowPath.lineTo(x, y + 1)
                startIndex = 1
                // A dot is drawn only when the first valid point has no valid neighbour after it,
                // so a lone point stays visible.
                if (index != this@W20SportHrChart.data.size - 1 &&
                    this@W20SportHrChart.data[index + 1] in mColumnRange.last..mColumnRange.first){
                }else{
                    canvas.drawCircle(x,y,dp2px(1f),mPaint)
                }
                //画点
            } else {
                mPath.lineTo(x, y)
                //-----阴影
                when (index) {
                    this@W20SportHrChart.data.size - 1 -> {
                        mShadowPath.lineTo(x, y + 1)
                        mShadowPath.lineTo(x, mFrameBottom)
                        mShadowPath.close()
                    }
                    else -> {
                        if (this@W20SportHrChart.data[index + 1] in mColumnRange.last..mColumnRange.first)
                            mShadowPath.lineTo(x, y + 1)
                        else {
                            mShadowPath.lineTo(x, y + 1)
                            mShadowPath.lineTo(x, mFrameBottom)
                            mShadowPath.close()
                        }
                    }
                }
            }
        }
        //心率曲线
        canvas.drawPath(mPath, mPaint)
        mYText?.let {
            if(it.size==4){
            // The rect covers from the frame top down to the upper target bound; SRC_IN turns the
            // curve above that bound to the warning colour.
            mPaint.xfermode = modeSrcIn
            mPaint.style = Paint.Style.FILL
            mYText?.let {
                mPaint.color = context.getColor(R.color.color_FCD8BB)
                canvas.drawRect(mFrameLeft, mFrameTop, mFrameRight, getDataY(it[1]), mPaint)
            }
            canvas.restoreToCount(layerId)
            mPaint.xfermode = null

            // Region above the upper bound; intersecting the curve path with it leaves only the
            // part of the line above the target range.
            val clipPath = Path()
            clipPath.moveTo(mFrameLeft, mFrameTop)
            clipPath.lineTo(mFrameRight, mFrameTop)
            clipPath.lineTo(mFrameRight, getDataY(mYText!![1]))
            clipPath.lineTo(mFrameLeft, getDataY(mYText!![1]))
            clipPath.close()
            mPath.op(clipPath,Path.Op.INTERSECT)
            mPaint.color = context.getColor(R.color.color_FFE9D6)
            canvas.drawPath(mPath, mPaint)
        }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (data.isEmpty()) return
        drawFrame(canvas)
        drawGraph(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        mFrameLeft = 0F
        // Frame takes 10%–80% of the height and the left 11/12 of the width, e.g. 1200x500 gives
        // top 50, bottom 400, right 1100; the rest holds labels.
        mFrameTop = mHeight * 0.1F
        mFrameRight = mWidth * 1F * 11F / 12F
        mFrameBottom = mHeight * 1F * 4F / 5F
        shader = LinearGradient(
            mFrameLeft,
            mFrameTop,
            mFrameLeft,
            mFrameBottom,
            context.getColor(R.color.new_color_brand2),
            context.getColor(R.color.new_color_brand),
            Shader.TileMode.CLAMP
        )
        // Guards against dividing by zero when layout runs before setData.
        if (xPart != 0)
            mRowSpace = (mFrameRight - mFrameLeft) / xPart
    }

    private var clickIndex = -1
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches outside the plot frame are left entirely to the default View handling.
        if (event.y !in mFrameTop..mFrameBottom ||
            event.x !in mFrameLeft..mFrameRight
        ) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Returning true on DOWN is what makes the view receive the following MOVE events.
            MotionEvent.ACTION_DOWN -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Column under the finger, e.g. x=560 with a 1100px frame and 100 columns gives
                // 560/11 = 50.
                var currentIndex = ((event.x - mFrameLeft) / ((mFrameRight - mFrameLeft) / xPart)).toInt()
                // x exactly at the right edge would yield xPart, one past the last index.
                if (currentIndex > xPart - 1) {
                    currentIndex = xPart - 1
                }

                //波形数据为零时，无法点击，也无需点击
                if (currentIndex >= 0 && currentIndex != clickIndex && data[currentIndex] != 0) {
                    clickIndex = currentIndex
                    invalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(data: List<Int>, normalRange: IntRange, duration: Int, interval: Int) {
        if (data.isEmpty()) {
            return
        }
        this.data.clear()
        this.data.addAll(data)
        xPart = data.size
        mYText = if (checkRange(normalRange)) {
             // Order is top to bottom on screen: 250, upper bound, lower bound, 0.
             arrayListOf( 250,normalRange.last, normalRange.first,0)
        } else {
             arrayListOf(250,0)
        }
        // A zero right edge means the view is not measured yet; onMeasure then computes the column
        // width.
        if (mFrameRight != 0f) {
            mRowSpace = (mFrameRight - mFrameLeft) / xPart
        }
        val remainder = duration % 60
        var divisor = duration / 60
        //s略小于m，进一位
        if (remainder != 0) {
            divisor += 1
        }
        //不足4分钟时每分钟一个刻度
        if (divisor < 4) {
            // Under four minutes, each minute gets its own label, e.g. 150s gives labels 0,1,2,3.
            xTextPart = divisor
            mXText = mutableListOf<Int>().also { list ->
                (0..xTextPart).forEach { list.add(it) }
            }
        } else {
            // The first of 5, 7, 6, 3 that divides the minute count is chosen, otherwise 4; e.g.
            // 30 minutes gives 5 divisions.
            xTextPart = when {
                divisor % 5 == 0 -> 5
                divisor % 7 == 0 -> 7
                divisor % 6 == 0 -> 6
                divisor % 3 == 0 -> 3
                else -> 4
            }
            val tempRemainder = divisor % xTextPart
            val quotient = divisor / xTextPart
            // Step rounds up so the last label reaches at least the duration, e.g. 22 minutes: 4
            // divisions, 22/4 = 5 remainder 2, step 6, labels 0,6,12,18,24.
            val part = if (tempRemainder != 0) quotient + 1 else quotient
            mXText = mutableListOf<Int>().also { list ->
                (0..xTextPart).forEach { list.add(it * part) }
            }
        }
        invalidate()
    }
}
