/*
 * Holds one device's service pack: validity and time strings, an Int flag for whether it is in
 * effect, and its Content list.
 */
package com.welsanex.lepucare.mvvm.data

//服务包章内部
data class ServicePacksResponse(
    var periodOfValidity: String,
    var deviceSn: String,
    var deviceType: Int,
    var activationTime: String,
    var loseEfficacyTime: String,
    var createTime: String,
    //是否生效 1 生效 0 不生效
    var takeEffect: Int,
    var content: List<Content>
){
    /**
     * One content entry of the pack, with counts and type codes kept as plain Ints.
     */
    data class Content(
        var times: Int,
        var infinite: Int,
        var taskType: Int,
        var residueTimes: Int,
        var equityType: Int
    )
}
