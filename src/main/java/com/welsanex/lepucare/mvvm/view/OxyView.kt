package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.OxyDataController
import org.xutils.common.util.DensityUtil

/**
 * Draws one waveform from dataSrc, scaled to the view height, in one of two modes picked from the
 * sampling rate.
 */
class OxyView : View {

    private var paint: Paint? = null
    private var auxPaint: Paint? = null

    var mWidth = 0
    var mHeight = 0
    var mTop = 0f
    var mBottomY = 0f
    var mBase = 0

    private var pointCount: Int = 0

    private var dataSrc: IntArray? = null

    private var defaultSrc: IntArray? = null

    var fwShiftY = 0
    var o2RingShiftY = 0

    var validMaxY2 = 0f

    var o2ringMaxPosition = 200.0f
    var fwMaxPosition = 127.0f

    /**
     * Only this constructor sets samplingRate, so only it can pick the 127 mode; the XML
     * constructors keep mode 200.
     */
    constructor(context: Context?, samplingRate: Int) : super(context) {
        this.samplingRate = samplingRate
        initAttributes(null, 0)
    }

    /**
     * Constructor used when inflating the view from XML.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs, 0)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        initAttributes(attrs, defStyle)
    }

    private fun drawWave(canvas: Canvas) {
        val path = Path()
        var i = 0
        while (i < pointCount) {
            when (waveMode) {
                200 -> {//o2ring
                    // The pointCount - 5 bound keeps i + 4 inside the array; near the end no gap
                    // is drawn.
                    if (i == OxyDataController.writeIndex && i < pointCount - 5) {
                        // skip ahead at the write position so the wave shows a gap
                        i += 4
                        // moveTo after the jump starts a new subpath, leaving the gap. With
                        // o2ringMaxPosition 200, a sample of 100 lands at half of mBottomY before
                        // the shift.
                        val y = mBottomY * (dataSrc!![i] / o2ringMaxPosition) - o2RingShiftY
                        // Five samples per x unit before scaleFactor; with scaleFactor 1, sample
                        // 250 sits at x = 50.
                        path.moveTo(i.toFloat() / 5 / OxyDataController.scaleFactor, y)
                    } else {
                        val y = mBottomY * (dataSrc!![i] / o2ringMaxPosition) - o2RingShiftY
                        val x = i.toFloat() / 5 / OxyDataController.scaleFactor
                        if (i == 0) {
                            path.moveTo(0f, y)
                        } else {
                            path.lineTo(x, y)
                        }
                    }

                }
                127 -> {//fw
                    if (i == OxyDataController.writeIndex && i < pointCount - 5) {
                        // skip ahead at the write position so the wave shows a gap
                        i += 4
                        // The value is subtracted from mBottomY so larger samples draw higher,
                        // unlike mode 200.
                        val y =
                                mBottomY - mBottomY * (dataSrc!![i] / fwMaxPosition) - fwShiftY
                        // Two samples per x unit here, against five in mode 200, so this wave is
                        // stretched wider.
                        path.moveTo(i.toFloat() / 2 / OxyDataController.scaleFactor, y)


                    } else {
                        val y = mBottomY - mBottomY * (dataSrc!![i] / fwMaxPosition) - fwShiftY
                        val x = i.toFloat() / 2 / OxyDataController.scaleFactor
                        if (i == 0) {
                            path.moveTo(0f, y)

                        } else {
                            path.lineTo(x, y)

                        }

                    }
                }
            }
            // Runs after the jump too, so the loop goes on at writeIndex + 5.
            i++
        }
        canvas.drawPath(path, paint!!)
    }

    private fun initPaints() {
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.app_main_color)
            style = Paint.Style.STROKE
            strokeWidth = 4f
            textAlign = Paint.Align.LEFT
            textSize = 32f
        }
        auxPaint = Paint()
        auxPaint!!.color =
                ContextCompat.getColor(context, R.color.app_main_color)
        auxPaint!!.strokeWidth = 4f

    }

    private fun updateDimensions() {
        // Read on every draw so size changes in OxyDataController take effect without recreating
        // the view.
        pointCount = OxyDataController.sampleCount
        // Filled when nothing was set, or when the default array is shorter than pointCount; a
        // later setDataSrc(null) brings the default array back on the next draw.
        if (dataSrc == null || (dataSrc === defaultSrc && dataSrc!!.size < pointCount)) {
            dataSrc = OxyDataController.createDefaultArray(pointCount)
            defaultSrc = dataSrc
        }
        fwShiftY = DensityUtil.dip2px(20f)
        o2RingShiftY = DensityUtil.dip2px(40f)
        mWidth = width
        mHeight = height
        mBottomY = mHeight.toFloat()
    }

    var samplingRate = 0
    private var waveMode = 200

    /**
     * init custom attributes
     * @param attrs AttributeSet?
     * @param defStyle Int
     */
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {

        val a = context.obtainStyledAttributes(attrs, R.styleable.OxyView, defStyle, 0)
        a.recycle()
        initPaints()
        // Any rate other than 125 or 50 keeps the default mode 200.
        if (samplingRate == 125) {
            waveMode = 200
        } else if (samplingRate == 50) {
            waveMode = 127
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateDimensions()
        drawWave(canvas)
    }

    /**
     * The array must hold at least sampleCount values, or drawWave indexes past its end.
     */
    fun setDataSrc(fs: IntArray?) {
        dataSrc = fs
    }

    private val wavePath = Path()
}
