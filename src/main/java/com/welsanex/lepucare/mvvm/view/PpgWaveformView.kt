/*
 * Draws a waveform line from an IntArray, with a break in the line at
 * OxyDataController.writeIndex. Building the view sets up the paint, reads the sample count from
 * OxyDataController and sets mBottomY. samplingRate picks one of two plotting modes through
 * pointScale. Each onDraw walks dataLength samples of dataSrc. It maps each sample to x through a
 * divisor for the mode and OxyDataController.scaleFactor, and to y through mBottomY, then strokes
 * the path. setData and the samplingRate setter both cause a redraw.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.OxyDataController

class PpgWaveformView : View {
    private var dataLength = 0
    private var linePaint: Paint? = null
    private var gridPaint: Paint? = null
    /**
     * A rate of 125 selects mode 200 and a rate of 50 selects mode 127. Any other rate keeps the
     * current mode but still redraws.
     */
    var samplingRate = 0
        set(value) {
            field = value
            if (value == 125) {
                pointScale = 200
            } else if (value == 50) {
                pointScale = 127
            }
            invalidate()
        }
    var dataSrc: IntArray? = null
    var mBottomY = 0f
    var o2ringMaxPosition = 200f
    var fwMaxPosition = 127f
    /**
     * Only 200 or 127 are ever assigned, and onDraw has a branch for each.
     */
    private var pointScale = 200

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs, defStyle)
    }

    private fun initPaints() {
        linePaint = Paint()
        gridPaint = Paint()

        linePaint!!.color = ContextCompat.getColor(context, R.color.accent)
        linePaint!!.style = Paint.Style.STROKE
        linePaint!!.strokeWidth = 4f
        linePaint!!.textAlign = Paint.Align.LEFT
        linePaint!!.textSize = 32f

        gridPaint!!.color = ContextCompat.getColor(context, R.color.accent)
        gridPaint!!.strokeWidth = 4f
    }

    /**
     * Reads height during construction, when it is normally still 0, so mBottomY stays 0 until set
     * from outside.
     */
    private fun initSize() {
        //获取可容纳数据个数
        dataLength = OxyDataController.sampleCount
        //重置底边界值
        mBottomY = height.toFloat()
    }

    /**
     * 读取属性
     */
    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.OxyView, defStyle, 0
        )
        a.recycle()
        //初始化画笔
        initPaints()
        //根据采样率确定绘制比例
        if (samplingRate == 125) {
            pointScale = 200
        } else if (samplingRate == 50) {
            pointScale = 127
        }
        initSize()
    }

    override fun onDraw(canvas: Canvas?) {
        //定义一个Path路径，用于存放要画的线的坐标尺寸
        val mPath = Path()
        //画血氧波形数据
        LogUtils.i("dataSrc=====" + dataSrc?.size)
        // Without data nothing is drawn. dataSrc must hold at least dataLength values, because
        // every index below dataLength is read.
        if (dataSrc == null) return
        var t = 0
        while (t < dataLength) {
            when (pointScale) {
                200 -> {
                    //在写入位置向后跳过5个点，使波形在此处断开
                    if (t == OxyDataController.writeIndex) {
                        if (t < dataLength - 5) {
                            t += 4
                            // Value at o2ringMaxPosition lands on mBottomY; 100 out of 200 lands at
                            // half of mBottomY.
                            val y = mBottomY * (dataSrc!![t] / o2ringMaxPosition)
                            mPath.moveTo(
                                t.toFloat() / 5 / OxyDataController.scaleFactor,
                                y
                            )
                            // This increment together with continue skips the shared t++ at the
                            // end of the loop, so drawing resumes one sample past the moveTo
                            // point.
                            t++
                            continue
                        }
                    }
                    // The Int sample is divided by a Float maximum, which gives a fractional ratio
                    // with no integer truncation.
                    val y = mBottomY * (dataSrc!![t] / o2ringMaxPosition)
                    // Five samples make one x unit before scaleFactor is applied. With scaleFactor
                    // 1, sample 500 lands at x 100.
                    val x = t.toFloat() / 5 / OxyDataController.scaleFactor
                    if (t == 0) {
                        mPath.moveTo(0f, y)
                    } else {
                        mPath.lineTo(x, y)
                    }
                }
                127 -> {
                    //在写入位置向后跳过5个点，使波形在此处断开
                    if (t == OxyDataController.writeIndex) {
                        if (t < dataLength - 5) {
                            t += 4
                            // Inverted: value 0 sits at mBottomY and fwMaxPosition (127) at the top
                            // edge.
                            val y = mBottomY - dataSrc!![t] / fwMaxPosition * mBottomY
                            mPath.moveTo(
                                t.toFloat() / 2 / OxyDataController.scaleFactor,
                                y
                            )
                            t++
                            continue
                        }
                    }
                    val y = mBottomY - dataSrc!![t] / fwMaxPosition * mBottomY
                    // Two samples make one x unit here, so the same index lands 2.5 times farther
                    // right than in mode 200.
                    val x = t.toFloat() / 2 / OxyDataController.scaleFactor
                    if (t == 0) {
                        mPath.moveTo(0f, y)
                    } else {
                        mPath.lineTo(x, y)
                    }
                }
            }
            t++
        }
        if (canvas != null) {
            canvas.drawPath(mPath, linePaint!!)
        }
    }

    fun setData(waveData: IntArray) {
        dataSrc = waveData
        invalidate()  //必须调用invalidate()方法来重绘View
    }
}
