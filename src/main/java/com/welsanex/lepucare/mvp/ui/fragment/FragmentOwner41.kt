/*
 * Returns the captured fragment unchanged on every invocation.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwner41(private val fragment: Fragment) : (() -> Fragment) {
  override fun invoke(): Fragment = fragment
}
