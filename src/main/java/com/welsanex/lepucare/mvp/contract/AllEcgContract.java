/*
 * Defines the MVP contract for the all-ECG list. The presenter asks the Model for a user's records
 * between two date strings, or for a tag update keyed by mac and time, and forwards the results to
 * the View.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import io.reactivex.Observable;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface AllEcgContract {

    /**
     * Model for the all-ECG list: loads records for a user within a date range and updates tags.
     */
    public interface Model extends IModel {


        /**
         * The user id and both dates are passed as strings, so their format is set by the Model
         * implementation; the result is a list of BaseEcgRecord.
         */
        Observable<List<BaseEcgRecord>> getEcgIndexData(String currentUserId, String startDate, String endDate);

        /**
         * Tags are keyed by device mac and record time.
         */
        Observable<NewBaseResponse<Object>> updateUserTags(String mac, String time);
    }

    /**
     * View for the all-ECG list; receives loaded records and refresh requests.
     */
    public interface View extends IView {
        /**
         * Receives the whole loaded record list as one call, not record by record.
         */
        void allListUpdateAdapter(List<BaseEcgRecord> baseEcgRecordList);

        /**
         * Takes no arguments, so it can only act on data the View already holds.
         */
        void er2ListNotifyDataChanged();
    }
}
