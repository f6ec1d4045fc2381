/*
 * Shows a list of strings as single-line white text rows inside a ViewFlipper inflated from a
 * layout, sliding to the next row every five seconds. Callers pass the strings through
 * setTextArraysAndClickListener, which stores them, clears the flipper and calls startMarquee to
 * post a task to a main-thread Handler. That task re-posts itself every 5 ms until onMeasure has
 * recorded a positive height, then builds one TextView per string at that height. The Handler is
 * created in setupViews during init, so it exists before the marquee can be started.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.welsanex.lepucare.R

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    interface MarqueeTextViewClickListener {}

    private lateinit var contentView: View
    private lateinit var viewFlipper: ViewFlipper

    private var textArrays: List<String>? = null

    /**
     * Filled from the measure specs in onMeasure; mHeight becomes the height of every row and
     * gates the start task.
     */
    var mWidth = 0
    var mHeight = 0
    private var mHandler: Handler? = null

    // No listener is ever assigned, so item clicks are ignored.
    private var itemClickListener: MarqueeTextViewClickListener? = null

    init {
        setupViews()
    }

    private fun handleItemClick(marquee: MarqueeTextView, index: Int, view: View?) {
        val clickListener: MarqueeTextViewClickListener =
            marquee.itemClickListener ?: return
    }

    fun startMarquee() {
        val startMarqueeTask: Runnable = object : Runnable {
            override fun run() {
                if (mHeight > 0) {
                    for (i in textArrays!!.indices) {
                        val textView = TextView(context)
                        textView.setLines(1)
                        textView.setTextColor(Color.WHITE)
                        textView.text = textArrays!![i]
                        textView.textSize = 15f
                        textView.gravity = Gravity.CENTER_VERTICAL
                        // The index i is captured separately for each TextView, so a click reports
                        // which string's row was tapped.
                        textView.setOnClickListener { handleItemClick(this@MarqueeTextView, i, it) }
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight)
                        viewFlipper.addView(textView, layoutParams)
                    }
                    // Removes any pending posts of this runnable; once the rows are added it does
                    // not run again.
                    mHandler!!.removeCallbacks(this)
                } else {
                    // Wait until the view has been measured.
                    mHandler!!.postDelayed(this, 5)
                }
            }
        }
        mHandler!!.post(startMarqueeTask)
    }

    private fun setupViews() {
        mHandler = Handler(Looper.getMainLooper())
        contentView = LayoutInflater.from(context).inflate(R.layout.marquee_home_announcement, null)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(contentView, layoutParams)
        viewFlipper = contentView.findViewById(R.id.viewFlipper)
        viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_in)
        viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_out)
        // Flipping starts here before any rows exist, and the 5000 ms interval set next applies to
        // the flips that follow.
        viewFlipper.startFlipping()
        viewFlipper.flipInterval = 5000
    }

    fun populateTexts(
        textArrays: List<String>,
        marqueeTextViewClickListener: MarqueeTextViewClickListener?
    ) {
        if (textArrays.size == 0) {
            return
        }
        // Clearing first makes a new list replace the old rows rather than append to them; an
        // empty list returns above and leaves the previous rows on screen.
        viewFlipper.removeAllViews()
        startMarquee()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    fun setTextArraysAndClickListener(
        textArrays: List<String>,
        marqueeTextViewClickListener: MarqueeTextViewClickListener?
    ) {
        // Stored before populateTexts because startMarquee reads the strings from this field, not
        // from the argument.
        this.textArrays = textArrays
        populateTexts(textArrays, marqueeTextViewClickListener)
    }
}
