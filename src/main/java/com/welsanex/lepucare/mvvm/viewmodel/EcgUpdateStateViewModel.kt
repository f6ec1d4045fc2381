/*
 * Tracks the AI review status of ECG records and exposes the dialog and focus state to the UI.
 * Three read-only LiveData values are exposed: two tip-dialog states and a focus flag. Review
 * status is fetched by file id once, for the ids from the fragment callback or for a single id, or
 * repeatedly in an RxJava interval loop held in disposable. Every path passes the repository
 * result to updateRemoteState, which hands the converted records to SyncManager.
 * handleAnalysisResult submits data for analysis and maps the response codes onto the tip states,
 * the sync push queue and an app-wide overflow event. Polling keeps running until cancelPolling
 * disposes it or startAiStatePolling replaces it.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.manager.SyncManager
import com.welsanex.lepucare.mvp.model.EcgListResponse
import com.welsanex.lepucare.mvp.model.entity.EventAiOverflow
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.base.ResultsOther
import com.welsanex.lepucare.mvvm.repository.EcgUpdateStateRepository
import com.welsanex.lepucare.mvvm.viewstate.AnalysisTipDialogState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EcgUpdateStateViewModel @Inject constructor(
    private val repository: EcgUpdateStateRepository
) : BaseViewModel() {

    /**
     * Seeded with an empty state so that the value reads in handleAnalysisResult always find
     * something to copy.
     */
    private val mutableTipState: MutableLiveData<AnalysisTipDialogState> =
        MutableLiveData(AnalysisTipDialogState.empty())
    val tipState: LiveData<AnalysisTipDialogState> = mutableTipState

    /**
     * A separate dialog state, updated only for response code 569.
     */
    private val mutableSecondaryTipState: MutableLiveData<AnalysisTipDialogState> =
        MutableLiveData(AnalysisTipDialogState.empty())
    val secondaryTipState: LiveData<AnalysisTipDialogState> = mutableSecondaryTipState

    /**
     * Starts as true, so the UI sees the focused state until checkUserFocus gets an answer.
     */
    private val mutableFocusState: MutableLiveData<Boolean> = MutableLiveData(true)
    val focusState: LiveData<Boolean> = mutableFocusState

    /**
     * The subscription of the current polling loop, or null until startAiStatePolling first runs.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing does not clear the field, and disposing an RxJava subscription that is already
     * disposed does nothing, so repeated calls are harmless.
     */
    fun cancelPolling() {
        disposable?.dispose()
    }

    /**
     * 查询本地数据的ai审核状态
     */
    fun refreshAiReviewState(queryLocalAiStateInterface: MainBaseFragment.QueryLocalAiStateInterface) {
        val fileIds: ArrayList<Long> = queryLocalAiStateInterface.queryLocalData()
        LogUtils.i("ai ReviewResult update fileIds:$fileIds")
        // An empty id list skips the network call, so nothing is synced.
        if (fileIds.size == 0) return
        viewModelScope.launch {
            val result = repository.updateEcgAiStateList(fileIds)
            updateRemoteState(result)
        }
    }

    fun syncAiReviewState(fileId: Long) {
        val fileIds: ArrayList<Long> = ArrayList()
        fileIds.add(fileId)
        if (fileIds.size == 0) return
        viewModelScope.launch {
            val result = repository.updateEcgAiStateList(fileIds)
            updateRemoteState(result)
        }
    }

    /**
     * 定期轮询更新本地数据ai审核状态
     */
    fun startAiStatePolling(queryLocalAiStateInterface: MainBaseFragment.QueryLocalAiStateInterface) {
        // Stops any earlier loop first, so at most one interval from this field is active.
        disposable?.dispose()
        // The first tick fires after 1 second and then every 3 seconds. Ticks are delivered on the
        // main thread, so queryLocalData runs there. Each tick that finds ids launches its own
        // request without waiting for the previous one.
        disposable = Observable.interval(1, 3, TimeUnit.SECONDS)
            .map { it + 1 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                val fileIds: ArrayList<Long> = queryLocalAiStateInterface.queryLocalData()
                if (fileIds.size == 0) return@subscribe
                viewModelScope.launch {
                    val result = repository.updateEcgAiStateList(fileIds)
                    updateRemoteState(result)
                }
            }
    }

    /**
     *更新ai审核状态
     * it 需要更新的远程数据对象
     */
    private fun updateRemoteState(it: Results<NewBaseResponse<MutableList<EcgListResponse.Record>>>) {
        // Failures are dropped, which leaves the local data as it was.
        if (it is Results.Success) {
            val gson = Gson()
            // Each server record becomes a local ECG bean, and the whole list is sent to
            // SyncManager as one JSON string.
            val beanList = it.data.data.map { record -> record.convertToEcgDataBean() }
            SyncManager.getInstance().syncOtherData(gson.toJson(beanList))
        }
    }

    /**
     * 推送ai审核数据
     * @param ecgDataType 数据类型
     * @param ecgData 审核的数据原始数据
     */
    fun handleAnalysisResult(ecgDataType: Int, ecgData: Any) {
        viewModelScope.launch {
            // The response shape differs by branch: 556 and the overflow code read the message
            // from result.data.data, while 569 reads it from result.data.
            when (val result = repository.startAnalysis(ecgDataType, ecgData)) {
                is ResultsOther.Success -> {
                    // The field is initialized with an empty state and only ever receives copies,
                    // so this throw is reached only if that invariant is broken.
                    val currentState = mutableTipState.value
                        ?: throw NullPointerException(
                            "MutableLiveData<${AnalysisTipDialogState::class.java}> not contain value."
                        )
                    // copy keeps every other dialog field and replaces only the message.
                    mutableTipState.postValue(currentState.copy(message = "数据已提交，正在努力为您分析数据并整理成报告，请耐心等待"))  //推送成功
                    SyncManager.getInstance().pushAiResult(ecgDataType, ecgData) //添加到至推送队列
                }
                is ResultsOther.Failure -> {
                    //TODO 未处理
                }
                is ResultsOther.SuccessOther -> when (result.code) {
                    556 -> {
                        val currentState = mutableTipState.value
                            ?: throw NullPointerException(
                                "MutableLiveData<${AnalysisTipDialogState::class.java}> not contain value."
                            )
                        mutableTipState.postValue(currentState.copy(message = result.data.data.message))
                        LogUtils.i("ai result 556 startAnalaysisAi ok")
                        SyncManager.getInstance().pushAiResult(ecgDataType, ecgData)  //添加到至推送队列
                    }
                    569 -> {
                        val currentState = mutableSecondaryTipState.value
                            ?: throw NullPointerException(
                                "MutableLiveData<${AnalysisTipDialogState::class.java}> not contain value."
                            )
                        mutableSecondaryTipState.postValue(currentState.copy(message = result.data.message))
                    }
                    // Besides updating the tip, this posts the message on the "ai_time_overflow"
                    // LiveEventBus channel for any subscriber.
                    Const.AI_TIME_OVERFLOW_CODE -> {
                        val currentState = mutableTipState.value
                            ?: throw NullPointerException(
                                "MutableLiveData<${AnalysisTipDialogState::class.java}> not contain value."
                            )
                        mutableTipState.postValue(currentState.copy(message = result.data.data.message))
                        LiveEventBus.get<EventAiOverflow>("ai_time_overflow")
                            .post(EventAiOverflow(result.data.data.message))
                    }
                    else -> Unit
                }
            }
        }
    }

    fun checkUserFocus() {
        viewModelScope.launch {
            when (val result = repository.userIsFocus()) {
                is Results.Success -> {
                    // setValue can be called directly because viewModelScope resumes on the main
                    // thread.
                    mutableFocusState.setValue(result.data.data.isFocus)
                }
                is Results.Failure -> {
                    // Any failure counts as not focused, which turns the default of true into
                    // false.
                    mutableFocusState.setValue(false)
                }
            }
        }
    }
}
