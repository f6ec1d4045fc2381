package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.WeekBpGradeBean;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BpmManageRecord;

import io.reactivex.Observable;

/**
 * Supplies the weekly blood pressure grade, the week's details and the appraisal result, each in a
 * NewBaseResponse.
 */
public interface BpmManageContract$Model extends IModel {

    Observable<NewBaseResponse<WeekBpGradeBean>> getWeekBpGrade();

    Observable<NewBaseResponse<BpmManageRecord>> getWeekDetails();

    Observable<NewBaseResponse<BaseBpAppraisal>> getbBpAppraisalResult();
}
