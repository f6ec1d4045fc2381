/*
 * Works like Results, but adds SuccessOther, a success that also carries an integer code.
 */
package com.welsanex.lepucare.mvvm.base

sealed class ResultsOther<T> {

    companion object {
        fun <T> success(result: T): ResultsOther<T> = Success(
            result
        )
        fun <T> failure(error: Throwable): ResultsOther<T> = Failure(
            error
        )
        /**
         * Callers matching with when must handle all three cases, SuccessOther included.
         */
        fun <T> successOther(result: T, code: Int): ResultsOther<T> = SuccessOther(result, code)
    }

    data class Success<T>(val data: T): ResultsOther<T>()

    data class Failure<T>(val error: Throwable): ResultsOther<T>()

    data class SuccessOther<T>(val data: T, val code: Int): ResultsOther<T>()
}
