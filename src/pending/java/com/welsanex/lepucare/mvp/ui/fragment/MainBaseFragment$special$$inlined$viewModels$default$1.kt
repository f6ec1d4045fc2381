/*
 * Gives a view-model lookup the fragment itself as its source, returning the same captured
 * fragment on every call.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$1`(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke() = thisViewModels
}
