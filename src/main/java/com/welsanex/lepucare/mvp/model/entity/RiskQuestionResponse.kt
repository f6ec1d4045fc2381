/*
 * Holds one risk-review question with its answer options; result, Content and ContentUnit are
 * mutable, nullable and can be set after construction.
 */
package com.welsanex.lepucare.mvp.model.entity

data class RiskQuestionResponse(
    val optionDtoList: List<OptionDto>,
    val question: String,
    val questionNo: String,
    val questionType: Int,
    var result:List<RiskReviewOptionsBean>? = null,
    var Content:String? = "",
    var ContentUnit:String? = ""
) {
    data class OptionDto(
        val description: String,
        val no: String
    )

}
