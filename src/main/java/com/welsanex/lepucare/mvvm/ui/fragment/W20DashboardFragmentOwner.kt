/*
 * Wraps a fixed Fragment as a producer that always returns it.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import androidx.fragment.app.Fragment

internal class W20DashboardFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
