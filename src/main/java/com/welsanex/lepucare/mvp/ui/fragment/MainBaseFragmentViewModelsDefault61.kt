/*
 * Wraps a fragment as a no-argument function returning that same fragment.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment

public class MainBaseFragmentViewModelsDefault61(private val fragment: Fragment) :
    Function0<Fragment> {
  public override fun invoke(): Fragment = fragment
}
