/*
 * Hands out the given activity's own ViewModelStore each time it is invoked, so view models land
 * in that store.
 */
package com.welsanex.lepucare.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MainActivityViewModelStoreProducer(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
