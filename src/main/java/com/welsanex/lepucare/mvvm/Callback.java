/*
 * Generic two-outcome listener: a request reports either its typed response or a failure message
 * string.
 */
package com.welsanex.lepucare.mvvm;

/**
 *
 * 请求数据
 */

public interface Callback<T> {

    void onSuccess(T response);

    void onFailed(String message);
}
