package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.MessageUnreadBean
import com.welsanex.lepucare.mvvm.ui.fragment.MallMeaasgeFragment
import com.welsanex.lepucare.mvvm.ui.fragment.RemindMeaasgeFragment
import com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述：消息中心。服务、提醒、商城三类消息各占一页，页面之间用 show/hide 切换；
 * 编辑、全选、已读、删除经 LiveEventBus 发给当前显示的页面。
 */
@Route(path = "/app/MessageActivity")
@AndroidEntryPoint
class MessageActivity : Hilt_MessageActivity() {

    val messageViewModel by viewModels<MessageViewModel>()

    private val titles = arrayOf("服务消息", "提醒消息", "商城消息")
    private val fragments: Array<Fragment> =
        arrayOf(ServiceMeaasgeFragment(), RemindMeaasgeFragment(), MallMeaasgeFragment())
    var current = -1
    var isEdit = false
    var isAllSelect = false

    override fun getLayoutId(): Int = R.layout.activity_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bind()
        showPage(0)
        messageViewModel.getMessageUnread()
    }

    private fun initView() {
        findViewById<View>(R.id.rl_message_back).setOnClickListener { finish() }
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        for (title in titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showPage(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        findViewById<View>(R.id.fl_message_title).setOnClickListener { switchEdit(!isEdit) }
        findViewById<View>(R.id.all_select_tv).setOnClickListener {
            isAllSelect = !isAllSelect
            findViewById<TextView>(R.id.all_select_tv).setText(if (isAllSelect) R.string.cancel_select else R.string.select_all)
            LiveEventBus.get<Boolean>("message_all").post(isAllSelect)
        }
        findViewById<View>(R.id.bt_read).setOnClickListener {
            LiveEventBus.get<Boolean>("message_read").post(true)
            switchEdit(false)
        }
        findViewById<View>(R.id.btn_delete).setOnClickListener {
            LiveEventBus.get<Boolean>("message_delete").post(true)
            switchEdit(false)
        }
    }

    private fun bind() {
        observe(messageViewModel.getUnreadState()) {
            it.error?.let { e -> HttpError.showError(e, this) }
            (it.data as? MessageUnreadBean)?.let { bean ->
                val counts = intArrayOf(
                    bean.serviceMessageNumber, bean.reminderMessageNumber, bean.storeMessageNumber
                )
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                for (i in titles.indices) {
                    tabLayout.getTabAt(i)?.text = if (counts[i] > 0) "${titles[i]}(${counts[i]})" else titles[i]
                }
            }
        }
        // A page that marked or deleted messages asks for the unread counts again.
        LiveEventBus.get<Boolean>("message_state_reduction").observe(this) {
            messageViewModel.getMessageUnread()
        }
    }

    /**
     * Only the shown page reacts to the bus events, since each page ignores them while hidden.
     */
    private fun showPage(index: Int) {
        if (index == current) return
        switchEdit(false)
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) transaction.hide(fragments[current])
        val fragment = fragments[index]
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(R.id.message_fragment, fragment, titles[index])
        transaction.commitAllowingStateLoss()
        current = index
    }

    private fun switchEdit(edit: Boolean) {
        if (isEdit == edit) return
        isEdit = edit
        isAllSelect = false
        findViewById<TextView>(R.id.tv_edit).text = if (edit) "完成" else "编辑"
        findViewById<TextView>(R.id.all_select_tv).setText(R.string.select_all)
        findViewById<View>(R.id.fl_message_bottom).visibility = if (edit) View.VISIBLE else View.GONE
        LiveEventBus.get<Boolean>("message_edit_state").post(edit)
    }
}
