/*
 * Shows a paged list of reminder messages (messageType 2) from MessageViewModel and lets the user
 * mark them read, delete them, and accept or reject invitations. onViewCreated wires the views,
 * the view-model observers and the event-bus listeners, then requests page 1. Each page from
 * loadState is appended to contentList, and another page is requested while pages come back full.
 * messageIdList is the shared working set: taps, selection and bus events fill it, the request
 * methods send it, and the success observers apply the change to contentList and then clear it.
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
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.ui.adapter.RemindMeaasgeAdapter
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MessageViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.armscomponent.commonsdk.utils.Utils
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class RemindMeaasgeFragment : Hilt_RemindMeaasgeFragment() {

    var isEdit = false
    /**
     * Set by onHiddenChanged. While true, the bus listeners and the data branches of the observers
     * do nothing, so only the visible fragment reacts to shared events and results.
     */
    var isReminHidn = false

    val messageViewModel: MessageViewModel by viewModels()
    /**
     * This list is handed to the adapter and changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    var contentList = ArrayList<ServiceMeaasgeBean.Record>()
    /**
     * Ids waiting for a read, delete or invite request. Single taps add an id without checking
     * whether it is already present, unlike select-all.
     */
    var messageIdList = ArrayList<String>()
 //inviteStatus:0待操作 2同意3不同意 messageType2普通消息4邀请成员7好友消息
    var inviteStatus = 0 //0待操作 2同意3拒绝
    val remindMeaasgeAdapter by lazy {
        RemindMeaasgeAdapter(R.layout.item_service_message, contentList)
    }
    /**
     * One-based page number sent as "current". Refresh resets it, and loadState increments it
     * after each full page.
     */
    var pageNo = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_post_hearth_message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeData()
        initLiveEvent()
        getReminMessageList()
    }

    /**
     * With pageNo 2 the body is {"accountId":…,"messageType":2,"current":2,"size":20}. The reply
     * comes back through loadState, not from this call.
     */
    fun getReminMessageList() {
        val jsonObject = JSONObject()
        jsonObject.put("accountId", LoginUtil.getUserId())
        jsonObject.put("messageType", 2)
        jsonObject.put("current", pageNo)
        jsonObject.put("size", 20)
        val content = jsonObject.toString()
        messageViewModel.queryMessageList(content)
    }

    fun initLiveEvent() {
        // The Boolean payload is ignored for read and delete. The event only triggers a request
        // built from messageIdList.
        LiveEventBus.get<Boolean>("message_read").observe(this) {
            if (!isReminHidn) {
                messageRead()
            }
        }
        LiveEventBus.get<Boolean>("message_delete").observe(this) {
            if (!isReminHidn) {
                messageDelete()
            }

        }
        // true enters edit mode. false also drops every pending id and clears each record's
        // selection, so nothing stays selected for the next edit session.
        LiveEventBus.get<Boolean>("message_edit_state").observe(this) {
            if (!isReminHidn) {
                remindMeaasgeAdapter.editMode = it
                if (!it) {
                    messageIdList.clear()
                    for (record in contentList) {
                        record.isSelect = false
                    }
                }
                remindMeaasgeAdapter.notifyDataSetChanged()
            }

        }
        // The payload is the select-all state, applied to every loaded record.
        LiveEventBus.get<Boolean>("message_all").observe(this) {
            if (!isReminHidn) {

                // Selecting all appends every id not already present, so ids picked earlier by
                // single taps appear once in messageIdList; clearing all
                // empties the list outright.
                for (i in 0 until contentList.size) {
                    contentList[i].isSelect = it
                    if (it && !messageIdList.contains(contentList[i].messageId)) {
                        messageIdList.add(contentList[i].messageId)
                    }
                }
                if (!it) {
                    messageIdList.clear()
                }
                remindMeaasgeAdapter.notifyDataSetChanged()
            }

        }
    }

    fun initView(view: View) {
        val refreshServiceMessage =
            view.findViewById<SmartRefreshLayout>(R.id.refresh_service_message)
        // The list is emptied at once. After one second the refresh indicator stops and page 1 is
        // requested again, so stale rows are not mixed with the new ones.
        refreshServiceMessage.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                contentList.clear()
                remindMeaasgeAdapter.notifyDataSetChanged()
                // The main looper makes the delayed runnable run on the UI thread, where it
                // touches the refresh view.
                val handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(Runnable {
                    refreshServiceMessage.finishRefresh(true)
                    getReminMessageList()
                }, 1000)
            }
        })
        val bottomView: View = getLayoutInflater().inflate(R.layout.item_bottom_view, null)
        val rcMessage = view.findViewById<RecyclerView>(R.id.rc_message)
        rcMessage.layoutManager = LinearLayoutManager(activity)
        rcMessage.adapter = remindMeaasgeAdapter
        remindMeaasgeAdapter.setFooterView(bottomView)
        // Outside edit mode, tapping an unread item (messageStatus not 1) queues its id and sends
        // a read request. The item then opens a screen chosen by its type.
        remindMeaasgeAdapter.setOnItemClickListener { adapter, view, position ->
            if (!remindMeaasgeAdapter.editMode) {
                if (contentList[position].messageStatus != 1) {
                    messageIdList.add(contentList[position].messageId)
                    messageRead()
                }
                // Type 7 opens the family space, 4 opens the main screen and stores 2 under
                // data_history, and 6 opens the space detail only when the invite was accepted
                // (inviteStatus 2).
                when (remindMeaasgeAdapter.data[position].type) { //信息类型4邀请成员6成员审核7好友信息
                    7->Utils.startActivityByPath(activity, "/app/FamilySpaceActivity")
                    4 -> {
                        ARouter.getInstance().build("/app/MainActivity").navigation()
                        SPUtils.getInstance(Const.SP_DATA).put("data_history", 2)
                    }
                    6->{
                        if (remindMeaasgeAdapter.data[position].inviteStatus==2){
                            ARouter.getInstance().build("/app/SpaceDetailActivity")
                                .withInt("spaceId", remindMeaasgeAdapter.data[position].spaceId.toInt())
                                .withString("spaceName", remindMeaasgeAdapter.data[position].spaceName)
                                .navigation()
                        }
                    }

                }
            }
        }
        remindMeaasgeAdapter.setOnItemChildClickListener { adapter, view, position ->         // 注意该方法是setOnItemChildClickListener,不是setOnItemClickListener
            when (view.id) {
                // Accepting records inviteStatus 2 and queues the id, so memberStatusResult knows
                // which record to update.
                R.id.pass_remind_select -> {//inviteStatus:0待操作 2同意3不同意
                    if (!remindMeaasgeAdapter.editMode) {
                        inviteStatus = 2
                        messageIdList.add(contentList[position].messageId)
                        messageViewModel.addInvitationMember(
                            contentList[position].spaceId.toInt(), contentList[position].memberId.toInt(), contentList[position].accountId.toInt(), contentList[position].messageId.toInt()
                        )

                    }
                }
                // Rejecting sends inviteStatus 3 with the same ids as accepting.
                R.id.tv_reject_remind -> {
                    if (!remindMeaasgeAdapter.editMode) {
                        inviteStatus = 3
                        messageIdList.add(contentList[position].messageId)
                        messageViewModel.editMemberStatus(
                            contentList[position].spaceId.toInt(), contentList[position].memberId.toInt(), contentList[position].accountId.toInt(), contentList[position].messageId.toInt(),inviteStatus
                        )
                    }
                }
                // This works whether or not edit mode is on. Deselecting removes one occurrence of
                // the id from messageIdList.
                R.id.iv_select -> {
                    contentList[position].isSelect = !contentList[position].isSelect
                    // 选中时加入列表，取消选中时移出
                    if (contentList[position].isSelect) {
                        messageIdList.add(contentList[position].messageId)
                    } else {
                        messageIdList.remove(contentList[position].messageId)
                    }
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * An empty selection shows a toast and sends nothing. The ids are cleared only when
     * deleteResult reports success, so a failed delete keeps the selection.
     */
    fun messageDelete() {
        if (messageIdList.size == 0) {
            CustomUtils.showToast(getString(R.string.please_select_the_content))
            return
        }
        val messageIds = JSONArray()
        for (i in 0 until messageIdList.size) {
            messageIds.put(messageIdList[i])
        }
        val jsonObject = JSONObject()
        jsonObject.put("messageIds", messageIds)
        messageViewModel.messageDelete(jsonObject.toString())

    }

    /**
     * With ids "5" and "9" the body is
     * {"editPushMessageList":[{"messageId":"5","messageStatus":1},{"messageId":"9","messageStatus":1}]}.
     */
    fun messageRead() {
        if (messageIdList.size == 0) {
            CustomUtils.showToast(getString(R.string.please_select_the_content))
            return
        }
        val editPushMessageList = JSONArray()
        for (i in 0 until messageIdList.size) {
            val jsonObject = JSONObject()
            jsonObject.put("messageId", messageIdList[i])
            jsonObject.put("messageStatus", 1)
            editPushMessageList.put(jsonObject)
        }

        val jsonObject = JSONObject()
        jsonObject.put("editPushMessageList", editPushMessageList)
        messageViewModel.editMessageState(jsonObject.toString())

    }

    fun observeData() {
        observe(messageViewModel.loadState) {
            // Errors are shown even while the fragment is hidden.
            if (it.error != null) context?.applicationContext?.apply {
                HttpError.showError(it.error!!, this)
            }

            if (it.data != null && !isReminHidn) {
                val bean = it.data as ServiceMeaasgeBean
                // A full page (20 or more) requests the next page before this one is appended.
                // Pages therefore chain until a short page comes back: 45 records load as 20, 20
                // and 5, leaving pageNo at 3.
                if ((bean.records as ArrayList<ServiceMeaasgeBean.Record>).size >= 20) {
                    pageNo++
                    getReminMessageList()
                }
                contentList.addAll(bean.records as ArrayList<ServiceMeaasgeBean.Record>)
                remindMeaasgeAdapter.notifyDataSetChanged()
            }
        }
        observe(messageViewModel.messageStateResult) {
            if (it && !isReminHidn) {//成功
                // Posted after every successful change, so listeners elsewhere can update their
                // counts.
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                //将已保存的修改为已读
                for (i in messageIdList.indices) {
                    for (j in 0 until contentList.size) {
                        if (contentList[j].messageId == messageIdList[i]) {
                            contentList[j].messageStatus = 1
                            contentList[j].isSelect = false
                            break
                        }
                    }
                }
                // A successful read leaves edit mode and empties the working set, ready for the
                // next action.
                remindMeaasgeAdapter.editMode = false
                remindMeaasgeAdapter.notifyDataSetChanged()
                messageIdList.clear()
                inviteStatus = 0

            }

        }
        observe(messageViewModel.deleteResult) {
            if (it && !isReminHidn) {//成功
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                //将已保存的修改删除
                val iterator = contentList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    for (id in messageIdList) {
                        if (id == item.messageId) {
                            iterator.remove()
                            break
                        }
                    }
                }
                remindMeaasgeAdapter.editMode = false
                remindMeaasgeAdapter.notifyDataSetChanged()
                messageIdList.clear()
            }

        }
        // A successful accept or reject copies inviteStatus onto each matching record and marks it
        // read. Unlike a read, this does not change edit mode.
        observe(messageViewModel.memberStatusResult) {
            if (it && !isReminHidn) {//成功
                LiveEventBus.get<Boolean>("message_state_reduction").post(true)
                //将已保存的修改同意或拒绝
                for (i in messageIdList.indices) {
                    for (j in 0 until contentList.size) {
                        if (contentList[j].messageId == messageIdList[i]) {
                            contentList[j].inviteStatus = inviteStatus
                            contentList[j].messageStatus=1
                            break
                        }
                    }
                }
                remindMeaasgeAdapter.notifyDataSetChanged()
                messageIdList.clear()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is the only place that sets isReminHidn.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isReminHidn = hidden
    }

}
