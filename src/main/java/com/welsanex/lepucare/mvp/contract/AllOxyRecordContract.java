/*
 * Defines the MVP contract for the oxygen record list: the Model loads O2RingRecord lists by user
 * and date range and deletes records by mac and time, and the View hears about both.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import io.reactivex.Observable;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface AllOxyRecordContract {

    /**
     * Model for the oxygen record list; records are fetched by user and date range and deleted by mac
     * and time.
     */
    public interface Model extends IModel {


        /**
         * Returns an untyped body; the caller learns which record was removed only from what it
         * passed in.
         */
        Observable<NewBaseResponse<Object>> deleteRecord(String mac, String time);

        Observable<List<O2RingRecord>> getRecords(String currentUserId, String startDate, String endDate);
    }

    /**
     * View for the oxygen record list, told of deletions and of fresh record lists.
     */
    public interface View extends IView {
        /**
         * Gets the deleted record object itself so the View can remove that entry.
         */
        void deleteSuccess(O2RingRecord data);

        /**
         * Receives a complete replacement list of records.
         */
        void notifyAdapter(List<O2RingRecord> recordList);
    }
}
