/*
 * Supplies view model CreationExtras, preferring a given producer over the activity's defaults.
 */
package com.welsanex.lepucare.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider12(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras {
    /**
     * The fallback fires only when the producer itself is null, since its result is non-null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
