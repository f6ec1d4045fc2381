/*
 * Observes LiveData with this owner and calls observer only for non-null values, so nulls are
 * skipped.
 */
package com.welsanex.lepucare.mvvm.util.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : Any> LifecycleOwner.observe(liveData: LiveData<out T?>, observer: (T) -> Unit) {
    liveData.observe(this, {
        if (it != null) {
            observer(it)
        }
    })
}
