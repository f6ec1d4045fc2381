/*
 * Carries one feedback entry: user id, numeric type, description, image URL list and a contract
 * string, all read-only.
 */
package com.welsanex.lepucare.mvvm.data

data class FeedBackBean(
    val userId : Int,
    val type : Int,
    val description : String,
    val imageUrls : List<String>,
    val contract : String
) {

}
