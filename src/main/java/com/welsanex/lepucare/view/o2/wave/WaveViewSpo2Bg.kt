/*
 * Draws the background of a chart with a single value scale: right-aligned labels down the full
 * label area, a vertical divider, a short top tick and horizontal rules. onSizeChanged stores the
 * view size and builds the labels from y1MinValue and y1MaxValue, and onDraw reads both. onDraw
 * runs drawLabels, drawDivider and drawAxisLines in that order, so the divider color is still on
 * mPaint when the top tick is drawn.
 */
package com.welsanex.lepucare.view.o2.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class WaveViewSpo2Bg : View {

    @JvmOverloads
    constructor(context: Context?, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        initPaints()
    }

    private var viewWidth = 0 // 当前view尺寸
    private var viewHeight = 0
    private var contentWidth = 0 // 画图部分尺寸
    private var contentHeight = 0

    // 画笔
    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    private var warning = false

    fun setWarning(isWarning: Boolean) {
        warning = isWarning
        invalidate()
    }

    private var labelGap = 8
    private var tickGap = 8

    // x轴
    private var timeStep = 1 // 时间轴分钟间隔
    private var timeLabels = arrayListOf<String>()

    // y1轴
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3 // 刻度数量
    private var y1Labels = mutableListOf<String>()

    val color1 = Color.parseColor("#007AFF")
    val color2 = Color.parseColor("#007AFF")
    val color3 = Color.parseColor("#00A8CC")
    var warningValue = 93  //初始化最低报警值
    var warningValue2 = 95  //初始化最低报警值
    private fun initPaints() {
        mPaint = Paint().apply {
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }
        mTextPaint = Paint().apply {
            color = Color.parseColor("#007AFF")
            textSize = DrawUtil.dpToPx(context, 14f)
        }
    }

    private fun initTimeLabels() {
        timeLabels.clear()
        timeLabels.add("现在")
        timeLabels.add("${timeStep}分钟前")
    }

    private fun buildScaleLabels() {
        y1Labels.clear()
        // For example, (100 - 70) / 2 = 15 gives 70, 85, 100, which are then reversed so the
        // largest value is drawn first, at the top. A range smaller than y1LabelNum - 1 gives a
        // zero step.
        val y1LabelStep = y1MaxValue.minus(y1MinValue) / (y1LabelNum - 1)
        var index = y1MinValue
        while (index <= y1MaxValue) {
            y1Labels.add(index.toString())
            index += y1LabelStep
        }
        y1Labels.reverse()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawLabels(canvas)
        drawDivider(canvas)
        drawAxisLines(canvas) // 画在最顶层。
    }

    private fun drawLabels(canvas: Canvas?) {
        val fond_ascent = DrawUtil.getFontAscent(mTextPaint)
        val fond_descent = DrawUtil.getFontDescent(mTextPaint)
        val fontHeight = DrawUtil.getFontHeight(mTextPaint)

        // Only y1MaxValue is measured, so all RIGHT-aligned labels end at labelX.
        val y1LabelMaxWidth = DrawUtil.measureTextWidth(mTextPaint, y1MaxValue.toString())
        val labelX = (paddingLeft + y1LabelMaxWidth).toFloat()
        val labelY1Start = paddingTop.toFloat() // 上
        // paddingTop is subtracted here and added back into labelY2End, so labelY2End is the
        // absolute bottom of the label area.
        val labelY1End = (viewHeight - paddingBottom).toFloat() - fontHeight - tickGap - labelY1Start
        val labelY2End = labelY1End + labelY1Start
        // With viewHeight 400, no padding, fontHeight 40 and tickGap 8, labelY2End is 352, and 3
        // labels give a step of 176 for the middle label.
        val y1Step = labelY2End / (y1Labels.size - 1).toFloat()


        // y1
        var lastY = labelY1Start
        mTextPaint.color = color1
        for (index in y1Labels.indices) {
            // The top baseline moves by ascent minus 10, and the bottom baseline sits 20 px plus
            // the descent above labelY2End, keeping both inside the area.
            if (index == 0) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY += fond_ascent.minus(10f)
                canvas?.drawText(y1Labels[index], labelX, lastY, mTextPaint)
            } else if (index == y1Labels.size - 1) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY = labelY2End - fond_descent - 20f
                canvas?.drawText(y1Labels[index], labelX, lastY, mTextPaint)
            } else {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY = labelY1Start + index * y1Step
                canvas?.drawText(y1Labels[index], labelX, lastY, mTextPaint)
            }
        }
        // Sets mTextPaint back to its starting color after the loop.
        mTextPaint.color = Color.parseColor("#007AFF")
    }

    private fun drawDivider(canvas: Canvas?) {
        val y1LabelMaxWidth = DrawUtil.measureTextWidth(mTextPaint, y1MaxValue.toString())
        // Same x as startX in drawAxisLines, so the divider meets the rules.
        val startX = (paddingLeft + y1LabelMaxWidth) + labelGap + 8
        val startY = paddingTop.toFloat() // 上
        val endY = (viewHeight - paddingBottom).toFloat() - DrawUtil.getFontHeight(mTextPaint) - tickGap
        mPaint.color = Color.parseColor("#BDC2CE")
        canvas?.drawLine(startX, startY, startX, endY, mPaint)
    }

    private fun drawAxisLines(canvas: Canvas?) {
        val fontHeight = DrawUtil.getFontHeight(mTextPaint)

        val y1LabelMaxWidth = DrawUtil.measureTextWidth(mTextPaint, y1MaxValue.toString())

        val labelX = (paddingLeft + y1LabelMaxWidth + labelGap).toFloat()
        val labelY1Start = paddingTop.toFloat() // 上
        val labelY1End = (viewHeight - paddingBottom).toFloat() - fontHeight - tickGap
        // The gap spans the whole area, so labelY2Start equals labelY1End and labelY2End. Both
        // rules below are therefore drawn on the same bottom line, the second over the first.
        val labelY2Gap = labelY1End - labelY1Start
        val labelY2Start = labelY1Start + labelY2Gap
        val labelY2End = labelY1End

        val startX = labelX + 8
        val endX = (viewWidth - paddingRight)
        // 1  坐标轴分割线
        val startY = paddingTop.toFloat()   // 暂时为顶部
        // The 10 px top tick uses whatever color mPaint last had, which during onDraw is the
        // divider color.
        canvas?.drawLine(startX, startY, startX + 10f, startY, mPaint)
        // 2
        mPaint.color = Color.parseColor("#007AFF")
        canvas?.drawLine(startX, labelY2Start, endX.toFloat(), labelY2Start, mPaint)
        mPaint.color = Color.parseColor("#007AFF")
        canvas?.drawLine(startX, labelY2End, endX.toFloat(), labelY2End, mPaint)
    }

    // 计算当前宽度
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 尺寸
        viewWidth = w
        viewHeight = h
        contentWidth = getWidth() - paddingLeft - paddingRight
        contentHeight = getHeight() - paddingTop - paddingBottom


        // Labels are rebuilt only on a size change, so new min/max values change the label text
        // only after the next layout.
        initTimeLabels()
        buildScaleLabels()

    }

}
