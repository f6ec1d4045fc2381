/*
 * MVP contract for weekly history: the Model returns one page of HistoryWeek entries in a
 * NewBaseResponse, and the View receives that page's list.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import io.reactivex.Observable;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface HistoryWeeklyContract {

    /**
     * Weekly history is paged; pageIndex selects the page.
     */
    public interface Model extends IModel {


        /**
         * The int argument picks which page to load, and each call returns a single page.
         */
        Observable<NewBaseResponse<List<HistoryWeek>>> getHistoryWeekList(int pageIndex);
    }

    /**
     * Receives one page of weekly history entries.
     */
    public interface View extends IView {
        /**
         * Called once per loaded page, with that page's entries only.
         */
        void onHistoryWeek(List<HistoryWeek> weeks);

    }
}
