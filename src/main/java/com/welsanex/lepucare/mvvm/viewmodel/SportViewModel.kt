/*
 * Shows the watch sport and step records stored on the device as LiveData. It also pulls new sport
 * and step records from the repository, one page at a time, into local storage. Each sync reads a
 * per-user last-sync time from SharedPreferences and fetches records from that time on. It saves
 * each non-empty page and writes a new time back once its page countdown reaches zero. The step
 * sync and the sport sync each keep their own counter and time, but follow the same steps.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.WatchSportListResponse
import com.welsanex.lepucare.mvp.model.WatchSportListStepResponseTrend
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.WatchSportRepository
import com.welsanex.lepucare.mvvm.viewstate.LocalW20SportState
import com.welsanex.lepucare.mvvm.viewstate.LocalW20StepState
import com.welsanex.lepucare.util.LoginUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SportViewModel @Inject constructor(private val repository: WatchSportRepository) :
    BaseViewModel() {
    /**
     * Pages left in the step sync. It is set from the first response and decremented on each later
     * page, so every chained syncSportData call shares it.
     */
    var mPageIndex = 0
    /**
     * The same countdown as mPageIndex, used by syncWatchSport.
     */
    var pages = 0
    /**
     * Starts from LocalW20SportState.initial(), so queryWatchSport finds a value here unless
     * something sets it to null.
     */
    private val mutableSportState = MutableLiveData(LocalW20SportState.initial())
    val sportState: LiveData<LocalW20SportState> = mutableSportState
    private val mutableStepState = MutableLiveData(LocalW20StepState.initial())
    val stepState: LiveData<LocalW20StepState> = mutableStepState

    /**
     * The update time of the last record on the first step page. It is written to
     * SharedPreferences only when the step countdown ends.
     */
    var updateTime = "";
    /**
     * The same as updateTime, for the sport sync.
     */
    var sportUpdateTime = "";

    fun queryWatchSport() {
        viewModelScope.launch {
            // The current state is read before the repository call so the posted copy keeps its
            // other fields. If the value is null, this throws inside the coroutine.
            val state = mutableSportState.value
                ?: throw NullPointerException("MutableLiveData<${LocalW20SportState::class.java}> not contain value.")
            val list = repository.queryLocalSport()
            // postValue delivers the new state asynchronously. The first two copy arguments become
            // false and null, and the loaded list is the third.
            mutableSportState.postValue(state.copy(false, null, list))
        }
    }

    fun queryWatchSportStep() {
        viewModelScope.launch {
            val state = mutableStepState.value
                ?: throw NullPointerException("MutableLiveData<${LocalW20StepState::class.java}> not contain value.")
            val list = repository.queryLocalStep()
            mutableStepState.postValue(state.copy(false, null, list))
        }
    }

    fun syncSportData(current: Int = 0) {
        // Defaults to an empty string if no time is stored for this user. Each chained call reads
        // it again, but it is rewritten only after the last page, so every page uses the same
        // start time.
        val dateHealth = SPUtils.getInstance(Const.SP_NAME)
            .getString(Const.SYNC_STEP_TIME + LoginUtil.getUserId(), "")
        viewModelScope.launch {
            val result = repository.fetchStepList(dateHealth, current)
            // A failed fetch ends the chain silently and leaves the stored time as it was, so the
            // next sync starts from the old time.
            if (result !is Results.Success) {
                return@launch
            }
            val response = result.data
            val bean = response.data

            // An empty page stops the chain without updating the stored time.
            if (bean.records.isEmpty()) {
                return@launch
            }

            repository.saveStepRecords(bean.records)

            // The first request gives the page count; each following page counts it down
            if (current == 0) {
                mPageIndex = bean.pages.toInt()
                updateTime = bean.records[bean.records.size - 1].updateTime
            } else {
                mPageIndex--
            }

            // Example: the first response has pages = 3, so the counter becomes 3 and page 3 is
            // requested, then page 2, then page 1. The call for page 1 brings the counter to 0 and
            // saves updateTime. The requests are therefore 0, 3, 2, 1.
            if (mPageIndex <= 0) {
                SPUtils.getInstance(Const.SP_NAME).put(Const.SYNC_STEP_TIME + LoginUtil.getUserId(), updateTime)
            } else {
                // Each chained call launches a new coroutine with current != 0, so only the
                // decrement branch runs.
                syncSportData(mPageIndex)
            }
        }
    }

    fun syncWatchSport(current: Int = 0) {
        val dateHealth = SPUtils.getInstance(Const.SP_NAME)
            .getString(Const.SYNC_SPORT_TIME + LoginUtil.getUserId(), "")
        viewModelScope.launch {
            val result = repository.fetchSportList(dateHealth, current)
            if (result !is Results.Success) {
                return@launch
            }
            val response = result.data
            val bean = response.data

            if (bean.records.isEmpty()) {
                return@launch
            }

            repository.saveSportRecords(bean.records)

            if (current == 0) {
                pages = bean.pages.toInt()
                sportUpdateTime = bean.records[bean.records.size - 1].updateTime
            } else {
                pages--
            }

            if (pages <= 0) {
                SPUtils.getInstance(Const.SP_NAME).put(Const.SYNC_SPORT_TIME + LoginUtil.getUserId(), sportUpdateTime)
                // Only the sport sync posts true to this event bus channel, and only after its
                // stored time is saved.
                LiveEventBus.get<Boolean>("sync_watch_sport_data").post(true)
            } else {
                syncWatchSport(pages)
            }
        }
    }
}
