package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.WeekBpGradeBean;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.evvelor.lib.duoek.model.BpmManageRecord;

/**
 * Receives one callback for each of the three blood pressure management model calls.
 */
public interface BpmManageContract$View extends IView {

    void returnWeekBpGrade(WeekBpGradeBean data);

    void bpWeekDetails(BpmManageRecord data);
    void bpAppraisalResult(BaseBpAppraisal data);
}
