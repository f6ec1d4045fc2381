/*
 * Defines the sleep list screen's MVP pair. The model's getData emits the watch sleep records as a
 * list, and the view receives that same list through setAdapterData for its adapter.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.evvelor.lib.duoek.model.WatchSleepRecord;
import io.reactivex.Observable;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface WatchSleepListContract {

    public interface Model extends IModel {


        /**
         * Emits the sleep records to show; the list is delivered through the returned Observable.
         */
        Observable<List<WatchSleepRecord>> getData();

    }

    public interface View extends IView {

        /**
         * Hands the sleep records to the view for its list adapter.
         */
        void setAdapterData(List<WatchSleepRecord> mSleepRecord);
    }
}
