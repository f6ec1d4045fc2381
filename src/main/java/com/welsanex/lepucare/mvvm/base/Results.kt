/*
 * Sealed outcome holding either a value or a Throwable, so a when over Success and Failure needs
 * no else branch.
 */
package com.welsanex.lepucare.mvvm.base

/**
 *  成功时为 Success，失败时为 Failure
 *
 */
sealed class Results<T> {

    companion object {
        fun <T> success(result: T): Results<T> = Success(
            result
        )
        fun <T> failure(error: Throwable): Results<T> = Failure(
            error
        )
    }

    data class Success<T>(val data: T): Results<T>()

    data class Failure<T>(val error: Throwable): Results<T>()
}
