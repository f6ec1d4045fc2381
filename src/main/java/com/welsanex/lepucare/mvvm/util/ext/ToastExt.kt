/*
 * Shows a short toast with the given text on any Context.
 */
package com.welsanex.lepucare.mvvm.util.ext

import android.content.Context
import android.widget.Toast

/**
 * Toast的显示
 */

inline fun Context.showToast(value: String) {
    Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
}
