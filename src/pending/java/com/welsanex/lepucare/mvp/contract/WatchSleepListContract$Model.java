package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.evvelor.lib.duoek.model.WatchSleepRecord;

import io.reactivex.Observable;

import java.util.List;

public interface WatchSleepListContract$Model extends IModel {


    /**
     * Emits the sleep records to show; the list is delivered through the returned Observable.
     */
    Observable<List<WatchSleepRecord>> getData();

}
