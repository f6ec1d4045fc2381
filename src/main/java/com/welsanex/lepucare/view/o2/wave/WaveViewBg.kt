/*
 * Draws the static background of a chart with two value scales: right-aligned labels for each
 * scale, a vertical divider, and horizontal rules at the middle and bottom of the label area.
 * onSizeChanged records the view size that every draw pass reads and builds the label strings from
 * the min/max fields, so nothing is placed until the first layout. onDraw then runs drawLabels,
 * drawDivider and drawAxisLines, putting the first scale in the top half and the second in the
 * bottom half.
 */
package com.welsanex.lepucare.view.o2.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class WaveViewBg : View {

    @JvmOverloads
    constructor(context: Context?, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        initPaints()
    }

    // 画笔
    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    private var warning = false

    /**
     * Stores the flag that drawLabels reads and invalidates the view, so the two threshold values
     * appear or disappear on the next frame.
     */
    fun setWarning(isWarning: Boolean) {
        warning = isWarning
        invalidate()
    }

    private var viewWidth = 0 // 当前view尺寸
    private var viewHeight = 0
    private var contentWidth = 0 // 画图部分尺寸
    private var contentHeight = 0

    /**
     * These are raw pixel offsets. The bottom of the label area sits fontHeight + tickGap above
     * the bottom padding.
     */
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

    // y2轴
    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private var y2Labels = mutableListOf<String>()

    val color1 = Color.parseColor("#007AFF")
    val color2 = Color.parseColor("#27D6C0")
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
        // Uses integer division: (100 - 70) / 2 = 15 gives 70, 85, 100, while a max of 99 gives
        // step 14 and labels 70, 84, 98. The range must be at least y1LabelNum - 1, or the step is
        // zero.
        val y1LabelStep = y1MaxValue.minus(y1MinValue) / (y1LabelNum - 1)
        var index = y1MinValue
        while (index <= y1MaxValue) {
            y1Labels.add(index.toString())
            index += y1LabelStep
        }
        // Reversed so that index 0 holds the largest value, which drawLabels places at the top.
        y1Labels.reverse()

        y2Labels.clear()
        val y2LabelStep = y2MaxValue.minus(y2MinValue) / (y2LabelNum - 1)
        index = y2MinValue
        while (index <= y2MaxValue) {
            y2Labels.add(index.toString())
            index += y2LabelStep
        }
        y2Labels.reverse()

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Order matters: drawDivider leaves mPaint on the divider color, and drawAxisLines draws
        // its top tick with that color before switching.
        drawLabels(canvas)
        drawDivider(canvas)
        drawAxisLines(canvas) // 画在最顶层。
    }

    private fun drawLabels(canvas: Canvas?) {
        val fond_ascent = DrawUtil.getFontAscent(mTextPaint)
        val fond_descent = DrawUtil.getFontDescent(mTextPaint)
        val fontHeight = DrawUtil.getFontHeight(mTextPaint)

        // Measures the longer of the two max values, so every RIGHT-aligned label of both scales
        // shares one right edge at labelX.
        val y1LabelMaxWidth = DrawUtil.measureTextWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        val labelX = (paddingLeft + y1LabelMaxWidth).toFloat()
        val labelY1Start = paddingTop.toFloat() // 上
        val labelY1End = (viewHeight - paddingBottom).toFloat() - fontHeight - tickGap
        // labelY2Start is the midpoint of the label area. For viewHeight 400, no padding,
        // fontHeight 40 and tickGap 8, labelY1End is 352 and labelY2Start is 176.
        val labelY2Gap = (labelY1End - labelY1Start) / 2f
        val labelY2Start = labelY1Start + labelY2Gap
        val labelY2End = labelY1End
        // Only the middle labels use these steps. The midpoint's coordinate is divided by the
        // number of gaps, so 3 labels with labelY2Start 176 put the middle label at 88.
        val y1Step = labelY2Start / (y1Labels.size - 1).toFloat()
        val y2Step = labelY2Start / (y2Labels.size - 1).toFloat()

        // y1
        var lastY = labelY1Start
        mTextPaint.color = color1
        for (index in y1Labels.indices) {
            // The end labels are placed from font metrics rather than the step. The top baseline
            // moves by ascent minus 10, and the last baseline sits 20 px plus the descent above
            // the midpoint.
            if (index == 0) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY += fond_ascent.minus(10f)
                canvas?.drawText(y1Labels[index], labelX, lastY, mTextPaint)
            } else if (index == y1Labels.size - 1) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY = labelY2Start - fond_descent - 20f
                canvas?.drawText(y1Labels[index], labelX, lastY, mTextPaint)
            } else {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY = labelY1Start + index * y1Step
                canvas?.drawText(y1Labels[index], labelX, lastY, mTextPaint)
            }
        }

        // y2
        lastY = labelY2Start
        mTextPaint.color = color2
        for (index in y2Labels.indices) {
            if (index == 0) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY += fond_ascent + 20f
                canvas?.drawText(y2Labels[index], labelX, lastY, mTextPaint)
            } else if (index == y2Labels.size - 1) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY = labelY2End
                canvas?.drawText(y2Labels[index], labelX, lastY, mTextPaint)
            } else {
                mTextPaint.textAlign = Paint.Align.RIGHT
                lastY = labelY2Start + index * y2Step
                canvas?.drawText(y2Labels[index], labelX, lastY, mTextPaint)
            }
        }
        //画报警值
        if (warning) {
            val labelX = (y1LabelMaxWidth + 100).toFloat()
            mTextPaint.color = Color.parseColor("#FF3939")
            val labelY2End = labelY1Start + fond_ascent
            // Splits the top half into 30 steps. warningValue sits 7 steps down plus half the
            // descent-ascent spread plus 30 px; warningValue2 sits 5 steps down minus 30 px. These
            // positions are fixed and do not depend on the values shown.
            val y1StepWarning = (labelY2Start - fond_descent - labelY2End) / 30f
            val gap = (fond_descent - fond_ascent) / 2;
            val lastY2 = labelY2End + y1StepWarning * (25 - 18) + gap + 30f;
            canvas?.drawText(warningValue.toString(), labelX, lastY2, mTextPaint)
            mTextPaint.color = Color.parseColor("#F8AE42")
            val lastY3 = labelY2End + y1StepWarning * 5 + gap - 30f
            canvas?.drawText(warningValue2.toString(), labelX, lastY3, mTextPaint)

        }

    }

    private fun drawDivider(canvas: Canvas?) {
        val y1LabelMaxWidth = DrawUtil.measureTextWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        // Equals startX in drawAxisLines, so the divider meets the left ends of the horizontal
        // rules.
        val startX = (paddingLeft + y1LabelMaxWidth) + labelGap + 8
        val startY = paddingTop.toFloat() // 上
        val endY = (viewHeight - paddingBottom).toFloat() - DrawUtil.getFontHeight(mTextPaint) - tickGap
        mPaint.color = Color.parseColor("#BDC2CE")
        canvas?.drawLine(startX, startY, startX, endY, mPaint)
    }

    private fun drawAxisLines(canvas: Canvas?) {
        val fontHeight = DrawUtil.getFontHeight(mTextPaint)

        val y1LabelMaxWidth = DrawUtil.measureTextWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())

        val labelX = (paddingLeft + y1LabelMaxWidth + labelGap).toFloat()
        val labelY1Start = paddingTop.toFloat() // 上
        val labelY1End = (viewHeight - paddingBottom).toFloat() - fontHeight - tickGap
        val labelY2Gap = (labelY1End - labelY1Start) / 2f
        val labelY2Start = labelY1Start + labelY2Gap
        val labelY2End = labelY1End

        val startX = labelX + 8
        val endX = (viewWidth - paddingRight)
        // 1  坐标轴分割线
        val startY = paddingTop.toFloat()   // 暂时为顶部
        canvas?.drawLine(startX, startY, startX + 10f, startY, mPaint)
        // 2
        mPaint.color = Color.parseColor("#007AFF")
        // Each rule marks the lower edge of one scale's half and is drawn in that scale's color.
        canvas?.drawLine(startX, labelY2Start, endX.toFloat(), labelY2Start, mPaint)
        mPaint.color = Color.parseColor("#27D6C0")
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


        // Labels are rebuilt only here. After layout, a change to the min/max fields updates the
        // label width at once, but the label text only at the next size change.
        initTimeLabels()
        buildScaleLabels()

    }

}
