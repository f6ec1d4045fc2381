/*
 * Exposes health-plan and report operations as suspend functions. They cover querying sleep,
 * motion, step, medication, measurement and notice plans, daily plan records and assessment
 * reports, and saving plan changes. Each function passes its arguments unchanged to one method of
 * the inherited remoteDataSource and returns that Results as is. Success and error mapping
 * therefore live entirely in the data source.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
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
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean
import javax.inject.Inject

/**
 * The injected W20PlanRemoteDataSource is only handed to the base class; the methods below reach
 * it through the inherited remoteDataSource.
 */
class W20PlanSpaceRepository @Inject constructor(w20PlanRemoteDataSource: W20PlanRemoteDataSource) :
    BaseRepositoryRemote<W20PlanRemoteDataSource>(w20PlanRemoteDataSource) {

    /**
     * userId is an Int and memberId a String, and both go through untouched.
     */
    suspend fun fetchPageAssessment(
        userId: Int,
        memberId: String
    ): Results<NewBaseResponse<HealthAssessmentReportListResponse>> {
        return remoteDataSource.getPageAssessment(userId, memberId)
    }

    /**
     * No arguments are passed, so which user's plans come back is decided inside the data source
     * call.
     */
    suspend fun querySleepPlan(): Results<NewBaseResponse<List<W20ListSleepsServerBean>>> {
        return remoteDataSource.queryListSleepPlan()
    }

    suspend fun queryMotionsPlan(): Results<NewBaseResponse<W20listMotionsServerBean>> {
        return remoteDataSource.queryListMotionsPlan()

    }

    /**
     * The parameter is named motionPlanServerBean but holds a SleepPlanServerBean, which is
     * forwarded to setSleepPlan.
     */
    suspend fun setSleepPlan2(motionPlanServerBean: SleepPlanServerBean): Results<NewBaseResponse<String>> {
        return remoteDataSource.setSleepPlan(motionPlanServerBean)
    }

    /**
     * Step plans are saved through setStepModify, separately from the motion plan saved by
     * modifyMotionPlan.
     */
    suspend fun setStepPlan(motionPlanServerBean: MotionStepPlanServerBean): Results<NewBaseResponse<String>> {
        return remoteDataSource.setStepModify(motionPlanServerBean)

    }

    suspend fun queryMedicationsPlan(): Results<NewBaseResponse<List<W20ListMedicationsServerBean>>> {
        return remoteDataSource.queryListMedicationsPlan()
    }

    /**
     * Here both userId and recordDate are Strings, unlike the Int userId of fetchPageAssessment.
     * They are passed on without parsing or formatting.
     */
    suspend fun queryHealthPlanRecords(
        userId: String,
        recordDate: String
    ): Results<NewBaseResponse<List<W20PlanListServerRecords>>> {
        return remoteDataSource.queryListHealthPlanRecords(userId, recordDate)
    }

    suspend fun queryMeasurements(): Results<NewBaseResponse<List<W20ListMeasurementsServerBean>>> {
        return remoteDataSource.queryListMeasurements()
    }

    /**
     * Modify calls return a NewBaseResponse wrapping a String rather than the updated plan object.
     */
    suspend fun modifyMedicationPlan(modifyMedicationPlanServerBean: ModifyMedicationPlanServerBean): Results<NewBaseResponse<String>> {
        return remoteDataSource.modifyMedicationPlanServerBean(modifyMedicationPlanServerBean)
    }

    suspend fun modifyMeasurementPlan2(modifyMeasurementPlanServerBean: ModifyMeasurementPlanServerBean): Results<NewBaseResponse<String>> {
        return remoteDataSource.modifyMeasurementPlan(modifyMeasurementPlanServerBean)
    }

    /**
     * Takes the same arguments as fetchPageAssessment but calls getNewestId and yields a
     * HealthReportListResponse instead.
     */
    suspend fun fetchNewestId(
        userId: Int,
        memberId: String
    ): Results<NewBaseResponse<HealthReportListResponse>> {
        return remoteDataSource.getNewestId(userId, memberId)
    }

    suspend fun queryNotices(): Results<NewBaseResponse<List<W20ListNotionServerBean>>> {
        return remoteDataSource.queryListNotices()
    }

    suspend fun queryStepMotionsPlan(): Results<NewBaseResponse<List<W20listStepMotionsServerBean>>> {
        return remoteDataSource.queryListStepMotionsPlan()
    }

    /**
     * Saving a motion plan goes through getModifyMotion even though the method is named like a
     * read.
     */
    suspend fun modifyMotionPlan(motionPlanServerBean: MotionPlanServerBean): Results<NewBaseResponse<String>> {
        return remoteDataSource.getModifyMotion(motionPlanServerBean)
    }

    /**
     * A ModifyNotionPlanServerBean is forwarded to getModifyNotice to save the notice plan.
     */
    suspend fun modifyNoticePlan(motionPlanServerBean: ModifyNotionPlanServerBean): Results<NewBaseResponse<String>> {
        return remoteDataSource.getModifyNotice(motionPlanServerBean)
    }

}
