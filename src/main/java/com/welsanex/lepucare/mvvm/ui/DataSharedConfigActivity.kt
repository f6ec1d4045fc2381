/*
 * Lets the user choose which of a member's data types are shared, and saves that choice. The
 * labels in dataConfig fill a checkable list. On start, the current setting is requested with the
 * spaceId, userId and memberId extras, and each returned code ticks its row. Tapping a row's icon
 * flips it and refreshes the save button, which is disabled while no row is ticked. Saving turns
 * the ticked rows into codes and sends them with the same ids. On success it returns RESULT_OK and
 * closes.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.DataSharedConfigAdapter
import com.welsanex.lepucare.mvvm.viewmodel.MemberInformationViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.ToastHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * 数据分享设置
 */

@AndroidEntryPoint
@Route(path = "/app/DataSharedConfigActivity")
class DataSharedConfigActivity : Hilt_DataSharedConfigActivity() {

    private val mViewModel: MemberInformationViewModel by viewModels()


    /**
     * Row order sets the codes exchanged with the server: a label's code is its index plus one, so
     * 心电 is 1 and 所在位置 is 8.
     */
    val dataConfig = mutableListOf<String>("心电", "血压", "血氧", "心率", "睡眠", "疲劳", "体重","所在位置")

    lateinit var dataSharedConfigListAdapter: DataSharedConfigAdapter



    /**
     * Buffer for the codes sent on save. It is cleared at the start of each save, so nothing from
     * an earlier save stays in it.
     */
    private val dataShareConfigList:ArrayList<Int> = arrayListOf()


    override fun getLayoutId(): Int {

        return R.layout.activity_data_shared_config

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        //页面应用
        initView()

        //初始化数据
        initData()

        //添加监听
        binds()

    }


    private fun initData() {
        // Missing id extras default to 0. The same three ids are read again when saving.
        setTitle(intent.getStringExtra("memberName"))
        //获取分享信息
        mViewModel.getSharedConfig(
            intent.getIntExtra("spaceId", 0),
            intent.getIntExtra("userId", 0),
            intent.getIntExtra("memberId", 0)
        )

    }


    private fun initView() {

        //设置数据分享列表
        dataSharedConfigListAdapter =
            DataSharedConfigAdapter(R.layout.item_data_shared_config, dataConfig)

        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.data_type_rv).adapter =
            dataSharedConfigListAdapter

        //数据分享列表布局
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.data_type_rv).layoutManager =
            layoutManager

        //注册点击事件
        dataSharedConfigListAdapter.setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                if (view.id == R.id.iv_data_shared_config_item) {

                    dataSharedConfigListAdapter.toggleChecked(position)

                    dataSharedConfigListAdapter.notifyDataSetChanged()

                    updataSaneState()


                }

            }

        })

        //保存设置
        findViewById<TextView>(R.id.tv_save_data_shared_config).setOnClickListener {

            dataShareConfigList.clear()

            for (i in 0..(dataSharedConfigListAdapter.checkedStates.size - 1)) {

                var checkState = dataSharedConfigListAdapter.checkedStates[i]

                if (checkState == true) {

                    // Turns a 0-based row into a 1-based code. For example, ticked rows 0 and 2
                    // send [1, 3].
                    dataShareConfigList.add(i + 1)

                }
            }


            mViewModel.saveSharedConfig(
                intent.getIntExtra("spaceId", 0),
                intent.getIntExtra("userId", 0),
                intent.getIntExtra("memberId", 0),
                dataShareConfigList
            )



        }


    }


    private fun binds() {

        //数据请求状态的回调
        observe(mViewModel.memberDataShareStateData) {


            if (it.error != null) {

                HttpError.showError(it.error, this)


            }

            if (it.data != null) {

                // Unchecked cast: the data is read as a list of the same 1-based codes that are
                // produced on save.
                val configData = it.data as ArrayList<Int>

                // With an empty list nothing is toggled and updataSaneState is not called, so the
                // save button keeps its current state.
                if (configData.isNotEmpty()) {

                    for (i in 0..((configData.size) - 1)) {

                        // Maps a code back to its row: code 3 flips row 2 (血氧). toggleChecked
                        // flips the row rather than setting it, so a code listed twice cancels
                        // out.
                        dataSharedConfigListAdapter.toggleChecked((configData[i]) - 1)

                    }




                    dataSharedConfigListAdapter.notifyDataSetChanged()

                    updataSaneState()

                }

            }


        }


        //保存设置
        observe(mViewModel.saveDataShareStateData) {

            if (it.throwable != null) {

                HttpError.showError(it.throwable!!, this)


            }

            if (it.data != null) {

                // Gives the launching screen RESULT_OK before finish closes this one.
                setResult(Activity.RESULT_OK)

                CustomUtils.showToast(getString(R.string.saved))

                finish()

            }

        }


    }

    /**
     * Called after every change to the ticks, whether from a tap or from loaded data, so the save
     * button tracks whether at least one row is ticked.
     */
    fun updataSaneState() {

        var mCount = 0

        for (i in 0..(dataSharedConfigListAdapter.checkedStates.size - 1)) {
            if (dataSharedConfigListAdapter.checkedStates[i] == true) {

                mCount += 1

            }
        }

        if (mCount == 0) {
            //禁止点击效果
            ToastHelper.showToast(R.string.select_at_least_one_shared_data)

            // With zero ticked rows the button takes the colorAuthstyle color and stops taking
            // clicks, and a toast asks for at least one selection.
            findViewById<TextView>(R.id.tv_save_data_shared_config).setBackgroundColor(getColor(R.color.colorAuthstyle))

            findViewById<TextView>(R.id.tv_save_data_shared_config).isClickable = false

        } else {

            findViewById<TextView>(R.id.tv_save_data_shared_config).setBackgroundColor(getColor(R.color.primary))

            findViewById<TextView>(R.id.tv_save_data_shared_config).isClickable = true

        }


    }


}
