/*
 * Shows service messages (messageType 1) in a paged RecyclerView and lets the user open a message,
 * mark messages read and delete them. getMessageList sends a JSON query to MessageViewModel, and
 * the loadState observer in initData appends each page to contentList and asks for the next page
 * while pages come back full. messageIdList holds the selected message ids. Click handlers and
 * LiveEventBus events fill it, and the mark-read and delete observers apply it to contentList and
 * then clear it. isHidn, set from onHiddenChanged, makes the load, result and bus handlers ignore
 * events while the fragment is hidden.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.ServiceMeaasgeAdapter
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ServiceMeaasgeFragment: Hilt_ServiceMeaasgeFragment() {

    val messageViewModel by viewModels<MessageViewModel>()

    /**
     * When true, loaded pages are dropped, and mark-read results, delete results and bus events
     * are skipped.
     */
    var isHidn = false

    var isEdit = false

    /**
     * The adapter holds this same list instance, so every change happens in place and is followed
     * by notifyDataSetChanged.
     */
    var contentList = ArrayList<ServiceMeaasgeBean.Record>()

    /**
     * Lazy, so the adapter is built on first access in onViewCreated and is bound to the
     * contentList instance that exists at that point.
     */
    val serviceAdapter: ServiceMeaasgeAdapter by lazy {
        ServiceMeaasgeAdapter(
            R.layout.service_meaasge_item,
            contentList
        )
    }

    //接口回调的log列表Id
    var messageIdList = ArrayList<String>()

    /**
     * A 1-based page index sent as "current". It is reset to 1 on refresh and on view creation.
     */
    var pageNo: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_service_message
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidn = hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveEvent()

        val refreshServiceMessage = view.findViewById<SmartRefreshLayout>(R.id.refresh_service_message)
        refreshServiceMessage
            .setOnRefreshListener {
                // Pull-to-refresh empties the list right away. After 1000 ms on the main looper,
                // finishRefreshAndReload stops the spinner and fetches page 1 again.
                pageNo = 1
                contentList.clear()
                serviceAdapter.notifyDataSetChanged()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable { finishRefreshAndReload(refreshServiceMessage, this) }, 1000)
            }

        val emptyView = layoutInflater.inflate(R.layout.layout_msg_loading_footer, null)

        view.findViewById<RecyclerView>(R.id.rv_service_message).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = serviceAdapter
        }
        serviceAdapter.setFooterView(emptyView)
        serviceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rb_check -> {
                    // An unselected row adds its id, and a selected row removes the first matching
                    // id. The row's flag is flipped afterwards, so the flag and the list stay in
                    // step.
                    if (!contentList[position].isSelect) {
                        messageIdList.add(contentList[position].messageId)
                    } else {
                        messageIdList.remove(contentList[position].messageId)
                    }
                    contentList[position].isSelect = !contentList[position].isSelect
                    adapter.notifyDataSetChanged()
                }
                R.id.tv_notice_content -> {
                    // Navigation happens only outside edit mode. Type 1 opens the weekly details,
                    // 2 opens the PDF report using ecgId and reportUrl, and 3 opens the AI result.
                    // Any other type opens nothing.
                    if (!serviceAdapter.editMode) {
                        when (contentList[position].type) {
                            1 -> {
                                ARouter.getInstance()
                                    .build("/app/WeeklyDetailsActivity")
                                    .withString("weeklyId", contentList[position].weeklyId.toString())
                                    .withString("memberId", contentList[position].memberId.toString())
                                    .navigation()
                            }
                            2 -> {
                                ARouter.getInstance()
                                    .build("/app/NewPdfViewerActivity")
                                    .withString("fileId", contentList[position].ecgId)
                                    .withString("filePath", contentList[position].reportUrl)
                                    .navigation()

                            }
                            3 -> {
                                ARouter.getInstance()
                                    .build("/app/NoticeAiResultActivity")
                                    .withString("fileID", contentList[position].ecgId)
                                    .navigation()
                            }
                        }

                    }
                    // An unread message (messageStatus not 1) tapped outside edit mode is queued
                    // and sent to be marked read. The messageStateResult observer then sets its
                    // status to 1 and clears the queue.
                    if (!serviceAdapter.editMode && contentList[position].messageStatus != 1) {
                        messageIdList.add(contentList[position].messageId)
                        editMessage()
                    }

                }
            }
        }

        // A tap on the row body does the same mark-read step as the content tap, without
        // navigating.
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            if (!serviceAdapter.editMode && contentList[position].messageStatus != 1) {
                messageIdList.add(contentList[position].messageId)
                editMessage()
            }
        }

        // initData registers the observers before the first request, so the first page's result
        // reaches them.
        pageNo = 1
        contentList.clear()
        initData()
        getMessageList()

    }

    /**
     * 获取服务消息数据
     */
    fun getMessageList() {
        // The body looks like {"accountId":…,"messageType":1,"current":2,"size":20}. The page size
        // of 20 must match the full-page check in the loadState observer.
        messageViewModel.queryMessageList(
            JSONObject().apply {
                put("accountId", LoginUtil.getUserId())
                put("messageType", 1)
                put("current", pageNo)
                put("size", 20)
            }.toString()
        )

    }

    fun initData() {
        observe(messageViewModel.loadState) {
            it.error?.let { error ->
                context?.let {
                    HttpError.showError(error, it.applicationContext)
                }
            }
            // While hidden, a returned page is not appended, and the chain of page requests stops
            // there.
            if (it.data != null && !isHidn) {
                (it.data as ServiceMeaasgeBean).let {
                    contentList.addAll(it.records as ArrayList<ServiceMeaasgeBean.Record>)
                    serviceAdapter.notifyDataSetChanged()
                    // A full page triggers the next request, so every page loads in a chain. For
                    // example, 45 records come back as 20, 20 and 5, and the 5 stops the chain. If
                    // the total is 40, a third request returns 0 records and ends it.
                    if ((it.records as ArrayList<ServiceMeaasgeBean.Record>).size >= 20) {
                        pageNo++
                        getMessageList()
                    }
                }
            }
        }

        observe(messageViewModel.messageStateResult) {
            if (it) {
                if (isHidn) {
                    return@observe
                }
                // Tells other observers of this bus key that read messages changed.
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                // For each queued id, only the first record with that id is marked read and
                // deselected.
                for (x in messageIdList.indices) {
                    for (y in contentList) {
                        if (y.messageId == messageIdList[x]) {
                            y.isSelect = false
                            y.messageStatus = 1
                            break
                        }
                    }
                }
                serviceAdapter.editMode = false
                serviceAdapter.notifyDataSetChanged()
                messageIdList.clear()
            }
        }

        // After a successful delete, records whose id is in messageIdList are removed, edit mode
        // ends and the queue is cleared.
        observe(messageViewModel.deleteResult) {
            if (it) {
                if (isHidn) {
                    return@observe
                }
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking contentList.
                val iterator = contentList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    for (y in messageIdList) {
                        if (y == item.messageId) {
                            iterator.remove()
                            break
                        }
                    }
                }
                serviceAdapter.editMode = false
                serviceAdapter.notifyDataSetChanged()
                messageIdList.clear()
            }
        }


    }

    /**
     * These observers are tied to viewLifecycleOwner, so they must be registered after the view
     * exists. They stop delivering once the view is destroyed.
     */
    fun initLiveEvent() {
        // A bulk "mark read" event sends whatever is currently queued in messageIdList.
        LiveEventBus.get<Boolean>("message_read")
            .observe(viewLifecycleOwner, {
                if (isHidn) {
                    return@observe
                }
                editMessage()
            })

        LiveEventBus.get<Boolean>("message_delete")
            .observe(viewLifecycleOwner, {
                if (isHidn) {
                    return@observe
                }
                messageDelete()
            })

        // Switching edit mode on or off empties the queue. Records' isSelect flags are left as
        // they are.
        LiveEventBus.get<Boolean>("message_edit_state")
            .observe(viewLifecycleOwner, {
                if (isHidn) {
                    return@observe
                }
                messageIdList.clear()
                serviceAdapter.editMode = it
                serviceAdapter.notifyDataSetChanged()
            })

        LiveEventBus.get<Boolean>("message_all")
            .observe(viewLifecycleOwner, {
                if (isHidn) {
                    return@observe
                }
                // Selecting all clears the list first, then adds every record's messageId.
                // Deselecting all clears the list, and that happens again on each pass through the
                // loop.
                messageIdList.clear()
                for (i in contentList.indices) {
                    contentList[i].isSelect = it
                    if (it) {
                        messageIdList.add(contentList[i].messageId)
                    } else {
                        messageIdList.clear()
                    }
                }

                serviceAdapter.notifyDataSetChanged()
            })
    }

    /**
     * 编辑服务消息
     */
    fun editMessage() {
        // With nothing queued, a toast is shown and no request is sent.
        if (messageIdList.size == 0){
            CustomUtils.showToast(getString(R.string.Please_select_the_log_first))
            return
        }
        val editPushMessageList = JSONArray()

        // Builds {"editPushMessageList":[{"messageId":"a","messageStatus":1}, …]}, one entry per
        // queued id.
        for (i in messageIdList.indices){
            editPushMessageList.put(JSONObject().apply {
                put("messageId",messageIdList[i])
                put("messageStatus",1)
            })
        }

        messageViewModel.editMessageState(
            JSONObject().apply {
                put("editPushMessageList",editPushMessageList)
            }.toString()
        )
    }

    /**
     * 删除服务消息
     */
    fun messageDelete() {

        // Same empty-queue guard as editMessage.
        if (messageIdList.size == 0){
            CustomUtils.showToast(getString(R.string.Please_select_the_log_first))
            return
        }
        // Builds {"messageIds":["a","b"]} from the queue, in the order ids were added.
        val messageIds = JSONArray()
        for (i in messageIdList.indices){
            messageIds.put(messageIdList[i])
        }

        messageViewModel.messageDelete(
            JSONObject().apply {
                put("messageIds",messageIds)
            }.toString()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called from the delayed runnable. finishRefresh(true) ends the refresh animation as a
     * success before page 1 is requested again.
     */
    private fun finishRefreshAndReload(
        it: RefreshLayout,
        serviceMeaasgeFragment: ServiceMeaasgeFragment
    ) {
        it.finishRefresh(true)
        serviceMeaasgeFragment.getMessageList()
    }
}
