/*
 * Both kinds also keep their text as the Throwable message, so callers can read either message or
 * desc. code is -1 when no status exists.
 */
package com.welsanex.lepucare.mvvm.http

/**
 * Failures the MVVM data sources put into Results.failure.
 */
sealed class Errors(message: String?) : Throwable(message) {

    /**
     * The HTTP exchange failed: a non-2xx status with its code and message, or an I/O failure with
     * neither (code -1, no text).
     */
    class NetworkError(val code: Int = -1, errorBody: String? = null) : Errors(errorBody) {
        val desc: String? = errorBody
    }

    /**
     * The server answered, but its body code is not a success; desc is the text meant for the user.
     */
    class StringError(val code: Int = -1, msg: String = "") : Errors(msg) {
        val desc: String = msg
    }
}
