/*
 * Draws one day of heart-rate values as a line chart with a gradient fill under the line,
 * horizontal grid lines labelled 200 down to 40, time labels along the bottom, and a touch marker
 * with a tooltip. onMeasure computes the frame bounds, the slot spacing and the gradient shader.
 * setData stores exactly xPart values and clears the selection. onDraw runs drawFrame, then
 * drawGraph, which strokes the line and also builds mShadowPath, then drawShadow, which fills that
 * path, then drawTouch. onTouchEvent turns a drag position into a slot index and redraws. Each
 * drawing step reconfigures the shared mPaint before use.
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

class W20PrChart : View {
    private var mWidth = 0
    private var mHeight = 0
    // frame 区域
    private val mColumnPart = 4 // 纵向分为4格
    /**
     * Vertical gap between horizontal grid lines, (mFrameBottom - mFrameTop) / mColumnPart.
     */
    private var mColumnSpace : Float = 0F // 横着的线的间距
    /**
     * Width of one data slot, the frame width divided by xPart.
     */
    private var mRowSpace : Float = 0F
    private var mFrameLeft : Float = 0F
    private var mFrameTop : Float = 0F
    private var mFrameRight : Float = 0F
    private var mFrameBottom : Float = 0F

    // Y轴刻度值
    private val mColumnRange = 200 downTo 40 step 40
    // 边框字体大小
    private val xyTextSize = sp2Px(12F)
    // x轴文本索引
    private val mXText = arrayOf("00:00", "06:00", "12:00", "18:00", "24:00")
    /**
     * Number of data slots; getTimeRange treats each slot as ten minutes, so 144 slots cover 24
     * hours. setData rejects lists of any other size.
     */
    private var xPart = 144

    // 画笔
    private val mPaint = Paint()
    private val mPath = Path()
    /**
     * Fill outline under the line; drawGraph builds it and drawShadow fills it.
     */
    private val mShadowPath = Path()
    private val deltaPath = Path()
    private lateinit var shader: Shader
    var modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // 数据
    private val data = mutableListOf<Int>()
    // 触摸
    private var clickIndex = -1

    companion object {
        const val TAG = "W20PrChart"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * dp转px
     * @param dpValue dp值
     * @return px值
     */
    private fun dp2px(dpValue: Float): Float {
        // When the big_size_model preference is set, a fixed factor of 3 replaces the screen
        // density; for example, 2dp at density 2.75 gives 5.5 + 0.5 = 6.0. The result stays a
        // Float.
        return dpValue * (if (SPUtils.getInstance().getBoolean("big_size_model", false)
        ) 3f else context.resources.displayMetrics.density) + 0.5f
    }

    /**
     * sp转px
     * @param spValue sp值
     * @return px值
     */
    private fun sp2Px(spValue: Float): Float {
        // Uses the same factor as dp2px, so text also follows the big_size_model switch.
        return spValue * (if (SPUtils.getInstance().getBoolean("big_size_model", false)
        ) 3f else context.resources.displayMetrics.density) + 0.5f
    }

    // region 绘制
    /**
     * 画外框
     * @param canvas
     */
    private fun drawFrame(canvas: Canvas) {
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(1F)
        mPaint.textSize = xyTextSize

        // 画Y轴
        for ((index, value) in mColumnRange.withIndex()) {
            mPaint.color = context.getColor(R.color.color_2ca9e1)
            canvas.drawLine(mFrameLeft, mFrameTop + (index * mColumnSpace), mFrameRight, mFrameTop + (index * mColumnSpace), mPaint)
            mPaint.color = context.getColor(R.color.color_gray)
            canvas.drawText(value.toString(), mFrameRight + 3, mFrameTop + (index * mColumnSpace) + xyTextSize / 2, mPaint)
        }
        val content = "次/分钟"
        val width = mPaint.measureText(content)
        // Centred on mFrameRight, with its baseline one text height below the view top, inside the
        // 10% band above the frame.
        canvas.drawText("次/分钟", mFrameRight - width / 2, xyTextSize, mPaint)

        // 画X轴
        mPaint.textSize = xyTextSize
        val timeW = mPaint.measureText("00:00")
        // Leaves the width not used by five labels as four equal gaps, so the first label starts
        // at mFrameLeft and the last ends at mFrameRight; for a 1100 frame and 100-wide labels,
        // the gaps are 150 and the labels start at 0, 250, 500, 750 and 1000.
        val xReserveW = mFrameRight - mFrameLeft - 5 * timeW
        val xBetween = xReserveW / (mXText.size - 1)
        for ((index, value) in mXText.withIndex()) {
            canvas.drawText(value, mFrameLeft + (timeW + xBetween) * index, mFrameBottom + xyTextSize * 5 / 3, mPaint)
        }
    }

    /**
     * 绘制数据曲线
     */
    private fun drawGraph(canvas: Canvas) {
        if (data.isEmpty()) return

        mPath.reset()
        mShadowPath.reset()
        mPaint.reset()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dp2px(2F)
        mPaint.color = context.getColor(R.color.color_0e61e0)
        mPaint.strokeJoin = Paint.Join.ROUND

        // Starts true so that the first in-range value opens a subpath with moveTo.
        var lastIsOut = true
        for ((index, value) in data.withIndex()) {
            // 判断当前心率值是否越界,越界的话不画点(pr)
            var isOut = value !in mColumnRange.last..mColumnRange.first
            if (isOut) {
                lastIsOut = true
                continue
            }

            // Centre of the slot; with mRowSpace 8, index 0 sits at x = 4.
            val x = mFrameLeft + index * mRowSpace + mRowSpace / 2
            // getDataY maps 40 to mFrameBottom, 200 to mFrameTop and 120 to the midpoint.
            val y = getDataY(value * 1F)

            if (!lastIsOut) {
                mPath.lineTo(x, y)

                // shadow
                if (index == data.size - 1) {
                    // The shadow edge runs 1px below the line; at the final value, the polygon
                    // drops to the bottom and closes.
                    mShadowPath.lineTo(x, y + 1)
                    mShadowPath.lineTo(x, mFrameBottom)
                    mShadowPath.close()
                } else {
                    // If the next value is out of range, this run ends, so the shadow polygon is
                    // closed here.
                    isOut = data[index + 1] !in mColumnRange.last..mColumnRange.first
                    if (isOut) {
                        mShadowPath.lineTo(x, y + 1)
                        mShadowPath.lineTo(x, mFrameBottom)
                        mShadowPath.close()
                    } else {
                        mShadowPath.lineTo(x, y + 1)
                    }
                }
            } else {
                // Start of a run: the shadow begins on the frame bottom and rises to the point.
                mPath.moveTo(x, y)
                // shadow
                mShadowPath.moveTo(x, mFrameBottom)
                mShadowPath.lineTo(x, y + 1)
                // 孤立的点单独画出
                if (index != data.size -1) {
                    isOut = data[index + 1] !in mColumnRange.last..mColumnRange.first
                    if (isOut) {
                        canvas.drawCircle(x, y, dp2px(1f), mPaint)
                    }
                } else {
                    canvas.drawCircle(x, y, dp2px(1f), mPaint)
                }
                lastIsOut = false
            }
        }
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * Must run after drawGraph because it fills mShadowPath built there. mPaint is not reset, so
     * it keeps the previous settings but switches to FILL with the gradient shader from onMeasure.
     */
    private fun drawShadow(canvas: Canvas) {
        if (data.isEmpty()) return
        mPath.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.shader = shader
        canvas.drawPath(mShadowPath, mPaint)
    }

    private fun drawTouch(canvas: Canvas) {
        // -1 means no selection; onTouchEvent sets the index and setData resets it.
        if (clickIndex == -1) return
        mPaint.reset()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dp2px(2f)
        mPaint.color = context.getColor(R.color.color_9239da)

        // Same x formula as drawGraph, so the marker lines up with the plotted point.
        val x = mFrameLeft + clickIndex * mRowSpace + mRowSpace / 2
        val y = getDataY(data[clickIndex] * 1f)
        canvas.drawLine(x, y, x, mFrameBottom, mPaint)
        canvas.drawCircle(x, y, dp2px(3f), mPaint)

        // 实心点
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.WHITE
        canvas.drawCircle(x, y, dp2px(2f), mPaint)

        // 判断提示框放置方向
        val dx : Float
        val dy : Float
        val content1 : String // 标题
        val content2 : String // 数值
        val content3 : String // 单位
        val width = dp2px(105f) // 默认放置在右边 = x + width
        val height = dp2px(54f) // 默认放置在下方 = y + height
        // The box opens toward the frame centre: a point in the left half gets the box on its
        // right, and a point in the upper half gets it below.
        if (x < (mFrameLeft + mFrameRight) / 2) {
            dx = x + dp2px(5f)
            if (y < (mFrameTop + mFrameBottom) / 2) {
                dy = y + dp2px(5f)
            } else {
                dy = y - dp2px(5f) - height
            }
        } else {
            dx = x - dp2px(5f) - width
            if (y < (mFrameTop + mFrameBottom) / 2) {
                dy = y + dp2px(5f)
            } else {
                dy = y - dp2px(5f) - height
            }
        }

        // 画提示框
        mPaint.color = Color.WHITE
        // The shadow layer applies to the white box only; the reset below clears it before the
        // text is drawn.
        mPaint.setShadowLayer(10F, 0F, 0F, context.getColor(R.color.color_gray))
        canvas.drawRoundRect(dx, dy, dx + width, dy + height, dp2px(5f), dp2px(5f),mPaint)
        mPaint.reset()
        mPaint.setColor(context.getColor(R.color.color_gray))
        // 标题 "心率"
        mPaint.textSize = sp2Px(16f)
        content1 = "心率"
        // Used to place the value and unit right after the title on the same baseline.
        val c1Width = mPaint.measureText(content1)
        // 数值 "80"
        content2 = data[clickIndex].toString()
        // 单位 "次/分"
        content3 = "次/分"

        canvas.drawText(content1,dx + dp2px(6f), dy + dp2px(20f), mPaint)
        // 时间
        canvas.drawText(getTimeRange(clickIndex), dx + dp2px(4f), dy + height - dp2px(6f), mPaint)
        mPaint.setColor(context.getColor(R.color.color_9239da))
        // 数值 + 单位
        canvas.drawText(content2+content3, dx + dp2px(6f) + c1Width, dy + dp2px(20f), mPaint)
    }
    // endregion

    /**
     * 获取索引的时间段 如 00:00-00:10
     * @param position
     */
    private fun getTimeRange(position: Int) : String {
        // Each index is one ten-minute slot: h is the hour and m the tens digit of the minutes.
        // For 13, h is 2 and m is 1, giving 02:10 to 02:20. When m is 5, the end rolls to the next
        // hour, so 143 ends at hour 24.
        val h = position / 6
        val m = position % 6
        val start: String
        if (m != 5) {
            start = "${Utils.padZero(h)}:$m" + "0-${Utils.padZero(h)}:" + "${m + 1}" + "0"
        } else {
            start = "${Utils.padZero(h)}:$m" + "0-" + "${Utils.padZero(h + 1)}:00"
        }
        return start
    }

    /**
     * 根据数值 取得y
     * @param data
     */
    private fun getDataY(data: Float) : Float {
        // 算出百分比
        val percent = (data - mColumnRange.last) / (mColumnRange.first - mColumnRange.last)
        // 在相同比例上算出数值
        return mFrameBottom - (mFrameBottom - mFrameTop) * percent
    }

    /**
     * Order matters: the fill is drawn over the line, and the touch marker is drawn last so it
     * stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawGraph(canvas)
        drawShadow(canvas)
        drawTouch(canvas)
    }

    /**
     * For a 1200x600 view, the frame is right 1100, top 60 and bottom 540, which gives grid
     * spacing 120 and slot width 1100/144.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        // 确定边框区域
        mFrameLeft = 0F
        mFrameTop = mHeight * 0.1F
        mFrameRight = mWidth * 11F / 12

        mFrameBottom = mHeight * 9F / 10

        // 纵方向间距
        mColumnSpace = (mFrameBottom - mFrameTop) / mColumnPart
        // 行方向间距
        mRowSpace = (mFrameRight - mFrameLeft) / xPart

        // shader is lateinit and is assigned here, before drawShadow reads it. The gradient runs
        // vertically over the frame, and CLAMP holds the end colours beyond it.
        shader = LinearGradient(mFrameLeft, mFrameTop, mFrameLeft, mFrameBottom, context.getColor(R.color.color_409239da),
            context.getColor(R.color.color_059239da), Shader.TileMode.CLAMP)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 在区域内，拦截事件
        if (event.y in mFrameTop..mFrameBottom &&
            event.x in mFrameLeft..mFrameRight) {
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Claiming DOWN is what lets the following MOVE events arrive; a tap alone
                    // never changes the selection.
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val cx = event.x
                    // Floor of x over the slot width; x equal to mFrameRight gives 144, which the
                    // clamp turns into 143.
                    var currentIndex = ((cx - mFrameLeft) / ((mFrameRight - mFrameLeft) / xPart)).toInt()
                    if (currentIndex > xPart -1) {
                        currentIndex = xPart - 1
                    }
                    if (currentIndex != clickIndex) {
                        // The selection only moves to slots that exist and hold a nonzero value;
                        // otherwise it stays on the previous slot.
                        if (currentIndex < data.size && data[currentIndex] != 0) {
                            clickIndex = currentIndex
                            invalidate()
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(data: List<Int>) {
        // A list of the wrong size is ignored silently, and the old data is kept.
        if (data.size != xPart) return
        this.data.clear()
        this.data.addAll(data)
        // Clears the selection so that drawTouch does not read a slot from the old data.
        clickIndex = -1
        invalidate()
    }
}
