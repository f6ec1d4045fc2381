/*
 * Video view whose measured width is taken straight from the width spec through getDefaultSize
 * with a zero minimum, replacing the width VideoView's own measurement derives from the video's
 * aspect ratio.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class FullVideoView : VideoView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = heightMeasureSpec
        setMeasuredDimension(width, height)
    }
}
