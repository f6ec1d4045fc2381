/*
 * Tracks, for the device connection screen, whether a device is bound to a user, whether an
 * account has filled in the questionnaire, the answers being edited, and the result of submitting
 * them. Each query runs in viewModelScope through ConnectDataRepository. Its Results value is
 * turned into a copy of the current state object and posted to LiveData, so loading, throwable and
 * data always change together. Answers collect in questionnaireList keyed by questionNo and are
 * replayed through questionnaireAnswer, while each submission result is emitted once through
 * simpleReportSubmit.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.data.QuestionnaireAnswerBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.repository.ConnectDataRepository
import com.welsanex.lepucare.mvvm.viewstate.DeviceIsBindState
import com.welsanex.lepucare.mvvm.viewstate.QuestionnaireState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ConnectViewModel @Inject constructor(private val repo: ConnectDataRepository) : BaseViewModel() {
    // ======================================================================
    // 绑定设备
    private val _deviceIsBindState: MutableLiveData<DeviceIsBindState> = MutableLiveData(DeviceIsBindState.initial())
    val deviceIsBindState: LiveData<DeviceIsBindState> = _deviceIsBindState

    /**
     * 查询设备绑定状态
     */
    fun queryDevicesBindUser(deviceSn: String, deviceType: Int) {
        // Only the finished request updates this state, and both outcomes set loading to false.
        viewModelScope.launch {
            val response: Results<*> = repo.queryDevicesBindUser(deviceSn, deviceType)
            if (response is Results.Success){
                // On success the inner data of the NewBaseResponse body is stored and any earlier
                // throwable is cleared.
                _deviceIsBindState.postValue(
                    (_deviceIsBindState.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceIsBindState::class.java}> not contain value.")).copy(
                        loading = false, throwable = null, data = (response.data as NewBaseResponse<DeviceIsBindBean>).data
                    )
                )
            } else if (response is Results.Failure) {
                // On failure the error is kept and data is cleared, so observers never see an old
                // bound result next to an error.
                _deviceIsBindState.postValue(
                    (_deviceIsBindState.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceIsBindState::class.java}> not contain value.")).copy(
                        loading = false, throwable = response.error, data = null
                    )
                )
            }
        }
    }

    // ======================================================================
    // 查询是否填写过问卷
    private val _questionnaireState: MutableLiveData<QuestionnaireState> = MutableLiveData(QuestionnaireState.initial())
    val questionnaireState: LiveData<QuestionnaireState> = _questionnaireState

    /**
     * 查询是否填写过问卷
     */
    fun queryIsFillInTheQuestionnaire(accountId: String, type: Int = 5) {
        LogUtils.i("queryIsFillInTheQuestionnaire===========")
        // Marks loading and clears the previous data and error before the request starts, so the
        // UI can show progress at once.
        _questionnaireState.postValue(
            (_questionnaireState.value
                ?: throw NullPointerException("MutableLiveData<${QuestionnaireState::class.java}> not contain value.")).copy(
                loading = true, throwable = null, data = null
            )
        )

        viewModelScope.launch {
            // type defaults to 5 when the caller omits it and is passed to the repository
            // unchanged.
            val response = repo.queryIsFillInTheQuestionnaire2(accountId, type)
            if (response is Results.Success){
                // data is a nullable Boolean, so a null result stays distinct from false.
                _questionnaireState.postValue(
                    (_questionnaireState.value
                        ?: throw NullPointerException("MutableLiveData<${QuestionnaireState::class.java}> not contain value.")).copy(
                        loading = false, throwable = null, data = (response.data as NewBaseResponse<Boolean?>).data
                    )
                )
            } else if (response is Results.Failure) {
                _questionnaireState.postValue(
                    (_questionnaireState.value
                        ?: throw NullPointerException("MutableLiveData<${QuestionnaireState::class.java}> not contain value.")).copy(
                        loading = false, throwable = response.error, data = null
                    )
                )
            }
        }
    }

    // ======================================================================
    // 提交问卷
    private val _questionnaireAnswer = MutableSharedFlow<List<QuestionnaireAnswerBean>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With replay = 1 and DROP_OLDEST, a new collector gets the latest answer list at once, and
     * tryEmit never suspends or fails.
     */
    val questionnaireAnswer : SharedFlow<List<QuestionnaireAnswerBean>> = _questionnaireAnswer.asSharedFlow()

    /**
     * updateQuestionnaireAnswer replaces an entry with the same questionNo rather than adding a
     * second one.
     */
    val questionnaireList = mutableListOf<QuestionnaireAnswerBean>()

    /**
     * This flow has no replay and no buffer, so emit waits for the current collectors, and a
     * result emitted while nobody collects is lost.
     */
    private val _simpleReportSubmit = MutableSharedFlow<Any>()
    val simpleReportSubmit : SharedFlow<Any> = _simpleReportSubmit.asSharedFlow()

    /**
     * 提交问卷答案
     */
    fun simpleReportSubmit(questionResult: List<QuestionnaireAnswerBean>, chf: Int, sleepTime: String, wakeTime: String) {
        viewModelScope.launch {
            when (val data = repo.simpleReportSubmit(questionResult, chf, sleepTime, wakeTime)) {
                is Results.Success -> {
                    // Success is signalled by the Int 1 and failures by a String, so collectors
                    // tell the two apart by type.
                    _simpleReportSubmit.emit(1)
                }
                is Results.Failure -> {
                    // Network errors reach collectors as their desc text; any other failure as
                    // its message, so the UI always gets a String on failure.
                    if (data.error is Errors.NetworkError)
                        _simpleReportSubmit.emit(data.error.desc ?: "")
                    else
                        _simpleReportSubmit.emit(data.error?.message ?: "")
                }
            }
        }
    }

    fun updateQuestionnaireAnswer(questionnaireAnswerBean: QuestionnaireAnswerBean) {
        viewModelScope.launch {
            // Example: if the list holds questions 1 and 2, an answer for 2 replaces index 1, and
            // an answer for 3 is appended at index 2.
            var searchIndex = questionnaireList.indexOfFirst {it.questionNo == questionnaireAnswerBean.questionNo}

            if (searchIndex != -1){
                questionnaireList[searchIndex] = questionnaireAnswerBean
            } else {
                questionnaireList.add(questionnaireAnswerBean)
            }

            // Each change re-emits the whole list, which is then replayed to later collectors.
            _questionnaireAnswer.tryEmit(questionnaireList)
        }
    }
}
