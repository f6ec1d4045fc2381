/*
 * Holds an article string and an image string as read-only values.
 */
package com.welsanex.lepucare.mvvm.data

data class ArticleBean(
    val article: String,
    val image: String
)
