/*
 * Lets the logged-in user pair two family members, one chosen from each of two horizontal lists,
 * and stores the pairing as JSON in preferences under that user's id. onCreate loads any earlier
 * pairing into old. Each onResume rebuilds the shared member list and uses old to restore both
 * selections. The confirm button is enabled once both sides have a selection. On click it checks
 * that the two choices are set and distinct, updates or adds the user's entry, saves the JSON,
 * posts a start event on LiveEventBus and closes.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.adapter.UserMatchAdapter
import com.welsanex.lepucare.mvvm.adapter.UserMatchItem
import com.welsanex.lepucare.mvvm.util.PreferenceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_usermatch.*

@AndroidEntryPoint
@Route(path = "/app/UserMatchActivity")
class UserMatchActivity : Hilt_UserMatchActivity() {

    lateinit var confirm: Button
    // Entry stored for the current user, or null if nothing is stored, the JSON fails to parse or
    // no entry matches; onResume uses it to preselect both lists.
    var old: UserMatchData.DataEachDevice? = null
    // Set to true when a choice is made on that side, by a tap or by restoring from old, and never
    // reset here; confirm is enabled only once both flags are true.
    var isASelected: Boolean = false
    var isBSelected: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_usermatch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()

        initView()

        initData()
    }

    private fun initData() {
        // The same key is read and rewritten on confirm, so the stored JSON can hold entries for
        // several login user ids, one for each.
        val people = PreferenceUtils.getString(this, "key_check_me_user_match")
        var item: UserMatchData.DataEachDevice? = null
        if (people != null) {
            val data = UserMatchData.parse(people)
            if (data != null) {
                // firstOrNull takes the first entry whose userId matches, so any later duplicates
                // are ignored.
                item = data.data.firstOrNull {
                    it.userId == LoginUtil.getUserId()
                }
            }
        }
        old = item
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        val list1 = findViewById<RecyclerView>(R.id.rvA)
        val list2 = findViewById<RecyclerView>(R.id.rvB)
        confirm = findViewById<Button>(R.id.confirm)

        list1.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        list2.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // The first access here creates the lazy adapters; their selection callbacks use confirm,
        // which is already assigned above.
        list1.adapter = adapterA
        list2.adapter = adapterB

        confirm.setOnClickListener {
            // An empty selectedKey means nothing has been picked on that side yet.
            if (adapterA.selectedKey.isEmpty() || adapterB.selectedKey.isEmpty()) {
                return@setOnClickListener
            }
            // Picking the same member on both sides is rejected without any message.
            if (adapterA.selectedKey == adapterB.selectedKey) {
                return@setOnClickListener
            }
            val itemA = adapterA.getSelectedItem()
            val itemB = adapterB.getSelectedItem()
            if (itemA == null || itemB == null) {
                return@setOnClickListener
            }

            // The stored JSON is read again so the whole list, including other users' entries, is
            // rewritten.
            val people = PreferenceUtils.getString(this, "key_check_me_user_match")
            var data = if (people != null) UserMatchData.parse(people) else null
            if (data != null) {
                val item = data.data.firstOrNull {
                    it.userId == LoginUtil.getUserId()
                }
                // For example, if the stored entries belong to users u1 and u2 and u2 is logged
                // in, u2's two memberIds are overwritten in place; if u3 is logged in, a third
                // entry is appended.
                if (item == null) {
                    data.data.add(
                        UserMatchData.DataEachDevice(
                            LoginUtil.getUserId(),
                            itemA.itemData!!.memberId,
                            itemB.itemData!!.memberId
                        )
                    )
                } else {
                    // item is a reference into data.data, so changing it also changes the list
                    // serialized below.
                    item.memberId1 = itemA.itemData!!.memberId
                    item.memberId2 = itemB.itemData!!.memberId
                }
            } else {
                // Nothing is stored or the JSON failed to parse, so a fresh single-entry list
                // replaces whatever was there.
                data = UserMatchData(
                    arrayListOf(
                        UserMatchData.DataEachDevice(
                            LoginUtil.getUserId(),
                            itemA.itemData!!.memberId,
                            itemB.itemData!!.memberId
                        )
                    )
                )
            }

            LogUtils.i("save:$data")
            PreferenceUtils.putString(this, "key_check_me_user_match", Gson().toJson(data))
            // Posted only after the new mapping has been written to preferences.
            LiveEventBus.get<Boolean>("checkme_lite_download_start").post(true)

            finish()
        }
    }

    // Shared by both adapters for the add-user entry, so either list can open the member manager.
    private val jumpAddUser: () -> Unit = {
        UserInfoMangerActivity.navigate("", 1)
    }

    private val adapterA: UserMatchAdapter by lazy {
        UserMatchAdapter().apply {
            onAddUserClick = jumpAddUser

            // The callback receives the chosen member's name, which is shown in tvAMatch.
            onUserSelected = {
                isASelected = true
                if (isBSelected) {
                    confirm.isEnabled = true
                    confirm.setTextColor(getColor(R.color.blue_00bbd2))
                }
                tvAMatch.text = it
            }
        }
    }

    private val adapterB: UserMatchAdapter by lazy {
        UserMatchAdapter().apply {
            onAddUserClick = jumpAddUser

            /** 用户被选择 */
            onUserSelected = {
                isBSelected = true
                if (isASelected) {
                    confirm.isEnabled = true
                    confirm.setTextColor(getColor(R.color.blue_00bbd2))
                }
                tvBMatch.text = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume, so members added through the add-user screen appear
        // on return.
        val list =
            MemberUtil.listMembers().map {
                UserMatchItem(
                    1,
                    UserMatchItem.Data(
                        it.FamilyID,
                        it.UserID,
                        it.memberName,
                        it.FileUrl
                    )
                )
            }.toMutableList()

        // The type-0 add-user entry goes at index 0, so members start at index 1, and
        // selectedPosition uses indexes in this combined list.
        list.add(0, UserMatchItem(0))

        // For example, if old.memberId1 is "m2" and that member sits at index 2, adapterA gets
        // selectedKey "m2" and selectedPosition 2.
        if (old != null) {
            list.forEachIndexed { index, item ->
                if (item.itemType == 1) {
                    if (item.itemData!!.memberId == old!!.memberId1) {
                        adapterA.selectedKey = old!!.memberId1
                        adapterA.selectedPosition = index
                        tvAMatch.text = item.itemData!!.name
                        isASelected = true
                        if (isBSelected) {
                            confirm.isEnabled = true
                            confirm.setTextColor(getColor(R.color.blue_00bbd2))
                        }
                    }
                    // This check is separate from the one above, so a single pass can restore both
                    // sides.
                    if (item.itemData!!.memberId == old!!.memberId2) {
                        adapterB.selectedKey = old!!.memberId2
                        adapterB.selectedPosition = index
                        tvBMatch.text = item.itemData!!.name
                        isBSelected = true
                        if (isASelected) {
                            confirm.isEnabled = true
                            confirm.setTextColor(getColor(R.color.blue_00bbd2))
                        }
                    }
                }
            }
        }

        // Both adapters receive the same list instance.
        adapterA.setList(list)
        adapterB.setList(list)
    }
}
