package com.evvelor.lib.duoek.utils

val supportedModels = intArrayOf(7, 127, 145, 146, 147, 148)

/**
 * True only for ids listed in supportedModels; any other value is false.
 */
fun isSupportedModel(model: Int): Boolean {
    return supportedModels.contains(model)
}

val modelsPair = intArrayOf(136, 137)

val model136Ids = intArrayOf(136)

val model137Ids = intArrayOf(137)

val model155Ids = intArrayOf(155)

val modelsFirst = intArrayOf(29, 65)
val modelsSecond = intArrayOf(52, 177)
