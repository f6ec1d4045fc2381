package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.evvelor.lib.duoek.model.WatchSleepRecord;

import java.util.List;

public interface WatchSleepListContract$View extends IView {

    /**
     * Hands the sleep records to the view for its list adapter.
     */
    void setAdapterData(List<WatchSleepRecord> mSleepRecord);
}
