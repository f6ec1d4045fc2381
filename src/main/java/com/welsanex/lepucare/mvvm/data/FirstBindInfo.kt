/*
 * Mutable record of a creation time string and a service-pack flag, Serializable so it can be
 * passed where serialization is needed.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class FirstBindInfo(
    var createTime : String,
    var hasServicePack : Boolean
) : Serializable
