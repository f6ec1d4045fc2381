/*
 * Inflates the subclass's layout, holds its root view only while the view lives, and reports hide
 * and show changes to DataCollector.
 */
package com.welsanex.lepucare.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.app.DataCollector

abstract class BaseFragment: Fragment() {

    var mRootView: View? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment manager attach the view to the container itself.
        val view = inflater.inflate(getLayoutId(), container, false)
        this.mRootView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mRootView stays null from here until the next onCreateView.
        this.mRootView = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            DataCollector.onFragmentExit(this)
        } else {
            DataCollector.onFragmentEnter(this)
        }
    }

}
