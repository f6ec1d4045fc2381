/*
 * Lets view models replace a LiveData state with a value computed from the current one. Each
 * update reads the state with valueOrThrow, runs the block and hands the result to publish. On the
 * main thread, publish sets the value directly; on any other thread, it posts the assignment to
 * the main looper.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CountDownLatch

/**
 * State LiveData helpers of the view models: every state LiveData is created with an initial
 * state, so a missing value is a programming error.
 */

val <T> LiveData<T>.valueOrThrow: T
    get() = value ?: throw NullPointerException("LiveData does not contain a value.")

@PublishedApi
internal fun <T> MutableLiveData<T>.publish(next: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = next
    } else {
        val latch = CountDownLatch(1)
        Handler(Looper.getMainLooper()).post {
            try {
                value = next
            } finally {
                latch.countDown()
            }
        }
        // The calling thread waits here until the posted assignment has run, so the new state is
        // already set when the update function returns; the finally counts down even if the
        // assignment throws.
        latch.await()
    }
}

/** Replaces the state by the block's result (the block gets the current state as receiver and argument). */
inline fun <T> MutableLiveData<T>.updateValue(block: T.(T) -> T): T {
    val current = valueOrThrow
    val next = current.block(current)
    publish(next)
    return next
}

/** Replaces the state by the block's result. */
inline fun <T> MutableLiveData<T>.updateState(block: (T) -> T) {
    publish(block(valueOrThrow))
}

/** Replaces the state by the block's result. */
inline fun <T> MutableLiveData<T>.update(block: (T) -> T) {
    publish(block(valueOrThrow))
}
