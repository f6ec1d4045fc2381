package com.welsanex.lepucare.mvvm.viewstate

/**
 * UI state of one request with a typed result: whether it runs, its error and its content.
 */
data class LoadViewState2<T>(
    val isLoading: Boolean,
    val errorMessage: Throwable?,
    val contentData: T
)
