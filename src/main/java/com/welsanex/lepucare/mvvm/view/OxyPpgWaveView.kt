/*
 * Draws a PPG waveform as a single stroked path from an int sample array set through setData or
 * setDataSrc. Each onDraw first refreshes the size-based values from the current view width and
 * height, and the sample count from OxyDataController, then walks the samples: x grows with the
 * sample index, and y is the sample measured against o2ringMaxPosition and scaled to a quarter of
 * the view height. The paints are created once by readAttributes during construction, and drawWave
 * needs linePaint to be set. Nothing is drawn while the array is null.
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
import org.xutils.common.util.DensityUtil

class OxyPpgWaveView : View {
    private var linePaint: Paint? = null
    private var gridPaint: Paint? = null

    var mWidth = 0

    var mHeight = 0

    var mTop = 0f

    var mBottomY = 0f

    var mBase
            = 0

    private var mSamplingCount = 0

    private var data: IntArray? = null

    var fwShiftY = 0

    var o2RingShiftY = 0

    var validMaxY2 = 0f

    var o2ringMaxPosition = 200f
    var fwMaxPosition = 127f

    private var targetRange = 200

    var samplingRate = 0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs, 0)
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        readAttributes(attrs, defStyle)
    }

    private val wavePath = Path()

    fun drawWave(canvas: Canvas) {
        LogUtils.i("dataSrc=====" + data?.size)
        val path = Path()
        // A null array exits before drawing, and an empty one draws an empty path.
        val samples = data ?: return
        for (i in samples.indices) {
            // y grows downward from the top. Example: mBottomY 400, sample 100 gives
            // 400*(100/200)/4 = 50.
            val y1 = mBottomY * (samples[i] / o2ringMaxPosition) / 4
            // Samples are spaced 5 per pixel and then divided by OxyDataController.scaleFactor;
            // with a scaleFactor of 1, sample 10 lands at x 2.
            val x1 = (i.toFloat()) / 5 / OxyDataController.scaleFactor
            LogUtils.i("x1=====$x1", "y1=====$y1")
            // The first point is anchored at x 0, which is also x1 for index 0.
            if (i == 0) {
                path.moveTo(0f, y1)
            } else {
                path.lineTo(x1, y1)
            }
        }
        canvas.drawPath(path, linePaint!!)
    }

    fun initPaints() {
        linePaint = Paint()
        gridPaint = Paint()

        linePaint!!.color = ContextCompat.getColor(context, R.color.device_page_bg_color)
        linePaint!!.style = Paint.Style.STROKE
        linePaint!!.strokeWidth = 4f
        linePaint!!.textAlign = Paint.Align.LEFT
        linePaint!!.textSize = 32f
        gridPaint!!.color = ContextCompat.getColor(context, R.color.device_page_bg_color)
        gridPaint!!.strokeWidth = 4f
    }

    private fun updateLayoutMetrics() {

        mSamplingCount = OxyDataController.sampleCount

        fwShiftY = DensityUtil.dip2px(20f)
        o2RingShiftY = DensityUtil.dip2px(40f)

        mWidth = width
        mHeight = height

        // The vertical scale uses the full view height and is recomputed on every draw, so a
        // resize takes effect on the next frame.
        mBottomY = mHeight.toFloat()

    }

    fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.OxyView, defStyle, 0
        )
        typedArray.recycle()
        initPaints()
        when (samplingRate) {
            125 -> {
                targetRange = 200
            }
            50 -> {
                targetRange = 127
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateLayoutMetrics()
        drawWave(canvas)
    }

    fun setData(sampleIntsData: IntArray) {
        data = sampleIntsData
    }

    fun setDataSrc(fs: IntArray?) {
        data = fs
    }
}
