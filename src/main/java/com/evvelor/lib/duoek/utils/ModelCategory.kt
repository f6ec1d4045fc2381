package com.evvelor.lib.duoek.utils

val supportedModels = intArrayOf(7, 127, 145, 146, 147, 148)

/**
 * True only for ids listed in supportedModels; any other value is false.
 */
fun isEr1Model(model: Int): Boolean {
    return supportedModels.contains(model)
}

val modelsPair = intArrayOf(136, 137)

val model136Ids = intArrayOf(136)

val model137Ids = intArrayOf(137)

val model155Ids = intArrayOf(155)

val modelsFirst = intArrayOf(29, 65)
val modelsSecond = intArrayOf(52, 177)

/**
 * Models whose dashboard draws the heart-rate target lines: the er1 models, whose config carries
 * the HR_TARGET_1/HR_TARGET_2 targets (see Er1InfoActivity).
 */
fun isHrModel(model: Int): Boolean = isEr1Model(model)
