/*
 * Turns Retrofit calls into Results, so network failures reach data sources as values rather than
 * exceptions. apiCall is the base. apiCallWithCodeCheck adds a check of the body's own status.
 * wrapApiCall is for blocks that build their Results themselves. All three are inline, so block
 * may call suspend functions.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import retrofit2.Response
import java.io.IOException

/**
 * Runs one request: a 2xx response becomes a success with its body, any other status a
 * NetworkError with the HTTP code and message, and an I/O failure a NetworkError without code.
 */
suspend inline fun <T> apiCall(block: () -> Response<T>): Results<T> {
    return try {
        val response = block()
        // A 2xx with no body makes !! throw NullPointerException, which is not an IOException and
        // so reaches the caller.
        if (response.isSuccessful) Results.success(response.body()!!)
        else Results.failure(Errors.NetworkError(response.code(), response.message()))
    } catch (e: IOException) {
        Results.failure(Errors.NetworkError())
    }
}

/**
 * Like apiCall, but the body's own status must pass BaseResponse.isSuccess(); otherwise the result
 * is a StringError with that status and the server message.
 */
suspend inline fun <L, D> apiCallWithCodeCheck(block: () -> Response<BaseResponse<L, D>>): Results<BaseResponse<L, D>> {
    // Failures from apiCall pass through unchanged; a missing result message gives an empty desc.
    return when (val result = apiCall(block)) {
        is Results.Success -> if (result.data.isSuccess()) result
            else Results.failure(Errors.StringError(result.data.status, result.data.result?.message ?: ""))
        is Results.Failure -> result
    }
}

/**
 * Wraps a request whose block builds the Results itself: an I/O failure becomes a NetworkError,
 * any other exception (such as a missing body) a failure carrying that exception.
 */
suspend inline fun <T> wrapApiCall(block: () -> Results<T>): Results<T> {
    return try {
        block()
    } catch (e: IOException) {
        Results.failure(Errors.NetworkError())
    } catch (e: Exception) {
        // Caught after IOException, so a CancellationException from a cancelled coroutine also
        // ends up as a failure here.
        Results.failure(e)
    }
}
