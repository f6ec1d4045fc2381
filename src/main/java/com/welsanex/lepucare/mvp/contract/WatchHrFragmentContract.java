/*
 * Defines the heart rate fragment's MVP pair: the model emits the watch heart rate records through
 * an RxJava Observable, and the view takes that list through setAdapterData.
 */
package com.welsanex.lepucare.mvp.contract;

import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import java.util.List;

public interface WatchHrFragmentContract {

    /**
     * Empty contract; the heart rate fragment's model adds nothing to IModel.
     */
    public interface Model extends IModel {

        Observable<List<WatchHrRecord>> getData();
    }

    public interface View extends IView {

        /**
         * Hands the heart rate records to the view for its list adapter.
         */
        void setAdapterData(List<WatchHrRecord> mHrRecord);

    }
}
