/*
 * Collects a flow in the owner's lifecycleScope only while the owner is at least at
 * minActiveState.
 */
package com.welsanex.lepucare.mvvm.util.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

inline fun <T> Flow<T>.collectIn(owner: LifecycleOwner,
                                 minActiveState: Lifecycle.State,
                                 crossinline action: suspend (value: T) -> Unit) {
    owner.lifecycleScope.launch {
        // Each time the owner reaches the state, a new collect starts, and falling below it
        // cancels that collect, so a cold flow starts over on each restart.
        owner.repeatOnLifecycle(state = minActiveState) {
            collect {
                action.invoke(it)
            }
        }
    }
}
