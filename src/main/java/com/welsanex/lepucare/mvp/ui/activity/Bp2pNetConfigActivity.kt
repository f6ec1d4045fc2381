/*
 * Runs a four-step device network setup flow (idle, network select, password, result), showing one
 * fragment per step in R.id.mFragments. Fragments move the flow on by posting LiveEventBus events
 * under the companion keys. The observers set up in initLiveEvent then call changeState, which
 * records mState, swaps the fragment and sets the back and skip toolbar buttons. The back and skip
 * handlers read mState to step back, reload or close the screen, and they post "bind_finish" when
 * closing outside the settings path. isFromSetting, taken from the intent, decides whether back
 * can leave the idle step.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.data.Bp2Wifi
import com.welsanex.blepro.observer.BIOL
import com.welsanex.db.R
import com.welsanex.lepucare.di.component.DaggerBp2pNetConfigComponent
import com.welsanex.lepucare.di.module.Bp2pNetConfigModule
import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract
import com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter
import com.welsanex.lepucare.mvp.ui.activity.Bp2pNetConfigActivity.STATE.*
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetIdleFragment
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetPasswordFragment
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetResultFragment
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetSelectFragment

import kotlin.jvm.JvmField

import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

@Route(path = "/app/Bp2pNetConfigActivity")
class Bp2pNetConfigActivity : BaseActivity<Bp2pNetConfigPresenter>(), Bp2pNetConfigContract.View {

    /**
     * Stays false until the ARouter inject call in initData copies the "isFromSetting" intent
     * extra; when true, back closes the idle step and skip is hidden there.
     */
    @Autowired(name = "isFromSetting")
    @JvmField
    var isFromSetting = false

    /**
     * Event keys observed in initLiveEvent; a post is only handled when its key string matches
     * exactly.
     */
    companion object{
        const val EVENT_ENTER_NET_SELECT = "enter_net_select"
        const val EVENT_ENTER_PASSWORD = "enter_password"
        const val EVENT_ENTER_RESULT = "enter_result"
        const val EVENT_BIND_NET_RETURN = "bind_net_success"
        const val EVENT_HAS_NET_CONFIG = "tool_bar_show"
    }

    /**
     * Read from the "curModel" intent extra in initData, 0 when the extra is absent, and passed on
     * to the fragments.
     */
    var curModel = 0
    private var biol: BIOL? = null

    @BindView(R.id.mSkip)
    lateinit var mSkip: TextView
    @BindView(R.id.mBack)
    lateinit var mBack: ImageView

    enum class STATE{IDLE, NET_SELECT, PASSWORD, RESULT}
    /**
     * Null until initData calls changeState(IDLE); while null, back and skip do nothing.
     */
    private var mState: STATE? = null
    /**
     * arg is read only for PASSWORD, where it must be a Bp2Wifi, and for RESULT, where it must be
     * a Boolean; null or any other type throws at the cast. IDLE leaves the toolbar alone because
     * the EVENT_HAS_NET_CONFIG observer sets it for that step.
     */
    private fun changeState(newState: STATE, arg: Any? = null) {
        mState = newState
        LogUtils.i("mState========", newState)
        val fragment = when(newState) {
            STATE.IDLE -> {
                val bundle = Bundle()
                bundle.putInt("curModel", curModel)
                Bp2ProNetIdleFragment.newInstance(bundle)
            }
            STATE.NET_SELECT -> {
                // 设备出网络选择界面
                Bp2ProNetSelectFragment.newInstance().apply {
                    mBack.visibility = View.VISIBLE
                    mSkip.visibility = View.VISIBLE
                    // In this step skip acts as a reload button: skip() posts "event_reload" while
                    // mState is NET_SELECT.
                    mSkip.text = this@Bp2pNetConfigActivity.getString(R.string.bond_net_reload)
                    mSkip.setTextColor(getColor(R.color.color239BEB))
                }
            }
            STATE.PASSWORD -> {
                // 选择好wifi进入wifi 密码输入界面
                Bp2ProNetPasswordFragment.newInstance().apply {
                    this.mWifi = arg as Bp2Wifi
                    mBack.visibility = View.VISIBLE
                    mSkip.visibility = View.GONE
                }
            }
            STATE.RESULT -> {
                // 等待绑定状态
                Bp2ProNetResultFragment.newInstance().apply {
                    this.mResult = arg as Boolean
                    mBack.visibility = View.GONE
                    mSkip.visibility = View.GONE
                }
            }
        }
        // With curModel 0 the fragment keeps its existing arguments; otherwise they are replaced,
        // so curModel 3 gives every step's fragment curModel=3, including IDLE, whose bundle built
        // above is dropped.
        val bundle = Bundle()
        if (curModel != 0) {
            bundle.putInt("curModel", intent.getIntExtra("curModel", 0))
            fragment.arguments = bundle
        }
        FragmentUtils.replace(
            this.supportFragmentManager,
            fragment,
            R.id.mFragments
        )
    }

    private fun initLiveEvent() {
        // 出网络选择界面
        LiveEventBus.get<Boolean>(EVENT_ENTER_NET_SELECT)
            .observe(this, {
                changeState(NET_SELECT)
            })
        // 选择好wifi，出入密码界面
        LiveEventBus.get<Bp2Wifi>(EVENT_ENTER_PASSWORD)
            .observe(this, {
                changeState(PASSWORD, it)
            })
        // 设置好密码，出结果等待界面
        LiveEventBus.get<Boolean>(EVENT_ENTER_RESULT)
            .observe(this, {
                changeState(RESULT, it)
            })
        // 界面返回
        LiveEventBus.get<Boolean>(EVENT_BIND_NET_RETURN)
            .observe(this, {
                // true closes the activity, first posting true on "bind_finish" when not opened
                // from settings; false returns to the idle step.
                if (it) {
                    if (isFromSetting) {
                        this.finish()
                    } else {
                        LiveEventBus.get<Boolean>("bind_finish")
                            .post(true)
                        this.finish()
                    }
                } else {
                    changeState(IDLE)
                }
            })
        // 空闲界面下更新标题栏按钮
        LiveEventBus.get<Boolean>(EVENT_HAS_NET_CONFIG)
            .observe(this, {
                // Ignored in other steps so the button setup changeState made for them is not
                // overwritten.
                if (mState == IDLE) {
                    if (isFromSetting) {
                        mBack.visibility = View.VISIBLE
                        mSkip.visibility = View.GONE
                    } else {
                        mBack.visibility = View.GONE
                        mSkip.visibility = View.VISIBLE
                        mSkip.text = getString(R.string.skip_and_use)
                        mSkip.setTextColor(getColor(R.color.color242A38))
                    }
                }
            })
    }

    @OnClick(R.id.mBack)
    fun back() {
        // Steps back one screen; RESULT and the initial null state ignore back, and IDLE closes
        // only when opened from settings.
        when(mState) {
            IDLE -> if (isFromSetting) finish()
            NET_SELECT -> changeState(IDLE)
            PASSWORD -> changeState(NET_SELECT)
            else -> {}
        }
    }

    @OnClick(R.id.mSkip)
    fun skip() {
        // From the idle step, skip ends the flow the same way a successful bind does outside
        // settings.
        if (mState == IDLE) {
            LiveEventBus.get<Boolean>("bind_finish")
                .post(true)
            this.finish()
        } else if (mState == STATE.NET_SELECT) {
            LiveEventBus.get<Boolean>("event_reload")
                .post(true)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBp2pNetConfigComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .bp2pNetConfigModule(Bp2pNetConfigModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bp2pro_net_config
    }

    /**
     * Order matters: inject sets isFromSetting, and curModel must be read before changeState(IDLE)
     * builds its bundle. Observers are registered before the idle fragment can post anything.
     */
    override fun initData(savedInstanceState: Bundle?) {
        WindowHelper.setStatusBarColor(this, R.color.bottom_navigation_bg)
        WindowHelper.setStatusBarLightMode(this.window, false)
        ARouter.getInstance().inject(this)
        initLiveEvent()
        curModel = intent.getIntExtra("curModel", 0)
        LogUtils.i("curModel========", curModel)
        changeState(IDLE)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Mirrors back() without calling super, so the system back key closes this screen only from
     * the idle step when it was opened from settings.
     */
    override fun onBackPressed() {
        when(mState) {
            IDLE -> if (isFromSetting) finish()
            NET_SELECT -> changeState(IDLE)
            PASSWORD -> changeState(NET_SELECT)
            else -> {}
        }
    }


}
