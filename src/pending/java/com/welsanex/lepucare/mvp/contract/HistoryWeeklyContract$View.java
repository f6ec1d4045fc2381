package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;

import java.util.List;

/**
 * Receives one page of weekly history entries.
 */
public interface HistoryWeeklyContract$View extends IView {
    void onHistoryWeek(List<HistoryWeek> weeks);

}
