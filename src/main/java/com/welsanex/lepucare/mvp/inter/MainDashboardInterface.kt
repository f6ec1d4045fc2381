/*
 * Maps a device-type code to its dashboard fragment. Codes 1, 3, 4, 6, 8, 9, 10, 12, 13, 14 and 15
 * get fixed fragment classes. Any other code is delegated to the Device singleton. Whichever
 * fragment results, a Bundle holding the code under "curModel" becomes its arguments.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.mvp.ui.fragment.BodyFatDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.DashboardDuoekNewFragment
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment

class MainDashboardInterface {
    fun createDashboardFragment(deviceType:Int):Fragment{
        var bundle    = Bundle()
        bundle.putInt("curModel", deviceType)
        val fragment = when(deviceType){
            1->{
                SportFragment.newInstance()
            }
            3->{
                DashboardNewFragment.newInstance()
            }
            13->{
                BpmBp2ADashboardFragment.newInstance()
            }
            12->{
                BpmBp2DashboardFragment.newInstance()
            }
            6->{
                DashboardDuoekNewFragment.newInstance()
            }
            // Codes 4 and 10 share the same dashboard.
            4, 10->{
                BodyFatDashboardFragment.newInstance()
            }
            8->{
                BpmEr2DashboardFragment.newInstance()
            }
            9->{
                O2RingDashboardFragment.newInstance(4)
            }
            14->{
                Pc80bDashboardFragment.newInstance()
            }
            15->{
                Pc60fwDashboardFragment.newInstance(30)
            }
            else->{
                // Codes not listed above rely on Device.getInstance() to supply a fragment for the
                // type.
                Device.getInstance().getDashboardFragment(deviceType)
            }
        }
        // Assigning arguments replaces any Bundle the factory attached, so every returned fragment
        // carries only "curModel" here.
        fragment.arguments = bundle
        return fragment
    }
}
