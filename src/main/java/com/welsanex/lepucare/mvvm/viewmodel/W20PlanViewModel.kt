/*
 * Holds screen state for several kinds of health plan, for plan records by date, and for health
 * report and assessment lists, all filled from W20PlanSpaceRepository. Every public method
 * launches a coroutine in viewModelScope and calls one suspend repository method. It then turns
 * the Results into a copy of the matching state object. On Success the payload is read out of a
 * NewBaseResponse; on Failure the error is stored and data is cleared. Each state is a private
 * MutableLiveData exposed as a read-only LiveData, and each starts from its type's initial() value
 * so the copy calls have a value to read. All six save methods write to one shared edit state,
 * while each list has its own state that both queryAllMotionsPlan and that list's single query
 * method write to.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.HealthAssessmentReportListResponse
import com.welsanex.lepucare.mvvm.data.HealthReportListResponse
import com.welsanex.lepucare.mvvm.data.ModifyMeasurementPlanServerBean
import com.welsanex.lepucare.mvvm.data.ModifyMedicationPlanServerBean
import com.welsanex.lepucare.mvvm.data.ModifyNotionPlanServerBean
import com.welsanex.lepucare.mvvm.data.MotionPlanServerBean
import com.welsanex.lepucare.mvvm.data.MotionStepPlanServerBean
import com.welsanex.lepucare.mvvm.data.SleepPlanServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean
import com.welsanex.lepucare.mvvm.data.W20PlanListServerRecords
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean
import com.welsanex.lepucare.mvvm.repository.W20PlanSpaceRepository
import com.welsanex.lepucare.mvvm.viewstate.HealthReportListState
import com.welsanex.lepucare.mvvm.viewstate.PageAssessmentState
import com.welsanex.lepucare.mvvm.viewstate.W20PlanEditState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryListMeasurementsState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryListMedicationsState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryListMotionsState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryListNotionState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryListSleepState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryListStepMotionsState
import com.welsanex.lepucare.mvvm.viewstate.W20QueryPlanListState
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt creates this view model and passes the repository to the injected constructor; every method
 * below goes through that one repository instance.
 */
