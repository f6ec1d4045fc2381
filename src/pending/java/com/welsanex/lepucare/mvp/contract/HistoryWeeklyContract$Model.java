package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Weekly history is paged; pageIndex selects the page.
 */
public interface HistoryWeeklyContract$Model extends IModel {


    Observable<NewBaseResponse<List<HistoryWeek>>> getHistoryWeekList(int pageIndex);
}
