/*
 * Draws a 24-bar hourly step chart and lets the user drag across it to highlight one hour with a
 * tooltip. onMeasure fixes the plot frame and the per-hour slot width from the measured size.
 * setData stores exactly 24 values and rescales the y axis, and onDraw paints gridlines and
 * labels, then the bars, then the highlight. Drag events set clickIndex, which both drawGraph and
 * drawTouch read. Every value reaches the screen through getDataY against mColumnRange.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.Utils
import kotlin.math.floor

class W20StepChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    //控件宽
    private var mWidth = 0
    //控件高
    private var mHeight = 0

    /**
     * Fixed at 4 and only feeds mColumnSpace; the gridlines actually drawn come from mYText.
     */
    private val mColumnPart = 4         //y轴分段
    /**
     * Overwritten by setData with the divisor it picks for the y labels.
     */
    private var mYTextPart = 4         //y轴分段
    /**
     * The four frame edges are set in onMeasure: left 0, top at 1/6 of the height, right at 11/12
     * of the width, bottom at 9/10 of the height.
     */
    private var mFrameLeft = 0f         //画布左边起始点
    private var mFrameTop = 0f          //画布顶部起始点
    private var mFrameRight = 0f        //画布右边起始点
    private var mFrameBottom = 0f       //画布底部起始点
    private var mColumnSpace = 0f       //纵坐标间距
    /**
     * Width of one hour slot, frame width / xPart; a 960 px frame gives 40 px per hour.
     */
    private var mRowSpace = 0f          //横坐标间距

    private val mPaint = Paint()
    private val mPath = Path()
    private val mShadowPath = Path()

    private val deltaPath = Path()
    // 渐变
    private var shader: Shader? = null

    /**
     * Step range mapped from frame bottom (last, 0) to frame top (first, the rounded maximum).
     */
    private var mColumnRange = 4000 downTo 0

    //Y轴文字

    private var mYText: List<Int>? = null

    //x轴说明
    private val mXText = ("00:00,06:00,12:00,18:00,24:00" +
            "").split(",")


    /**
     * Hours per day; setData ignores lists of any other size.
     */
    private var xPart = 24

    /**
     * Computed once at construction, so a later change to the big_size_model flag does not resize
     * axis text.
     */
    private val xyTextSize = sp2Px(12f)
    var modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    private val data = mutableListOf<Int>()

    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawGraph(canvas)
        drawTouch(canvas)
    }

    private fun drawFrame(canvas: Canvas) {
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(1f)
        mPaint.textSize = xyTextSize
        val unit = "千步"
        mPaint.measureText(unit)
        // The unit label sits one text height above the frame top, starting just left of the
        // frame's right edge.
        canvas.drawText(unit, mFrameRight - 10f, mFrameTop - xyTextSize, mPaint)

        // y 轴刻度值(右侧显示)
        mYText?.forEachIndexed { i, value ->
            mPaint.run {
                color = context.getColor(R.color.border_color)
                // Labels are in thousands, so the value is multiplied by 1000 before mapping; 3
                // becomes a line at 3000 steps.
                canvas.drawLine(mFrameLeft, getDataY((value * 1000).toFloat()), mFrameRight, getDataY((value * 1000).toFloat()), mPaint)
                color = context.getColor(R.color.black)
                // Adding half the text size lowers the baseline so the label sits roughly centred
                // on its gridline.
                canvas.drawText(value.toString(), mFrameRight + 10f, getDataY((value * 1000).toFloat()) + xyTextSize / 2, mPaint)
            }
        }

        // x 轴刻度值
        mPaint.color = context.getColor(R.color.black)
        mPaint.textSize = xyTextSize
        val scaleWidth = mPaint.measureText("00:00")
        // Gap between labels so the first starts at the left edge and the last ends at the right:
        // a 1000 px frame with 100 px labels gives (1000 - 500) / 4 = 125 px.
        val distance = ((mFrameRight - mFrameLeft - scaleWidth * mXText.size) / (mXText.size - 1))
        mXText.forEachIndexed { i, s ->
            canvas.drawText(s, mFrameLeft + (scaleWidth + distance) * i, mFrameBottom + xyTextSize * 5 / 3, mPaint)
        }
    }

    private fun drawGraph(canvas: Canvas) {
        if (data.isEmpty()) return

        mShadowPath.reset()
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(2f)
        mPaint.color = context.getColor(R.color.chart_bar_default_bg)

        mPaint.strokeJoin = Paint.Join.ROUND
        data.forEachIndexed { i, value ->
            val left = mFrameLeft + mRowSpace * i + mRowSpace / 2 - mRowSpace / 3
            val top = getDataY(value * 1.0f)
            val right = mFrameLeft + mRowSpace * i + mRowSpace / 2 + mRowSpace / 3
            // The colour is chosen per bar because the same Paint draws every bar.
            if (clickIndex == i) {
                mPaint.color = context.getColor(R.color.chart_bar_history_day_bg)
            } else {
                mPaint.color = context.getColor(R.color.chart_bar_default_bg)
            }
            canvas.drawRoundRect(left, top, right, mFrameBottom, 5f, 5f, mPaint)
        }
    }

    private fun drawTouch(canvas: Canvas) {
        if (clickIndex != -1) {
            /**-----画指示线-----**/
            mPaint.reset()
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = dp2px(2f)
            mPaint.color = context.getColor(R.color.chart_bar_default_bg_dark)
            // The indicator line runs through the centre of the selected slot, down from the bar
            // top.
            val x = mFrameLeft + clickIndex * mRowSpace + mRowSpace / 2
            val y = getDataY(data[clickIndex] * 1.0f)
            canvas.drawLine(x, y, x, mFrameBottom, mPaint)
            canvas.drawCircle(x, y, dp2px(3f), mPaint)
            mPaint.style = Paint.Style.FILL
            mPaint.color = Color.WHITE
            canvas.drawCircle(x, y, dp2px(2f), mPaint)

            /**-----画一个框框-----**/
            val rectLeft: Float
            val rectRight: Float
            val rectTop: Float
            val rectBottom: Float
            // The 102 x 54 dp box opens toward the larger side of the frame: right of the point in
            // the left half, left of it otherwise, and below or above depending on the vertical
            // half.
            if (x < (mFrameLeft + mFrameRight) / 2) {
                rectLeft = x + dp2px(5f)
                rectRight = rectLeft + dp2px(102f)
                if (y < (mFrameTop + mFrameBottom) / 2) {
                    rectTop = y + dp2px(5f)
                    rectBottom = rectTop + dp2px(54f)
                } else {
                    rectBottom = y - dp2px(5f)
                    rectTop = rectBottom - dp2px(54f)
                }
            } else {
                rectRight = x - dp2px(5f)
                rectLeft = rectRight - dp2px(102f)
                if (y < (mFrameTop + mFrameBottom) / 2) {
                    rectTop = y + dp2px(5f)
                    rectBottom = rectTop + dp2px(54f)
                } else {
                    rectBottom = y - dp2px(5f)
                    rectTop = rectBottom - dp2px(54f)
                }
            }
            mPaint.color = Color.WHITE
            // The shadow stays on mPaint until the reset below, which keeps it off the text.
            mPaint.setShadowLayer(10f, 0f, 0f, context.getColor(R.color.black))
            canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, dp2px(5f), dp2px(5f), mPaint)

            /**-----画框框内容-----**/
            mPaint.reset()
            mPaint.color = context.getColor(R.color.black)
            mPaint.textSize = sp2Px(16f)
            val title = "步数"
            val titleWidth = mPaint.measureText(title)
            val content = data[clickIndex]
            canvas.drawText(title, rectLeft + dp2px(6f), rectTop + dp2px(20f), mPaint)
            // The hour range goes on the bottom line of the box, the title and count on the top
            // line.
            canvas.drawText(getTimeRange(clickIndex), rectLeft + dp2px(4f), rectBottom - dp2px(6f), mPaint)
            mPaint.color = context.getColor(R.color.chart_bar_default_bg_dark)
            // The count starts right after the measured title width, in the darker bar colour.
            canvas.drawText("$content${"步"}", rectLeft + dp2px(6f) + titleWidth, rectTop + dp2px(20f), mPaint)
        }
    }

    /**
     * 返回对应数据的画布y坐标
     */
    private fun getDataY(data: Float): Float {
        // Linear map from value to pixel: with range 8000 downTo 0, top 100 and bottom 900, a
        // value of 2000 gives 900 - 800 * 0.25 = 700.
        return mFrameBottom - (mFrameBottom - mFrameTop) * ((data - mColumnRange.last) / (mColumnRange.first - mColumnRange.last))
    }

    private fun getTimeRange(index: Int): String {
        // Builds the slot's label from hour index and index + 1, each passed through
        // Utils.padZero.
        return "${Utils.padZero(index)}:00-" + "${Utils.padZero(index + 1)}:00"
    }

    /**
     * 获取屏幕适配比例
     */

    private fun sp2Px(spValue: Float): Float {
        // With big_size_model on, a fixed factor of 3 replaces the screen density; the + 0.5f
        // rounds up before any later truncation.
        return (spValue * (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3.0f else context.resources.displayMetrics.density) + 0.5f)
    }

    private fun dp2px(dpValue: Float): Float {
        return (dpValue * (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3.0f else context.resources.displayMetrics.density) + 0.5f)
    }

    fun setData(data: List<Int>) {
        // Because only 24-value lists pass, data.max() below never sees an empty list.
        if (data.size != xPart) return
        this.data.clear()
        this.data.addAll(data)
        val max = data.max()
        if (max > 4000) {
            // Rounds the maximum up to whole thousands: 8500 gives 9 and 8000 gives 8.
            val maxVal = if (max % 1000 > 0) {
                max / 1000 + 1
            } else {
                max / 1000
            }
            mColumnRange = maxVal * 1000 downTo 0
            // y轴每段的刻度值
            val maxValue = (maxVal / when {
                maxVal % 5 == 0 -> 5
                maxVal % 7 == 0 -> 7
                maxVal % 6 == 0 -> 6
                maxVal % 3 == 0 -> 3
                else -> 4
            }.also {
                mYTextPart = it
            }).toFloat().let {
                floor(it)
            }.toInt()
            mYText = mutableListOf<Int>().also {
                it.add(0)
                // Intermediate labels are multiples of the step; with maxVal 11 the divisor is 4
                // and the step 2, giving 0, 2, 4, 6, then 11.
                for (i in 1 until mYTextPart) it.add(i * maxValue)
                // The top label is always maxVal, so it lines up with the frame top that
                // mColumnRange.first maps to.
                it.add(maxVal)
            }.reversed()
        } else {
            // At or below 4000 the labels stay at 0 to 4 thousand, and mColumnRange goes back to
            // 4000 downTo 0.
            mColumnRange = 4000 downTo 0
            mYText = listOf(4, 3, 2, 1, 0)
        }
        // Redraws with the new data; clickIndex is kept, so a previous highlight stays on the same
        // hour.
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        mFrameLeft = 0f
        // The top sixth holds the unit label and the bottom tenth holds the x labels.
        mFrameTop = mHeight / 6f
        mFrameRight = mWidth * 11f / 12
        mFrameBottom = mHeight * 9f / 10

        //y坐标间距 (底部高度 - 顶部高度) / y轴分段
        mColumnSpace = (mFrameBottom - mFrameTop) / mColumnPart
        //x坐标间距 (右侧宽度 - 左侧宽度) / x轴分段
        mRowSpace = (mFrameRight - mFrameLeft) / xPart

        // 顶部到底部线性渐变
        shader = LinearGradient(mFrameLeft, mFrameTop, mFrameLeft, mFrameBottom, context.getColor(R.color.chart_bar_bg_l), context.getColor(R.color.chart_bar_bg_r), Shader.TileMode.CLAMP)
    }

    /**
     * -1 means no hour is highlighted, and drawTouch then draws nothing.
     */
    private var clickIndex = -1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches outside the frame are handed to the default View handling.
        if (event.y !in mFrameTop..mFrameBottom) return super.onTouchEvent(event)
        if (event.x !in mFrameLeft..mFrameRight) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on ACTION_DOWN keeps the following MOVE events coming to this
                // view; a tap alone selects nothing.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Slot under the finger: in a 960 px frame with 40 px slots, x = 500 gives index
                // 12.
                var currentIndex = ((event.x - mFrameLeft) / ((mFrameRight - mFrameLeft) / xPart)).toInt()
                // Clamps the touch at exactly mFrameRight, which would otherwise give index 24.
                if (currentIndex > xPart - 1) currentIndex = xPart - 1
                // 数据未设置时不响应滑动
                if (currentIndex != clickIndex && data.isNotEmpty()) {
                    // Hours with zero steps are skipped, so the highlight stays on the last
                    // non-zero hour crossed.
                    if (data[currentIndex] != 0) {
                        clickIndex = currentIndex
                        invalidate()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Log tag string for this view.
         */
        const val TAG = "W20PrChart"
    }
}