@HiltViewModel
class W20PlanViewModel @Inject constructor(
    val repository: W20PlanSpaceRepository
): BaseViewModel() {
    /**
     * One holder for the result of every save method, whatever the plan kind, so an observer sees
     * only the outcome of the latest save. Besides throwable and data, isDelete is the only field
     * set here, and it tells a removal from an add or edit.
     */
    private val mutableEditState: MutableLiveData<W20PlanEditState> = MutableLiveData(W20PlanEditState.initial())
    val editStateLiveData: LiveData<W20PlanEditState> = mutableEditState

    /**
     * Sends a measurement plan through modifyMeasurementPlan2 and reports the outcome on the edit
     * state. On success the server's message text, not its data payload, goes into data. isDelete
     * is not sent to the repository; it only echoes the caller's flag on the state so the screen
     * can word its feedback.
     */
    fun saveMeasurementPlan(measurement: ModifyMeasurementPlanServerBean,isDelete:Boolean) {
        viewModelScope.launch{
            when(val results = repository.modifyMeasurementPlan2(measurement)){
                is Results.Success<*>->{
                    // postValue hands the update to the main thread for later delivery. The copy
                    // is built from the value current right now, so it does not include any
                    // postValue still pending from an earlier call.
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = null,
                            isLoading = false,
                            data = (results.data as NewBaseResponse<*>).message,
                            isDelete = isDelete
                        )
                    )
                }
                is Results.Failure->{
                    // The failure branch does not set isDelete, so it keeps whatever the previous
                    // successful save left there; check throwable before reading isDelete.
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = results.error,
                            isLoading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Same flow as saveMeasurementPlan, but through modifyMedicationPlan. Success posts the
     * response message and the isDelete flag; failure posts the error and clears data.
     */
    fun saveMedicationPlan(medicationPlanServerBean: ModifyMedicationPlanServerBean,isDelete:Boolean) {
        viewModelScope.launch{
            when(val results = repository.modifyMedicationPlan(medicationPlanServerBean)){
                is Results.Success<*>->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = null,
                            isLoading = false,
                            data = (results.data as NewBaseResponse<*>).message,
                            isDelete = isDelete
                        )
                    )
                }
                is Results.Failure->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = results.error,
                            isLoading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }
    /**
     * Six list states, one per plan kind. Each is written both by queryAllMotionsPlan and by the
     * single-kind query method for that kind, so when both run at once, whichever posts last
     * decides what observers see.
     */
    private val mutableMotionsState = MutableLiveData(
        W20QueryListMotionsState.initial()
    )
    private val mutableStepMotionsState = MutableLiveData(
        W20QueryListStepMotionsState.initial()
    )
    private val mutableSleepState = MutableLiveData(
        W20QueryListSleepState.initial()
    )
    private val mutableMedicationsState = MutableLiveData(
        W20QueryListMedicationsState.initial()
    )
    private val mutableMeasurementsState = MutableLiveData(
        W20QueryListMeasurementsState.initial()
    )
    private val mutableNoticeState = MutableLiveData(
        W20QueryListNotionState.initial()
    )
    /**
     * Read-only views of the six list states. The screen observes these, and only this class can
     * post to the mutable holders behind them.
     */
    val motionsLiveData:LiveData<W20QueryListMotionsState> = mutableMotionsState
    val stepMotionsLiveData:LiveData<W20QueryListStepMotionsState> = mutableStepMotionsState
    val sleepLiveData:LiveData<W20QueryListSleepState> = mutableSleepState
    val medicationsLiveData:LiveData<W20QueryListMedicationsState> = mutableMedicationsState
    val measurementsLiveData:LiveData<W20QueryListMeasurementsState> = mutableMeasurementsState
    val noticeLiveData:LiveData<W20QueryListNotionState> = mutableNoticeState

    // Starts all six plan queries in parallel, then publishes each result in turn.
    fun queryAllMotionsPlan(){
        viewModelScope.launch{
            // Each async starts at once on Dispatchers.IO, so the six requests overlap. The whens
            // below await them in a fixed order, so a result that finishes early is still posted
            // only after all those before it. The asyncs are children of this launch, so an
            // exception thrown, rather than returned as a Failure, cancels the rest, and any
            // states not yet reached keep their old value.
            val motionsJob = async(Dispatchers.IO) { repository.queryMotionsPlan() }
            val stepJob = async(Dispatchers.IO) { repository.queryStepMotionsPlan() }
            val sleepJob = async(Dispatchers.IO) { repository.querySleepPlan() }
            val medicationJob = async(Dispatchers.IO) { repository.queryMedicationsPlan() }
            val measurementsJob = async(Dispatchers.IO) { repository.queryMeasurements() }
            val noticeJob = async(Dispatchers.IO) { repository.queryNotices() }
            // Unlike the other five lists, the motions payload is not cast to a list type, and a
            // null payload becomes an empty string. On success this state's data is therefore
            // never null, while the other lists can hold null.
            when(val motionsResult = motionsJob.await()){
                is Results.Success<*>->{
                    mutableMotionsState.postValue(
                        mutableMotionsState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (motionsResult.data as NewBaseResponse<*>).data?:""
                        )
                    )
                }
                is Results.Failure->{
                    mutableMotionsState.postValue(
                        mutableMotionsState.valueOrThrow.copy(
                            throwable = motionsResult.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }

            // The as List<...>? cast checks only that the payload is a List or null. Because of
            // type erasure the element type is not checked here, so a list of another type fails
            // only later, where an element is read as W20listStepMotionsServerBean.
            when(val stepResult = stepJob.await()){
                is Results.Success<*>->{
                    mutableStepMotionsState.postValue(
                        mutableStepMotionsState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (stepResult.data as NewBaseResponse<*>).data as List<W20listStepMotionsServerBean>?
                        )
                    )
                }
                is Results.Failure->{
                    mutableStepMotionsState.postValue(
                        mutableStepMotionsState.valueOrThrow.copy(
                            throwable = stepResult.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
            when(val sleepResult = sleepJob.await()){
                is Results.Success<*>->{
                    mutableSleepState.postValue(
                        mutableSleepState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (sleepResult.data as NewBaseResponse<*>).data as List<W20ListSleepsServerBean>?
                        )
                    )
                }
                is Results.Failure->{
                    mutableSleepState.postValue(
                        mutableSleepState.valueOrThrow.copy(
                            throwable = sleepResult.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
            when(val medicationResult = medicationJob.await()){
                is Results.Success<*>->{
                    mutableMedicationsState.postValue(
                        mutableMedicationsState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (medicationResult.data as NewBaseResponse<*>).data as List<W20ListMedicationsServerBean>?
                        )
                    )
                }
                is Results.Failure->{
                    mutableMedicationsState.postValue(
                        mutableMedicationsState.valueOrThrow.copy(
                            throwable = medicationResult.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
            when(val measurementsResult = measurementsJob.await()){
                is Results.Success<*>->{
                    mutableMeasurementsState.postValue(
                        mutableMeasurementsState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (measurementsResult.data as NewBaseResponse<*>).data as List<W20ListMeasurementsServerBean>?
                        )
                    )
                }
                is Results.Failure->{
                    mutableMeasurementsState.postValue(
                        mutableMeasurementsState.valueOrThrow.copy(
                            throwable = measurementsResult.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
            // This is awaited last. A slow motions request delays the notice update even when
            // notices came back first.
            when(val noticeResult = noticeJob.await()){
                is Results.Success<*>->{
                    mutableNoticeState.postValue(
                        mutableNoticeState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (noticeResult.data as NewBaseResponse<*>).data as List<W20ListNotionServerBean>?
                        )
                    )
                }
                is Results.Failure->{
                    mutableNoticeState.postValue(
                        mutableNoticeState.valueOrThrow.copy(
                            throwable = noticeResult.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * State for the plan records of one date; besides data it carries time, the date those records
     * belong to.
     */
    private val mutablePlanListState = MutableLiveData(
        W20QueryPlanListState.initial()
    )
    val planListState:LiveData<W20QueryPlanListState> = mutablePlanListState

    /**
     * Passes userId and recordDate to the repository unchanged. On success recordDate is stored in
     * time next to the list, so observers know which date the list shows. On failure time keeps
     * its previous value while data becomes null. For example, a successful load for date A and
     * then a failed load for date B leaves time at A with data null.
     */
    fun queryHealthPlanRecords(userId: String, recordDate: String) {
        viewModelScope.launch{
            when(val results = repository.queryHealthPlanRecords(userId,recordDate)){
                is Results.Success<*>->{
                    mutablePlanListState.postValue(
                        mutablePlanListState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (results.data as NewBaseResponse<*>).data as List<W20PlanListServerRecords>?,
                            time = recordDate
                        )
                    )
                }
                is Results.Failure->{
                    mutablePlanListState.postValue(
                        mutablePlanListState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the measurements list, with the same mapping queryAllMotionsPlan uses for it.
     * Unlike that method, the repository call is made here without an explicit switch to
     * Dispatchers.IO.
     */
    fun queryMeasurements() {
        viewModelScope.launch{
            when(val results = repository.queryMeasurements()){
                is Results.Success<*>->{

                    mutableMeasurementsState.postValue(
                        mutableMeasurementsState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (results.data as NewBaseResponse<*>).data as List<W20ListMeasurementsServerBean>?
                        )
                    )


                }
                is Results.Failure->{
                    mutableMeasurementsState.postValue(
                        mutableMeasurementsState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the medications list, with the same Success and Failure mapping as the
     * combined query.
     */
    fun queryMedicationsPlan() {
        viewModelScope.launch{
            when(val results = repository.queryMedicationsPlan()){
                is Results.Success<*>->{

                    mutableMedicationsState.postValue(
                        mutableMedicationsState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (results.data as NewBaseResponse<*>).data as List<W20ListMedicationsServerBean>?
                        )
                    )


                }
                is Results.Failure->{
                    mutableMedicationsState.postValue(
                        mutableMedicationsState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }
    /**
     * Refreshes only the motions state. As in the combined query, a null payload becomes an empty
     * string rather than null.
     */
    fun queryMotionsPlan() {
        viewModelScope.launch{
            when(val results = repository.queryMotionsPlan()){
                is Results.Success<*>->{ mutableMotionsState.postValue(
                    mutableMotionsState.valueOrThrow.copy(
                        throwable = null,
                        loading = false,
                        data = (results.data as NewBaseResponse<*>).data?:""
                    )
                )

                }
                is Results.Failure->{
                    mutableMotionsState.postValue(
                        mutableMotionsState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the notices list; the state holds a List<W20ListNotionServerBean>, or null on
     * failure or when the payload is null.
     */
    fun queryNotices() {
        viewModelScope.launch{
            when(val results = repository.queryNotices()){
                is Results.Success<*>->{

                    mutableNoticeState.postValue(
                        mutableNoticeState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (results.data as NewBaseResponse<*>).data as List<W20ListNotionServerBean>?
                        )
                    )


                }
                is Results.Failure->{
                    mutableNoticeState.postValue(
                        mutableNoticeState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the sleep list, with the same mapping as the combined query.
     */
    fun querySleepPlan() {
        viewModelScope.launch{
            when(val results = repository.querySleepPlan()){
                is Results.Success<*>->{
                    mutableSleepState.postValue(
                        mutableSleepState.valueOrThrow.copy(
                            throwable = null,
                            loading = false,
                            data = (results.data as NewBaseResponse<*>).data as List<W20ListSleepsServerBean>?
                        )
                    )
                }
                is Results.Failure->{
                    mutableSleepState.postValue(
                        mutableSleepState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the step-motion list, with the same unchecked list cast as the combined
     * query.
     */
    fun queryStepMotionsPlan() {
        viewModelScope.launch{
            when(val results = repository.queryStepMotionsPlan()){
                is Results.Success<*>->{ mutableStepMotionsState.postValue(
                    mutableStepMotionsState.valueOrThrow.copy(
                        throwable = null,
                        loading = false,
                        data = (results.data as NewBaseResponse<*>).data as List<W20listStepMotionsServerBean>?
                    )
                )


                }
                is Results.Failure->{
                    mutableStepMotionsState.postValue(
                        mutableStepMotionsState.valueOrThrow.copy(
                            throwable = results.error,
                            loading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }


    /**
     * Saves a motion plan through modifyMotionPlan. The result lands on the shared edit state, the
     * same as every other save.
     */
    fun saveMotionPlan(motionPlanServerBean: MotionPlanServerBean,isDelete:Boolean) {
        viewModelScope.launch{
            when(val results = repository.modifyMotionPlan(motionPlanServerBean)){
                is Results.Success<*>->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = null,
                            isLoading = false,
                            data = (results.data as NewBaseResponse<*>).message,
                            isDelete = isDelete
                        )
                    )
                }
                is Results.Failure->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = results.error,
                            isLoading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Saves a ModifyNotionPlanServerBean through modifyNoticePlan. Success posts the response
     * message and isDelete; failure posts the error.
     */
    fun saveNoticePlan(motionPlanServerBean: ModifyNotionPlanServerBean,isDelete:Boolean) {
        viewModelScope.launch{
            when(val results = repository.modifyNoticePlan(motionPlanServerBean)){
                is Results.Success<*>->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = null,
                            isLoading = false,
                            data = (results.data as NewBaseResponse<*>).message,
                            isDelete = isDelete
                        )
                    )
                }
                is Results.Failure->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = results.error,
                            isLoading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Saves a sleep plan through setSleepPlan2 and reports on the shared edit state in the same
     * way as the other saves.
     */
    fun saveSleepPlan(sleepPlanServerBean: SleepPlanServerBean,isDelete:Boolean) {
        viewModelScope.launch{
            when(val results = repository.setSleepPlan2(sleepPlanServerBean)){
                is Results.Success<*>->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = null,
                            isLoading = false,
                            data = (results.data as NewBaseResponse<*>).message,
                            isDelete = isDelete
                        )
                    )
                }
                is Results.Failure->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = results.error,
                            isLoading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Saves a step plan through setStepPlan. A step save and any other save finishing close
     * together both post to one state, and the later one replaces the earlier.
     */
    fun saveStepMotionPlan(motionPlanServerBean: MotionStepPlanServerBean,isDelete:Boolean) {
        viewModelScope.launch{
            when(val results = repository.setStepPlan(motionPlanServerBean)){
                is Results.Success<*>->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = null,
                            isLoading = false,
                            data = (results.data as NewBaseResponse<*>).message,
                            isDelete = isDelete
                        )
                    )
                }
                is Results.Failure->{
                    mutableEditState.postValue(
                        mutableEditState.valueOrThrow.copy(
                            throwable = results.error,
                            isLoading = false,
                            data = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Has no initial value, so recordId reads null until some load finds a non-empty record list.
     * Both loadHealthPlan and loadHealthPlanReportList write it.
     */
    private val _recordId = MutableLiveData<Int>()
    val recordId: LiveData<Int> = _recordId
    /**
     * Asks fetchNewestId for the reports of the logged-in user and the saved member, and publishes
     * only the id of the first record. An empty record list or a Failure leaves recordId
     * untouched, so observers are not notified in either case.
     */
    fun loadHealthPlan() {
        viewModelScope.launch {
            // The login id is converted with toInt before the call; familyId is passed on as
            // MemberUtil returns it.
            val userId = LoginUtil.getUserId().toInt()
            val familyId = MemberUtil.getSavedUserId()
            repository.fetchNewestId(userId, familyId).let { result ->
                if (result is Results.Success<*>) {
                    // Success must carry a NewBaseResponse whose data is a
                    // HealthReportListResponse. Either cast throws otherwise, and nothing in this
                    // coroutine catches that.
                    val response = (result.data as NewBaseResponse<*>).data as HealthReportListResponse
                    if (response.records.isNotEmpty()) {
                        // Uses setValue rather than postValue. viewModelScope resumes on the main
                        // thread after the suspend call, where setValue is allowed, and it
                        // notifies observers at once.
                        _recordId.value = response.records[0].id
                    }
                }
            }
        }
    }


    /**
     * Unlike the other states, this one names its error field error rather than throwable.
     */
    private val healthReportListState = MutableLiveData(
        HealthReportListState.initial()
    )

    /**
     * Makes the same fetchNewestId request as loadHealthPlan, but publishes the whole record list
     * as well as the first id. The list is posted even when it is empty, so an empty result clears
     * loading and shows an empty list rather than leaving the state as it was.
     */
    fun loadHealthPlanReportList() {
        viewModelScope.launch {
            val userId = LoginUtil.getUserId().toInt()
            val familyId = MemberUtil.getSavedUserId()
            repository.fetchNewestId(userId, familyId).let { result ->
                if (result is Results.Success<*>) {
                    val response = (result.data as NewBaseResponse<*>).data as HealthReportListResponse
                    healthReportListState.postValue(healthReportListState.valueOrThrow.copy(
                        data = response.records,
                        error = null,
                        loading = false
                    ))
                    // The id uses setValue while the list above uses postValue. recordId observers
                    // are therefore notified first, and the posted list arrives on a later pass of
                    // the main thread.
                    if (response.records.isNotEmpty()) {
                        _recordId.value = response.records[0].id
                    }

                }else if (result is Results.Failure){
                    // On failure only the list state changes; recordId keeps the id from the last
                    // successful load.
                    healthReportListState.postValue(healthReportListState.valueOrThrow.copy(
                        data = null,
                        error = result.error,
                        loading = false
                    ))
                }
            }
        }
    }


    /**
     * Exposed after the functions that fill it. Properties are initialized in declaration order
     * during construction, which finishes before any method can be called.
     */
    val healthReportList: LiveData<HealthReportListState> = healthReportListState



    /**
     * Holds the whole assessment response, not just its records, together with throwable and
     * isLoading.
     */
    private val pageAssessmentState = MutableLiveData(
        PageAssessmentState.initial()
    )

    /**
     * Fetches assessment reports for the same user and member ids as the health report loads. A
     * successful but empty record list posts nothing, so the state keeps its earlier value, which
     * is the initial() one on a first load. A Failure posts the error with data cleared.
     */
    fun loadPageAssessment() {
        viewModelScope.launch {
            val userId = LoginUtil.getUserId().toInt()
            val familyId = MemberUtil.getSavedUserId()
            repository.fetchPageAssessment(userId, familyId).let { result ->
                if (result is Results.Success<*>) {
                    // Both casts must hold for a successful result; otherwise the exception
                    // escapes this coroutine and no state is posted.
                    val response = (result.data as NewBaseResponse<*>).data as HealthAssessmentReportListResponse
                    if (response.records.isNotEmpty()) {
                        pageAssessmentState.postValue(
                            pageAssessmentState.valueOrThrow.copy(
                                data = response,
                                throwable = null,
                                isLoading = false
                            )
                        )
                    }

                }else if (result is Results.Failure){
                    pageAssessmentState.postValue(
                        pageAssessmentState.valueOrThrow.copy(
                            data = null,
                            throwable = result.error,
                            isLoading = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Read-only view of the assessment state; it changes only through loadPageAssessment.
     */
    val pageAssessment: LiveData<PageAssessmentState> = pageAssessmentState
}
