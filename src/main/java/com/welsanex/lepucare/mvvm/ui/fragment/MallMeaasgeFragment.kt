/*
 * Shows a paged list of the logged-in user's messages of type 3 and lets the user mark them read
 * or delete them. getMessageList sends a JSON query through MessageViewModel, and initData
 * observes the results, appending each page and fetching the next while pages come back full.
 * Selection is driven by LiveEventBus events from outside the fragment, which fill messageIdList.
 * Successful read or delete results then update contentList and empty messageIdList. Each observer
 * and event handler does nothing while isHidn is true.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.MallMeaasgeAdapter
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean.Record
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description:(商城消息)
 */
@AndroidEntryPoint
class MallMeaasgeFragment: Hilt_MallMeaasgeFragment() {

    val messageViewModel by viewModels<MessageViewModel>()

    /**
     * Records given to the adapter; cleared on refresh, appended per page, and changed in place or
     * pruned after read and delete results.
     */
    var contentList = ArrayList<Record>()

    /**
     * Message ids waiting for a read or delete request; filled by an item click or by select-all,
     * and cleared after a successful result or on an edit-mode event.
     */
    var messageIdList = ArrayList<String>()

    // 消息编辑模式
    var isEdit: Boolean = false

    val mallMeaasgeAdapter by lazy {
        MallMeaasgeAdapter(R.layout.fragment_service_message,
            contentList)
    }

    /**
     * One-based page number sent as "current"; reset to 1 on pull-to-refresh and incremented when
     * a full page of 20 arrives.
     */
    var pageNo = 1

    // 是否隐藏
    var isHidn: Boolean = false

    override fun getLayoutId():Int = R.layout.fragment_message_child

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidn = hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveEvent()
        val refreshServiceMessage:SmartRefreshLayout = view.findViewById(R.id.refresh_service_message)
        // Empties the list at once, then after 1200 ms ends the refresh animation and requests
        // page 1 again.
        refreshServiceMessage.setOnRefreshListener {
            pageNo = 1
            contentList.clear()
            mallMeaasgeAdapter.notifyDataSetChanged()
            Handler(Looper.getMainLooper()).postDelayed({
                refreshServiceMessage.finishRefresh(true)
                getMessageList()
            }, 1200)
        }
        val footView = layoutInflater.inflate(R.layout.layout_demo_footer, null)
        val rvServiceMessage: RecyclerView = view.findViewById(R.id.rv_service_message)
        rvServiceMessage.layoutManager = LinearLayoutManager(activity)
        rvServiceMessage.adapter = mallMeaasgeAdapter
        mallMeaasgeAdapter.setFooterView(footView)

