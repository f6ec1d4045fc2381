/*
 * Sets one text size on many TextViews, given directly or by id under an Activity or View, and
 * toggles a view between visible and gone.
 */
package com.welsanex.lepucare.mvvm.util.ext

import android.app.Activity
import android.view.View
import android.widget.TextView

fun setTextSize(views: Array<TextView>, size: Float) {
    for (item in views) {
        item.textSize = size
    }
}

fun Activity.setTextSize(size: Float, vararg views: Int) {
    for (view in views) {
        findViewById<TextView>(view).textSize = size
    }
}

fun View.setTextSize(size: Float, vararg views: Int) {
    for (view in views) {
        findViewById<TextView>(view).textSize = size
    }
}

fun View.setVisibileAndGone() {
    // INVISIBLE counts as hidden, so it becomes VISIBLE.
    if (this.visibility == View.VISIBLE) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
    }
}
