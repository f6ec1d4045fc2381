/*
 * Builds an AllBpListFragment for a model number and passes that number to it through the
 * fragment's arguments under the key "curModel".
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.ui.fragment.AllBpListFragment

class BpDataTypeInterface:BaseDataTypeInterface {

    override fun createFragment(curModel: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("curModel", curModel)
        // Model 19 and every other value get the same fragment type; only the bundled number
        // differs.
        val fragment = when(curModel){
            19->AllBpListFragment.newInstance()
            else->{
                AllBpListFragment.newInstance()
            }
        }
        fragment.arguments = bundle
        return fragment
    }

}
