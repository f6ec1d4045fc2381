/*
 * Builds two fixed, read-only lists of unqualified class names, one for three activity classes and
 * one for fifty-nine fragment classes. Each entry comes from the class's simpleName at runtime, so
 * renaming a class changes its entry here with no further edit. Both lists belong to one Kotlin
 * object, so they are filled together the first time the object is touched and are then shared for
 * the life of the process. No method is offered; callers only read the two properties.
 */
package com.welsanex.lepucare.app

import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.bind.ConnectAoj20aFragment
import com.welsanex.lepucare.bind.ConnectBabyO2Fragment
import com.welsanex.lepucare.bind.ConnectBabyO2S2Fragment
import com.welsanex.lepucare.bind.ConnectBp2AFragment
import com.welsanex.lepucare.bind.ConnectBp2Fragment
import com.welsanex.lepucare.bind.ConnectBpmFragment
import com.welsanex.lepucare.bind.ConnectCheckmeLiteFragment
import com.welsanex.lepucare.bind.ConnectCheckmeO2Fragment
import com.welsanex.lepucare.bind.ConnectCheckmeO2MaxFragment
import com.welsanex.lepucare.bind.ConnectDuoekFragment
import com.welsanex.lepucare.bind.ConnectEr1Fragment
import com.welsanex.lepucare.bind.ConnectFHrFragment
import com.welsanex.lepucare.bind.ConnectO2Fragment
import com.welsanex.lepucare.bind.ConnectOxyfitFragment
import com.welsanex.lepucare.bind.ConnectPC102Fragment
import com.welsanex.lepucare.bind.ConnectPc60fwFragment
import com.welsanex.lepucare.bind.ConnectPc80bFragment
import com.welsanex.lepucare.bind.ConnectPod1wFragment
import com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.fragment.AllBpListFragment
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment
import com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment
import com.welsanex.lepucare.mvp.ui.fragment.AllTempListFragment
import com.welsanex.lepucare.mvp.ui.fragment.Aoj20aDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2S2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BloodGluDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BodyFatDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp2pFragment
import com.welsanex.lepucare.mvp.ui.fragment.ConnectEr3Fragment
import com.welsanex.lepucare.mvp.ui.fragment.DashboardDuoekNewFragment
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment
import com.welsanex.lepucare.mvp.ui.fragment.EmptyDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.FhrDashBoardFragment
import com.welsanex.lepucare.mvp.ui.fragment.InfoFragment
import com.welsanex.lepucare.mvp.ui.fragment.LifeFragment
import com.welsanex.lepucare.mvp.ui.fragment.MallFragment
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.OxyfitDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Pc102DashBoardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.Pod1wDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment
import com.welsanex.lepucare.mvp.ui.fragment.WatchFatigueLevelFragment
import com.welsanex.lepucare.mvp.ui.fragment.WatchHrFragment
import com.welsanex.lepucare.mvp.ui.fragment.WatchSleepFragment
import com.welsanex.lepucare.mvvm.ui.MessageActivity
import com.welsanex.lepucare.mvvm.ui.fragment.AllBloodGluListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.ConnectBloodGluMonitorFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MallMeaasgeFragment
import com.welsanex.lepucare.mvvm.ui.fragment.RemindMeaasgeFragment
import com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment

/**
 * Kotlin initializes an object once, on first access, and runs its property initializers in
 * declaration order. Reading activityNames alone therefore also builds fragmentNames and writes
 * both of its log lines.
 */
object BuriedNameList {
    /**
     * Holds three entries, taken from the activity classes. The value is a mutable ArrayList
     * behind a List type, so callers see only read methods unless they cast it.
     */
    val activityNames: List<String> = ArrayList<String>().apply {
        add(MainActivity::class.java.simpleName)
        add(MessageActivity::class.java.simpleName)
        add(ScanActivity::class.java.simpleName)
    }

