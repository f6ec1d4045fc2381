/*
 * Shows a paged list of medication-taking records for the member whose memberId arrives as an
 * intent extra, and lets the user add, open or delete records. onCreate wires the add button, the
 * RecyclerView, the load-state listener and the observers once, while onResume restarts the paged
 * query, so the list reloads whenever the screen comes back to the front. Taps and the add button
 * open the add screen. A long press confirms and then asks the view model to delete. When the view
 * model's deletion state emits, loading is hidden, any error is shown and the query starts again.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.view.MedicationLoadStateAdapter
import com.welsanex.lepucare.mvvm.view.MedicationTakingRecordAdapter
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
@Route(path = "/app/MedicationTakingRecordsActivity")
class MedicationTakingRecordsActivity : Hilt_MedicationTakingRecordsActivity() {
    /**
     * Serves both the paged query and the deletion; its userMedicationState drives the reload
     * after a delete.
     */
    val mViewModel: UserInfoViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_medication_taking_records

    private val mAdapter: MedicationTakingRecordAdapter =
        MedicationTakingRecordAdapter()

    /**
     * Kept so that initData can cancel the previous collection; without that, each resume would
     * add another collector submitting to the same adapter.
     */
    private var queryMedicationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binds()
    }

    override fun onResume() {
        super.onResume()
        // Because the query runs here, returning from the add screen refreshes the list.
        initData()
    }

    private fun initData() {
        title = getString(R.string.title_my_medication)
        queryMedicationJob?.cancel()
        queryMedicationJob = lifecycleScope.launch {
            //界面数据填充
            val userId = LoginUtil.getUserId()
            // The memberId is sent as text, so a missing extra becomes "-1".
            mViewModel.pagedMedicationRecords(
                userId,
                intent.getIntExtra("memberId", -1).toString()
            ).collectLatest {
                // submitData suspends while this PagingData is active, and collectLatest cancels
                // it when a newer one arrives.
                mAdapter.submitData(it)
            }
        }
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.add_medication_taking_ll).setOnClickListener {
            // at most 20 records can be added
            if (mAdapter.itemCount == 20) {
                CustomUtils.showToastRes(R.string.medication_taking_add_excess)
                return@setOnClickListener
            }
            ARouter.getInstance()
                .build("/app/AddMedicationTaking")
                .withInt("memberId", intent.getIntExtra("memberId", -1))
                .withString("action", "MedicationTakingRecordsActivity")
                .navigation()
        }
        findViewById<RecyclerView>(R.id.medication_rl).run {
            layoutManager = LinearLayoutManager(this@MedicationTakingRecordsActivity)
            // The RecyclerView gets the ConcatAdapter returned here, while mAdapter still holds
            // the paged data.
            adapter = mAdapter.withLoadStateFooter(MedicationLoadStateAdapter(mAdapter))
        }
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only insertions at the top scroll the list, so pages appended below leave the
                // position unchanged.
                if (positionStart == 0) {
                    findViewById<RecyclerView>(R.id.medication_rl).smoothScrollToPosition(0)
                }
            }
        })
        // medication_taking_empty_ll holds the list; it is hidden while there are no records.
        mAdapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                // The check runs only when a refresh finishes, so loading and error states keep
                // the last visibility; a finished refresh with 0 items hides the layout.
                if (mAdapter.itemCount == 0) {
                    findViewById<LinearLayout>(R.id.medication_taking_empty_ll).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.medication_taking_empty_ll).visibility = View.VISIBLE
                }
            }
        }
    }

    fun binds() {
        this.observe(mAdapter.getItemClickEvents()) {
            // The tapped record goes as a Serializable extra, so its UI bean type must be
            // Serializable.
            ARouter.getInstance()
                .build("/app/AddMedicationTaking")
                .withInt("memberId", intent.getIntExtra("memberId", -1))
                .withString("action", "MedicationTakingRecordsClick")
                .withSerializable("MedicationTakingRecordUiBean", it)
                .navigation()
        }
        this.observe(mAdapter.getItemLongClickEvents()) {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.dialog_warm_prompt)
                .setMessage(R.string.delete_health_msg)
                .addAction(R.string.action_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction(R.string.action_sure) { dialog, _ ->
                    showLoading()
                    // The spinner started above stays until userMedicationState emits.
                    mViewModel.deleteMedicationRecord(it.id)
                    dialog.dismiss()
                }
                .create()
                .show()
        }
        this.observe(mViewModel.userMedicationState) { result ->
            hideLoading()
            // A null throwable means success; on error the message is shown and the list is still
            // reloaded.
            result.throwable?.let {
                HttpError.showError(it, this)
            }
            initData()
        }
    }
}
