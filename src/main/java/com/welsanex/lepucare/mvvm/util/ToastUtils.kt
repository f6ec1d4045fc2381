/*
 * Shows a toast through the context returned by BaseContext.getInstance().
 */
package com.welsanex.lepucare.mvvm.util

import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.mvvm.util.ext.showToast

fun showToast(value: String) {
    val context = BaseContext.getInstance()
    context.showToast(value)
}