    /**
     * Adds names in the order of the add calls below. The blank-line groups only set that order,
     * and no entry depends on another. Because simpleName drops the package, two classes with the
     * same short name in different packages would give equal strings here, and a string comparison
     * could not tell them apart.
     */
    val fragmentNames: List<String> = ArrayList<String>().apply {
        // This start message and the end message at the bottom of the block frame the list
        // building. Both appear once, during object initialization, inside whichever first access
        // triggered it.
        LogUtils.i("new buried", "start init fragment name")
        add(AllEcgListFragment::class.java.simpleName)
        add(AllBpListFragment::class.java.simpleName)
        add(AllOxyListFragment::class.java.simpleName)
        add(WatchHrFragment::class.java.simpleName)
        add(WatchSleepFragment::class.java.simpleName)
        add(WatchFatigueLevelFragment::class.java.simpleName)
        add(AllBloodGluListFragment::class.java.simpleName)
        add(BodyFatMainFragment::class.java.simpleName)
        add(AllFhrListFragment::class.java.simpleName)
        add(AllTempListFragment::class.java.simpleName)
        add(MallFragment::class.java.simpleName)
        add(InfoFragment::class.java.simpleName)
        add(LifeFragment::class.java.simpleName)
        add(RemindMeaasgeFragment::class.java.simpleName)
        add(ServiceMeaasgeFragment::class.java.simpleName)
        add(MallMeaasgeFragment::class.java.simpleName)
        add(MyFragment::class.java.simpleName)

        // Connect fragments from the bind package come first in this group. The Bp2p and Er3
        // connect fragments further down come from the mvp fragment package instead, and the blood
        // glucose one comes from mvvm.
        add(ConnectEr1Fragment::class.java.simpleName)
        add(ConnectDuoekFragment::class.java.simpleName)
        add(ConnectPc80bFragment::class.java.simpleName)
        add(ConnectBp2Fragment::class.java.simpleName)
        add(ConnectBp2AFragment::class.java.simpleName)
        add(ConnectO2Fragment::class.java.simpleName)
        add(ConnectPc60fwFragment::class.java.simpleName)
        add(ConnectBpmFragment::class.java.simpleName)
        add(ConnectFHrFragment::class.java.simpleName)
        add(ConnectPC102Fragment::class.java.simpleName)

        add(ConnectBp2pFragment::class.java.simpleName)
        add(ConnectBabyO2Fragment::class.java.simpleName)
        add(ConnectBabyO2S2Fragment::class.java.simpleName)

        add(ConnectPod1wFragment::class.java.simpleName)
        add(ConnectOxyfitFragment::class.java.simpleName)
        add(ConnectAoj20aFragment::class.java.simpleName)

        // This is the only connect fragment taken from the mvvm fragment package.
        add(ConnectBloodGluMonitorFragment::class.java.simpleName)

        add(ConnectCheckmeLiteFragment::class.java.simpleName)
        add(ConnectCheckmeO2Fragment::class.java.simpleName)
        add(ConnectEr3Fragment::class.java.simpleName)
        add(ConnectCheckmeO2MaxFragment::class.java.simpleName)

        // The dashboard group starts here. SportFragment sits among the dashboard fragments, so
        // this group is not made only of dashboard classes.
        add(DashboardNewFragment::class.java.simpleName)
        add(DashboardDuoekNewFragment::class.java.simpleName)
        add(EmptyDashboardFragment::class.java.simpleName)
        add(Pc80bDashboardFragment::class.java.simpleName)
        add(BpmBp2DashboardFragment::class.java.simpleName)
        add(BpmBp2ADashboardFragment::class.java.simpleName)
        add(BodyFatDashboardFragment::class.java.simpleName)
        add(O2RingDashboardFragment::class.java.simpleName)
        add(Pc60fwDashboardFragment::class.java.simpleName)
        add(SportFragment::class.java.simpleName)
        add(BpmEr2DashboardFragment::class.java.simpleName)
        add(FhrDashBoardFragment::class.java.simpleName)
        add(Pc102DashBoardFragment::class.java.simpleName)


        // These three dashboard names pair with the three connect fragments added at the matching
        // group above. That matching holds only by position in the source and is not checked
        // anywhere.
        add(Bp2pDashboardFragment::class.java.simpleName)
        add(BabyO2DashboardFragment::class.java.simpleName)
        add(BabyO2S2DashboardFragment::class.java.simpleName)

        add(Pod1wDashboardFragment::class.java.simpleName)
        add(OxyfitDashboardFragment::class.java.simpleName)

        add(Aoj20aDashboardFragment::class.java.simpleName)

        // These are the last two entries, which bring the fragment list to fifty-nine names with
        // no repeats. Any new fragment class has to be added by hand somewhere in this block, and
        // its place in the list has no effect beyond list order.
        add(BloodGluDashboardFragment::class.java.simpleName)
        add(Er3DashboardFragment::class.java.simpleName)


        // By the time this runs, every add call has finished, so any reader of fragmentNames
        // always sees the complete list.
        LogUtils.i("new buried", "end init fragment name")
    }
}
