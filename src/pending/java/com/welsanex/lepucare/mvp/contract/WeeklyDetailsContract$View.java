package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.evvelor.lib.duoek.model.BpmManageRecord;

public interface WeeklyDetailsContract$View extends IView {
    /**
     * Receives the weekly blood pressure details once the model call succeeds.
     */
    void bpWeekDetails(BpmManageRecord bpmManageRecord);
}
