package com.welsanex.blepro.base

/**
 * Link capabilities of this phone that the model managers consult.
 */
object LpWorkManager {
    /** Whether the adapter supports the LE 2M PHY; set when the helper starts. */
    @JvmField
    var support2MPhy = false
}
