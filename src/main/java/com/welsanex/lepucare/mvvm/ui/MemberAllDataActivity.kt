/*
 * Shows one member's health records as swipeable tabs, limited to the record kinds returned by a
 * shared-config request. onCreate asks MemberInformationViewModel for that config using ids from
 * the launching intent, sets the title, then starts observing the result. When a non-empty list of
 * type numbers arrives, binds maps each number to a title and a list fragment and builds the pager
 * adapter. It then sets up the ViewPager2 and after that the MagicIndicator tab strip, which reads
 * the titles and moves the pager to the starting page. Scroll events flow from the pager to the
 * strip, and tab clicks flow back to the pager.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBodyFatWeightListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBpListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberFatigueListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberHrListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberOxyListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.MemberSleepListFragment
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.AllDataTypePagerAdapter
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
import com.welsanex.lepucare.mvvm.viewstate.MemberDataShareState
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Registered with ARouter under this path; callers pass spaceId, userId, memberId, memberName and
 * currentTag as intent extras.
 */
@AndroidEntryPoint
@Route(path = "/app/MemberAllDataActivity")
class MemberAllDataActivity : Hilt_MemberAllDataActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_member_all_data
    }

    /**
     * Assigned only in initMagicIndicator, so it stays uninitialised until the first non-empty
     * config result is shown.
     */
    lateinit var commonNavigator: CommonNavigator

    /**
     * Rebuilt from the filtered fragment list each time a non-empty config result arrives.
     */
    lateinit var mAllDataTypePagerAdapter: AllDataTypePagerAdapter

    val memberInfoViewModel by viewModels<MemberInformationViewModel>()

    val viewModel by viewModels<MemberDataListViewModel>()

    /**
     * Titles of the tabs actually shown, in the same order as mFragmentDataList; the navigator
     * adapter reads its size and items on every call.
     */
    private val mDataList = ArrayList<String>()

    /**
     * Full set of titles, indexed by type number minus one and lined up position by position with
     * mAllFragmentList.
     */
    private val allDataList =
        mutableListOf(
            "心电",
            "血压",
            "血氧",
            "心率",
            "睡眠",
            "疲劳",
            "体重/体脂",
        )

    var userToken = ""

    /**
     * Fragments actually shown, parallel to mDataList.
     */
    private val mFragmentDataList = ArrayList<BaseFragment>()

    /**
     * One instance per record kind, created with the activity, so every config result reuses these
     * same fragment objects. Type n maps to index n-1: 1 ECG, 2 blood pressure, 3 oxygen, 4 heart
     * rate, 5 sleep, 6 fatigue, 7 body fat and weight.
     */
    private val mAllFragmentList =
        mutableListOf<BaseFragment>(
            MemberEcgListFragment(),
            MemberBpListFragment(),
            MemberOxyListFragment(),
            MemberHrListFragment(),
            MemberSleepListFragment(),
            MemberFatigueListFragment(),
            MemberBodyFatWeightListFragment(),
        )

    /**
     * The tabs are not built here; they appear only once the observer set up in binds receives
     * config data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSharedConfig()
        initToolBar()
        binds()
    }

    /**
     * Forwards every ViewPager2 page callback unchanged to the indicator, so the tab underline and
     * title colours follow swipes; the opposite direction is handled by the click listener in
     * initMagicIndicator.
     */
    private fun bindViewPager(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // 页码滚动状态改变
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // 页面切换时，回调切换的新Item
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }

    private fun binds() {
        // Runs for each state: loading toggles the progress view, an error is shown, and data, if
        // present, rebuilds the tabs.
        observe(memberInfoViewModel.memberDataShareStateData) { state: MemberDataShareState ->
            if (state.loading) showLoading() else hideLoading()
            state.error?.let {
                HttpError.showError(it, this)
            }
            if (state.data != null) {
                // The state's data is treated as a list of type numbers, each choosing one tab.
                val configData = state.data as ArrayList<Int>
                if (configData.isNotEmpty()) {
                    // 实际数据个数
                    val actualCount = configData.size
                    // Both lists are cleared before refilling, so a later result replaces the tabs
                    // rather than appending to them.
                    mDataList.clear()
                    mFragmentDataList.clear()
                    for (i in 0 until actualCount) {
                        val type = configData[i]
                        // 类型 8 没有对应的页面，其余类型按序号取标题和页面
                        if (type != 8) {
                            // Example: config [2, 8, 5] yields titles and fragments for blood
                            // pressure and sleep, so there are two tabs, at positions 0 and 1.
                            mDataList.add(allDataList[type - 1])
                            mFragmentDataList.add(mAllFragmentList[type - 1])
                        }
                    }
                    // The adapter receives a copy made by toList, so later clears of
                    // mFragmentDataList do not change the list it holds.
                    mAllDataTypePagerAdapter =
                        AllDataTypePagerAdapter(mFragmentDataList.toList(), this)
                    // The pager must have its adapter before initMagicIndicator moves it to the
                    // starting page.
                    initViewPager()
                    initMagicIndicator()
                }
            }
        }
    }


    private fun getSharedConfig() {
        memberInfoViewModel.getSharedConfig(
            intent.getIntExtra("spaceId", 0),
            intent.getIntExtra("userId", 0),
            intent.getIntExtra("memberId", 0),
        )
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator.apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mDataList.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.setColors(getColor(R.color.colorTheme))
                    return linePagerIndicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.setNormalColor(getColor(R.color.colorText))
                    colorTransitionPagerTitleView.setSelectedColor(getColor(R.color.colorTheme))
                    colorTransitionPagerTitleView.text = mDataList[index]
                    colorTransitionPagerTitleView.setOnClickListener {
                        // index is the tab position, which is also the pager position because
                        // titles and fragments were filtered in the same order.
                        this@MemberAllDataActivity.findViewById<ViewPager2>(R.id.all_data_view_pager).currentItem = index//点击tab切换
                    }
                    badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                    return badgePagerTitleView
                }
            }
        }
        findViewById<MagicIndicator>(R.id.vp_title_mi).navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable supplies only a width; with SHOW_DIVIDER_MIDDLE it places a 5dp gap between
        // neighbouring titles and none at the ends.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@MemberAllDataActivity, 5.0)
            }
        }
        bindViewPager(
            findViewById<MagicIndicator>(R.id.vp_title_mi),
            findViewById<ViewPager2>(R.id.all_data_view_pager),
        )//绑定viewPager与magic indicator
        // currentTag is a position among the shown tabs, not a type number; with config [2, 8, 5],
        // currentTag 1 opens the sleep tab. A missing extra gives 0, the first tab.
        val currentItem = intent.getIntExtra("currentTag", 0)
        findViewById<ViewPager2>(R.id.all_data_view_pager).currentItem =
            currentItem//跳转到指定的tab
    }

    private fun initToolBar() {
        // If memberName is absent, getStringExtra returns null.
        setTitle(intent.getStringExtra("memberName"))
    }

    private fun initViewPager() {
        findViewById<ViewPager2>(R.id.all_data_view_pager).apply {
            // ViewPager2 keeps up to six pages alive on each side of the current one, which covers
            // all of at most seven tabs once they have been created.
            setOffscreenPageLimit(6) //设置缓存fragment
            adapter = mAllDataTypePagerAdapter
        }
    }
}
