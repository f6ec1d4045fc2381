/*
 * Shows the watch's sleep records as a list and reloads them when the member, the health data or a
 * sync changes. setupFragmentComponent injects the WatchSleepListPresenter, loadData asks it for
 * the list, and the result arrives through setAdapterData. setAdapterData refreshes the adapter
 * together with the month labels that HomeStrDecoration draws for each row. The empty view doubles
 * as a usage tip whose visibility is stored under the "instructions_for_use" preference and
 * changed from the instructions dialog. Tapping a row opens one of two detail screens, chosen by
 * the record's dataType.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent
import com.welsanex.lepucare.di.component.DaggerSleepListComponent
import com.welsanex.lepucare.mvp.contract.WatchSleepListContract
import com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvp.ui.adapter.SleepListAdapter
import com.welsanex.lepucare.mvvm.util.PreferenceUtils
import com.welsanex.lepucare.mvvm.util.ext.formatChineseYearMonth
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.WatchSleepRecord
import me.jessyan.armscomponent.commonsdk.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.common.util.LogUtil

class WatchSleepFragment : WatchDataAbstractFragment<WatchSleepListPresenter>(),
        WatchSleepListContract.View {
    private var mAdapter: SleepListAdapter? = null

    var emptyView: TextView? = null
    /**
     * Builds the list, empty view and footer, then loads data and subscribes to three LiveEventBus
     * keys that each just call loadData. These observers use this fragment as their lifecycle
     * owner.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mRecyclerView.layoutManager = LinearLayoutManager(this.context)
        mAdapter = SleepListAdapter(R.layout.item_sleep_list)
        mRecyclerView.adapter = mAdapter
        homeStrDecoration = HomeStrDecoration()
        mRecyclerView.addItemDecoration(homeStrDecoration!!)

        // The local emptyView is the whole inflated layout given to the adapter. The field keeps
        // only its tv_content TextView so the dialog can hide or show it later.
        val emptyView = layoutInflater.inflate(R.layout.view_sleep_empty, null)
        val userManual = PreferenceUtils.getBoolean(mContext, "instructions_for_use")
        this.emptyView = emptyView.findViewById(R.id.tv_content)
        // A stored true means the user accepted the instructions, so the tip text is hidden. Any
        // other result shows it.
        if (userManual==true) {
            this.emptyView!!.visibility = View.GONE
            setSleepTip(false)
        } else {
            setSleepTip(true)
            this.emptyView!!.findViewById<View>(R.id.tv_content).visibility = View.VISIBLE
        }
        mAdapter!!.setEmptyView(emptyView)
        sleepTipView.setOnClickListener { v: View? -> sleepTipDialog() }
        emptyView.findViewById<View>(R.id.tv_content).setOnClickListener { v: View? -> sleepTipDialog() }

        val footerView = layoutInflater.inflate(R.layout.fragment_historical_listview_footer, null)
        mAdapter!!.setFooterView(footerView)

        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View?, position: Int ->
            val b = Bundle()
            // testTime must have at least ten characters or substring throws. record holds those
            // first ten characters for the older detail screen.
            val sleepRecord = mAdapter!!.data[position] as WatchSleepRecord?
            val record = sleepRecord!!.testTime.substring(0, 10)
            LogUtils.i("getDataType=====",sleepRecord.dataType,sleepRecord.endTime)
            LogUtils.i("getDataType=====",sleepRecord.dataType,sleepRecord.startTime)
            LogUtils.i("getDataType=====",sleepRecord.dataType,sleepRecord.duration)
            // dataType 36, 9, 37, 34, 45 and 50 open SleepNewActivity keyed by the record's
            // endTime. Every other type opens SleepActivity keyed by the truncated testTime plus
            // the logged-in user id.
            if (sleepRecord.dataType==36||sleepRecord.dataType==9||sleepRecord.dataType==37||sleepRecord.dataType==34||sleepRecord.dataType==45||sleepRecord.dataType==50){
                b.putString(KEY_SLEEP_DETAIL_DATE, sleepRecord.endTime)
                b.putInt(KEY_SLEEP_DETAIL_TYPE,sleepRecord.dataType)
                Utils.startActivityByPathWithBundle(activity, "/app/SleepNewActivity",b)
            }else{

                b.putString(KEY_SLEEP_DETAIL_DATE, record)
                b.putInt(KEY_SLEEP_DETAIL_TYPE,sleepRecord.dataType)
                b.putString(USERID, LoginUtil.getUserId())
                Utils.startActivityByPathWithBundle(activity, "/app/SleepActivity", b)
            }

        }
        loadData()
        //切换成员
        LiveEventBus.get<Any>("switch_member").observe(
                this,
                Observer<Any> {
                    loadData()
                })
        //apphealth data update
        LiveEventBus.get<Any>("HealthDataUpData").observe(
                this,
                Observer<Any> {
                    loadData()
                })
        //同步数据完成
        LiveEventBus.get<Any>("sync_sleep_Complete").observe(
                this,
                Observer<Any> {
                    loadData()
                })
    }

    /**
     * The accept handler casts the clicked view to CheckBox and mirrors its checked state. Checked
     * hides the tip and stores true; unchecked shows it and stores false, so initData restores the
     * same choice the next time the screen is built.
     */
    private fun sleepTipDialog() {
         val helper = DialogHelper.newInstance(mContext,
                R.layout.dialog_sleep_instructions)
        val dialog = helper.createDialog(null, mContext)
        helper.setStyle(R.string.me_i_accept).setDialogCancelable(true).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.dialog_btn_no) { v: View? -> dialog!!.dismiss() }
                .setOnClickListener(R.id.dialog_btn_accept) { v: View ->
                    val checkBox = v as CheckBox
                    LogUtil.d("点击了同意" + checkBox.isChecked)
                    if (checkBox.isChecked) {
                        emptyView!!.visibility=View.GONE
                        setSleepTip(false)
                    }else {
                        setSleepTip(true)
                        emptyView!!.visibility=View.VISIBLE
                    }
                    PreferenceUtils.put(mContext, "instructions_for_use", checkBox.isChecked)
                }
        dialog.show()
    }

    override fun jumpToTrendActivity() {
        val b = Bundle()
        b.putSerializable(
            "key_trend_type",
            TrendGraphicsActivity.DataType.SLEEP
        )
        val intent = Intent(context, TrendGraphicsActivity::class.java)
        intent.putExtras(b)
        startActivity(intent)
    }

    var homeStrDecoration: HomeStrDecoration? = null
    /**
     * dataList is rebuilt in the same order as data, so label i belongs to row i, and the whole
     * list is replaced rather than diffed. Nothing happens if the adapter has not been created
     * yet, for example when a response arrives before initData.
     */
    override fun setAdapterData(data: List<WatchSleepRecord>) {
        if (mAdapter != null) {
            dataList.clear()
            for (i in data.indices) {
                dataList.add(formatChineseYearMonth(data[i].testTime))
            }
            homeStrDecoration!!.setLabels(dataList, false)
            LogUtil.d("data======" + data.size + "====" + data)
            mAdapter!!.setNewInstance(data.toMutableList())
        }
    }
    var dataList: MutableList<String> = ArrayList()
    //更新部分数据，无加载状态
    private fun loadData() {
        // Skips the request silently while mPresenter is null.
        mPresenter?.let {
            LogUtil.d("WatchSleepFragment loadData")
            //请求睡眠数据列表
            it.requestSleepList()
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * Runs on the main thread for the greenrobot EventBus. Only a finished sync reloads the list,
     * and it then posts a finish event for other listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSyncData(event: SyncDataEvent) {
        if (event.isFinished) {
            hideLoading()
            loadData()
            EventBus.getDefault().post(Event("com.melsavia.app.Watch_Sync_finish"))
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }
    override fun killMyself() {}
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSleepListComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    companion object {
        /**
         * Bundle keys used when building the detail-screen extras in the row click handler.
         */
        const val KEY_SLEEP_DETAIL_FILENAME = "key_sleep_detail_file_name"
        const val KEY_SLEEP_DETAIL_DATE = "key_sleep_detail_date"
        const val KEY_SLEEP_DETAIL_TYPE = "key_sleep_detail_type"
        const val USERID = "userId"
        /**
         * The arguments are attached as given, including null.
         */
        fun newInstance(args: Bundle?): WatchSleepFragment {
            val fragment = WatchSleepFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
