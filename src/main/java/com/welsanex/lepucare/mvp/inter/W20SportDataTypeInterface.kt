/*
 * Always returns a new W20SportAllListFragment, ignoring mType.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment

import com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment

class W20SportDataTypeInterface : BaseDataTypeInterface {
    override fun createFragment(mType: Int): Fragment {
        return W20SportAllListFragment.newInstance()
    }
}