        // Outside edit mode, tapping an unread message (status not 1) queues its id and sends a
        // read request at once; tapping a read message does nothing.
        mallMeaasgeAdapter.setOnItemClickListener { _, _, position ->
            if (!mallMeaasgeAdapter.isEditMode) {
                if (contentList[position].messageStatus != 1) {
                    messageIdList.add(contentList[position].messageId)
                    editMessage()
                }
            }
        }
        getMessageList()
        initData()
    }

    /**
     * 获取消息列表
     */
    fun getMessageList() {
        // Query for message type 3 of the current account, page pageNo with 20 items per page.
        val obj = JSONObject().apply {
            put("accountId", LoginUtil.getUserId())
            put("messageType", 3)
            put("current", pageNo)
            put("size", 20)
        }
        val requestBody = obj.toString()
        messageViewModel.queryMessageList(requestBody)
    }

    /**
     * 设置消息为已读
     */
    fun editMessage() {
        // 判断消息ID
        if (messageIdList.size == 0) {
            CustomUtils.showToast(getString(R.string.please_check_message))
            return
        }
        // Each queued id becomes an entry with status 1, e.g. ids a and b give
        // {"editPushMessageList":[{"messageId":"a","messageStatus":1},{"messageId":"b","messageStatus":1}]}.
        val array = JSONArray()
        for (i in 0 until messageIdList.size) {
            val json = JSONObject().apply {
                put("messageId", messageIdList[i])
                put("messageStatus", 1)
            }
            array.put(json)
        }
        val objs = JSONObject().apply {
            put("editPushMessageList", array)
        }
        val requestBody = objs.toString()
        messageViewModel.editMessageState(requestBody)
    }

    /**
     * 删除消息
     */
    fun messageDelete() {
        // 判断消息ID
        if (messageIdList.size == 0) {
            CustomUtils.showToast(getString(R.string.please_check_message))
            return
        }
        // Body is a plain id array, e.g. {"messageIds":["a","b"]}.
        val array = JSONArray()
        for (i in 0 until messageIdList.size) {
            array.put(messageIdList[i])
        }
        val objs = JSONObject().apply {
            put("messageIds", array)
        }
        val requestBody = objs.toString()
        messageViewModel.messageDelete(requestBody)
    }

    /**
     * 监听请求结果
     */
    fun initData() {
        observe(messageViewModel.loadState) {
            it.error?.also {
                // Errors are shown only while the fragment has a context, using the application
                // context.
                context?.let { ctx ->
                    HttpError.showError(it, ctx.applicationContext)
                }
            }
            // 数据返回
            if (it.data != null && !isHidn) {
                val bean = it.data as ServiceMeaasgeBean
                // A page of exactly the requested size 20 triggers the next page before this one
                // is appended, so the whole list loads on its own; e.g. 45 messages arrive as 20,
                // 20 and 5, and the page of 5 ends the chain.
                if ((bean.records as ArrayList<Record>).size >= 20) {
                    pageNo++
                    getMessageList()
                }
                contentList.addAll(bean.records as ArrayList<Record>)
                mallMeaasgeAdapter.notifyDataSetChanged()
            }
        }
        observe(messageViewModel.messageStateResult) {
            if (it && !isHidn) {
                // Posts message_state_reduction, then marks each matching record read and
                // unselected; the inner break stops at the first matching id for a record.
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                for (i in 0 until contentList.size) {
                    for (message in messageIdList) {
                        if (message == contentList[i].messageId) {
                            contentList[i].messageStatus = 1
                            contentList[i].isSelect = false
                            break
                        }
                    }
                }
                // Leaves edit mode and clears the queued ids only after the list has been updated,
                // because the loop above reads them.
                mallMeaasgeAdapter.setEditMode(false)
                mallMeaasgeAdapter.notifyDataSetChanged()
                messageIdList.clear()
            }
        }
        observe(messageViewModel.deleteResult) {
            if (it && !isHidn) {
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                // Removes through the iterator so records can be dropped while walking the list
                // without a ConcurrentModificationException.
                val iterator = contentList.iterator()
                while (iterator.hasNext()) {
                    val record = iterator.next()
                    for (message in messageIdList) {
                        if (message == record.messageId) {
                            iterator.remove()
                            break
                        }
                    }
                }
                mallMeaasgeAdapter.setEditMode(false)
                mallMeaasgeAdapter.notifyDataSetChanged()
                messageIdList.clear()
            }
        }
    }

    /**
     * 事件的监听
     */
    fun initLiveEvent() {
        // These observers are bound to the fragment as lifecycle owner; message_read and
        // message_delete send requests for whatever ids are already queued.
        LiveEventBus.get<Boolean>("message_read").observe(this, {
            if (!isHidn) {
                editMessage()
            }
        })
        LiveEventBus.get<Boolean>("message_delete").observe(this, {
            if (!isHidn) {
                messageDelete()
            }
        })
        LiveEventBus.get<Boolean>("message_edit_state").observe(this, {
            if (!isHidn) {
                // Entering or leaving edit mode drops any earlier selection before the adapter
                // switches mode to the event's value.
                messageIdList.clear()
                mallMeaasgeAdapter.setEditMode(it)
                mallMeaasgeAdapter.notifyDataSetChanged()
            }
        })
        LiveEventBus.get<Boolean>("message_all").observe(this, {
            if (!isHidn) {
                // True selects every record and queues every id; false unselects each record and
                // clears the queue. With an empty list the loop never runs, so a false event then
                // leaves messageIdList as it was.
                for (i in 0 until contentList.size) {
                    val record = contentList[i]
                    record.isSelect = it
                    if (it) {
                        messageIdList.add(contentList[i].messageId)
                    } else {
                        messageIdList.clear()
                    }
                }
                mallMeaasgeAdapter.notifyDataSetChanged()
            }
        })
    }

}
