package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Trend chart view; declares no callbacks.
 */
public interface TrendChartContract$View extends IView {
}
