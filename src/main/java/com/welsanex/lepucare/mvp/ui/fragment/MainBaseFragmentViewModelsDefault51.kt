/*
 * Zero-argument function object that hands back its stored Fragment; it does no lookup and creates
 * nothing on invoke.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class MainBaseFragmentViewModelsDefault51 : Lambda<Fragment>, () -> Fragment {
    private val thisViewModels: Fragment

    constructor(thisViewModels: Fragment) : super(0) {
        this.thisViewModels = thisViewModels
    }

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
