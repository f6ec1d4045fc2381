/*
 * Defines the fatigue level screen's MVP pair: the model emits the daily fatigue records through
 * an RxJava Observable, and the view receives that list through setAdapterData.
 */
package com.welsanex.lepucare.mvp.contract;

import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;
import java.util.List;

public interface WatchFatigueLevelContract {

    /**
     * Empty contract; the fatigue level screen's model needs nothing beyond IModel.
     */
    public interface Model extends IModel {

        /**
         * Each emission is a whole list of daily records, ready to hand to setAdapterData.
         */
        Observable<List<DailyFatigueData>> getData();
    }

    public interface View extends IView {
        /**
         * Hands the daily fatigue records to the view for display in its list adapter.
         */
        void setAdapterData(List<DailyFatigueData> recordList);
    }
}
